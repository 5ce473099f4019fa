/*
 * Binds a single-line input row: a ShapeEditText, an icon, title and info texts, the root
 * ConstraintLayout used as content layout, and a divider plus a bottom divider. Callers get an
 * instance from inflate, which builds the layout and then calls bind, or from bind on a view they
 * already hold. bind resolves the children in a fixed order and throws on the first missing one.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeEditText;

public final class ViewInputSingleLineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText inputEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  public ViewInputSingleLineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText inputEdit, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.icon = icon;
    this.titleText = titleText;
    this.infoText = infoText;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputSingleLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to that
    // parent. The flag then decides whether addView runs, which requires a non-null parent.
    View root = inflater.inflate(2131427643, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputSingleLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputSingleLineBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it names the child just searched for, and
    // later lookups are skipped.
    missingId: {
      id = 2131231061;
      ShapeEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131231179;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231870;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231890;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131232016;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The bottom divider is looked up last, so when both dividers are absent the error names the
      // upper divider's ID.
      id = 2131232024;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ViewInputSingleLineBinding(contentLayout, inputEdit, icon, titleText, infoText,
          contentLayout, divider, bottomDivider);
    }
    // getResourceName maps the failing numeric ID to its resource name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
