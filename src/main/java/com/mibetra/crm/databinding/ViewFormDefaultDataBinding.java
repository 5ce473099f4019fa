/*
 * Holds typed references to the child views of one inflated form row: an icon, info and value
 * texts, the root ConstraintLayout and two dividers. inflate builds the view tree and hands it to
 * bind, which finds each required child once and stops at the first absent one. The resulting
 * final fields never change afterwards.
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

public final class ViewFormDefaultDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final View bottomDivider;

  // The title view is required by the layout but not kept as a field.
  public ViewFormDefaultDataBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView titleText, @NonNull TextView infoText, @NonNull TextView valueText,
      @NonNull ConstraintLayout contentLayout, @NonNull View divider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.infoText = infoText;
    this.valueText = valueText;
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
  public static ViewFormDefaultDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater make layout params for the root, and attaching is done
    // below. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(2131427639, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewFormDefaultDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFormDefaultDataBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so breaking out leaves id set to the first
    // view not found. For example, a missing title after a found icon reports the title's ID.
    missingId: {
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

      id = 2131231892;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // The root doubles as the content layout, so a root that is not a ConstraintLayout throws
      // ClassCastException here.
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

      return new ViewFormDefaultDataBinding(contentLayout, icon, titleText, infoText, valueText,
          contentLayout, divider, bottomDivider);
    }
    // getResourceName turns the numeric ID into its resource name, so the message says which view
    // is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
