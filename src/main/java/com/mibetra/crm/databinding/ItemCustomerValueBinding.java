package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binds a customer value row: a title TextView and a value TextView under a ConstraintLayout root,
 * both exposed as final fields. bind resolves each by id, title first, and throws on the first
 * missing one. Both inflate overloads end in bind, so every instance has passed the same checks.
 */
public final class ItemCustomerValueBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView valueText;

  public ItemCustomerValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleText, @NonNull TextView valueText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCustomerValueBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the row is created detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCustomerValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the row itself; the parent only supplies layout
    // params.
    View root = inflater.inflate(2131427459, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCustomerValueBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // If the title is absent the value lookup never runs, and id still holds the title's id.
    missingId: {
      id = 2131231850;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231890;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      // Only reached when both views exist. The cast fails if the root is not a ConstraintLayout.
      return new ItemCustomerValueBinding((ConstraintLayout) rootView, titleText, valueText);
    }
    // The message uses the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
