/*
 * Binds one form item row whose root is a ConstraintLayout to typed fields for two image views,
 * title, info and value texts and two dividers. A view from inflate or one the caller supplies
 * goes to bind, which resolves each child in a fixed order and throws on the first one missing. A
 * returned binding therefore always has every field set.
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

public final class ViewFormShowItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  // The content layout is the root itself and is not kept as a separate field.
  public ViewFormShowItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull ImageView image, @NonNull TextView titleText, @NonNull TextView infoText,
      @NonNull TextView valueText, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.image = image;
    this.titleText = titleText;
    this.infoText = infoText;
    this.valueText = valueText;
    this.divider = divider;
    this.bottomDivider = bottomDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFormShowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false but a real parent gives the root layout params fitted to
    // that parent without adding it. The optional addView below then attaches it and needs parent
    // to be non-null.
    View root = inflater.inflate(2131427640, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormShowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params for, so the root is
    // returned detached and without them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormShowItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress, so the break path reports exactly the
    // first child not found and skips the rest.
    missingId: {
      id = 2131231174;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231183;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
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

      id = 2131231892;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131232016;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131232024;
      View bottomDivider = rootView.findViewById(id);
      if (bottomDivider == null) {
        break missingId;
      }

      return new ViewFormShowItemBinding(contentLayout, icon, image, titleText, infoText,
          valueText, contentLayout, divider, bottomDivider);
    }
    // When a required ID is absent, getResourceName yields its name for the message, and the error
    // is a NullPointerException rather than a binding with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
