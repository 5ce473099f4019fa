/*
 * Wraps a layout rooted in a ConstraintLayout, giving typed access to a RecyclerView and a
 * toolbar. Inflation and binding share one path through bind, which checks the RecyclerView first
 * and then the toolbar.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityInitiateAuditBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recycleTag;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  public ActivityInitiateAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recycleTag, @NonNull LayoutToolbarCustomeBinding toolbar) {
    this.rootView = rootView;
    this.recycleTag = recycleTag;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitiateAuditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitiateAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; the root is attached below solely when
    // attachToParent is true, and in that case parent must not be null.
    View root = inflater.inflate(2131427373, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitiateAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // findViewById returns null when nothing has this ID, and that null is turned into a named
      // exception below. A view with the ID but of another type fails the cast with
      // ClassCastException instead.
      RecyclerView recycleTag = (RecyclerView) rootView.findViewById(2131231609);
      if (recycleTag == null) {
        id = 2131231609;
        break missingId;
      }

      View toolbar = rootView.findViewById(2131231812);
      if (toolbar == null) {
        id = 2131231812;
        break missingId;
      }
      // The toolbar view is wrapped in its own binding only after its lookup has succeeded.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      return new ActivityInitiateAuditBinding((ConstraintLayout) rootView, recycleTag,
          binding_toolbar);
    }
    // Example: if the toolbar is absent, id holds the toolbar ID and the message becomes the fixed
    // prefix followed by that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
