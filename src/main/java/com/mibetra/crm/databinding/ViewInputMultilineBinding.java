/*
 * Exposes the children of a multiline input row as typed fields: a LimitEditText for entry, an
 * icon, title, counter and info texts, the root as content layout and one divider. bind resolves
 * all of them against a given root, and inflate creates that root from the layout first. Either
 * way a missing child aborts with an exception and no partial binding is returned.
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

import com.mibetra.crm.widget.textview.LimitEditText;

public final class ViewInputMultilineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LimitEditText inputEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  /**
   * All arguments are stored as given, and bind passes the root twice, as rootView and as
   * contentLayout.
   */
  public ViewInputMultilineBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitEditText inputEdit, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView counterText, @NonNull TextView infoText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.icon = icon;
    this.titleText = titleText;
    this.counterText = counterText;
    this.infoText = infoText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputMultilineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to compute layout params. Attaching stays under the
    // caller's flag, so true requires a non-null parent.
    View root = inflater.inflate(2131427641, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputMultilineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputMultilineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231061;
      // findViewById casts generically to the declared LimitEditText type, so a view of another
      // class under this ID fails with ClassCastException.
      LimitEditText inputEdit = rootView.findViewById(id);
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

      id = 2131231872;
      TextView counterText = rootView.findViewById(id);
      if (counterText == null) {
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

      return new ViewInputMultilineBinding(contentLayout, inputEdit, icon, titleText, counterText,
          infoText, contentLayout, divider);
    }
    // Reached only through a break, when id holds the failing lookup's ID. For example, a missing
    // counter after the title is found names the counter entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
