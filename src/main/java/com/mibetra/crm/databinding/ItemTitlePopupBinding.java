/*
 * Inflates item_title_popup and binds a CheckBox, a RadioButton and an ImageView under a
 * ConstraintLayout root. The binding keeps checkbox and icon as fields. bind checks the three
 * views in order, and the first one missing ends the process with a NullPointerException naming
 * its resource.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class ItemTitlePopupBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkbox;

  @NonNull
  public final ImageView icon;

  /**
   * Parameter order follows bind's lookups: checkbox, radioBtn, then icon.
   */
  public ItemTitlePopupBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkbox,
      @NonNull RadioButton radioBtn, @NonNull ImageView icon) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTitlePopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTitlePopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams; a requested attach then needs a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.item_title_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTitlePopupBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // This id comes from R rather than a literal, but its lookup and failure path match the
      // others.
      id = R.id.checkbox;
      CheckBox checkbox = rootView.findViewById(id);
      if (checkbox == null) {
        break missingId;
      }

      id = 2131231573;
      // A view under this id of another class throws ClassCastException on assignment rather than
      // taking the missing-view path.
      RadioButton radioBtn = rootView.findViewById(id);
      if (radioBtn == null) {
        break missingId;
      }

      id = 2131231712;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; otherwise it throws ClassCastException after
      // all three lookups succeed.
      return new ItemTitlePopupBinding((ConstraintLayout) rootView, checkbox, radioBtn, icon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
