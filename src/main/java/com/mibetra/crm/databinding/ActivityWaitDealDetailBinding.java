/*
 * Wraps the activity_wait_deal_detail layout in a ViewBinding, so callers get typed, non-null
 * references to its views instead of repeated lookups. The inflate overloads build the view tree
 * and pass its root to bind, or bind can be called directly on a tree that is already inflated.
 * bind finds each required view by ID, wraps the toolbar subtree in its own nested binding, and
 * builds the holder. If a view is missing, it throws an exception naming that resource, and no
 * binding is built.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

public final class ActivityWaitDealDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * Nested binding for the included toolbar layout, built by bind from the view found under the
   * toolbar ID, so its children are reached through this object.
   */
  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final ShapeTextView leftTextView;

  @NonNull
  public final ShapeTextView rightTextView;

  @NonNull
  public final ShapeTextView bottomTextView;

  @NonNull
  public final View divider;

  public ActivityWaitDealDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull LinearLayout linearContainer,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull ShapeTextView leftTextView,
      @NonNull ShapeTextView rightTextView, @NonNull ShapeTextView bottomTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.linearContainer = linearContainer;
    this.toolbar = toolbar;
    this.leftTextView = leftTextView;
    this.rightTextView = rightTextView;
    this.bottomTextView = bottomTextView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitDealDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params; attaching
    // happens explicitly below. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_wait_deal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDealDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the ID in id before its lookup, so a null result that breaks out of this
    // block leaves id holding the first missing view, in this lookup order.
    missingId: {
      id = 2131230867;
      ConstraintLayout contentLayout = (ConstraintLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      id = 2131231347;
      LinearLayout linearContainer = (LinearLayout) rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131231812;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // Only runs once the toolbar view is known to be non-null; the nested bind resolves that
      // subtree's own children.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = 2131231837;
      ShapeTextView leftTextView = (ShapeTextView) rootView.findViewById(id);
      if (leftTextView == null) {
        break missingId;
      }

      id = 2131231839;
      ShapeTextView rightTextView = (ShapeTextView) rootView.findViewById(id);
      if (rightTextView == null) {
        break missingId;
      }

      id = 2131231858;
      ShapeTextView bottomTextView = (ShapeTextView) rootView.findViewById(id);
      if (bottomTextView == null) {
        break missingId;
      }

      id = 2131232019;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityWaitDealDetailBinding((ConstraintLayout) rootView, contentLayout,
          linearContainer, binding_toolbar, leftTextView, rightTextView, bottomTextView, divider);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
