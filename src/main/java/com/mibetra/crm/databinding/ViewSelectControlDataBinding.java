/*
 * Wraps a selection row: an icon, description, title and info texts, a divider and a bottom
 * divider, with the root ConstraintLayout also serving as content layout. inflate turns the layout
 * into views and passes the root to bind. bind finds every child by ID, stops at the first missing
 * one and throws, so an instance exists only when all views were found.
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

public final class ViewSelectControlDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView descText;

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

  public ViewSelectControlDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon, @NonNull TextView descText, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider, @NonNull View bottomDivider) {
    this.rootView = rootView;
    this.icon = icon;
    this.descText = descText;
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
  public static ViewSelectControlDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but not attaching gives the root layout params specific to that
    // parent. Attaching happens only when the flag is true, and then parent must not be null.
    View root = inflater.inflate(2131427645, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectControlDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectControlDataBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so a break leaves id at the ID that failed. For example, with
    // icon and description present but title absent, the title's ID is reported.
    missingId: {
      id = 2131231179;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231851;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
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

      // The root is cast rather than searched, so a non-ConstraintLayout root throws
      // ClassCastException instead of the missing-view error.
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

      return new ViewSelectControlDataBinding(contentLayout, icon, descText, titleText, infoText,
          contentLayout, divider, bottomDivider);
    }
    // getResourceName resolves id to its resource name, so the message names the absent view
    // rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
