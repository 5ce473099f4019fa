/*
 * Binds the activity_follow_detail layout to typed final fields: a ConstraintLayout root with a
 * pull-to-refresh container, a list, a toolbar include, two shaped buttons and a shaped footer
 * layout. Both inflate overloads create the view tree and pass it to bind. bind checks six IDs in
 * a fixed order. It builds the binding only after all of them are found, and otherwise throws
 * naming the missing one.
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

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityFollowDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final ShapeTextView followButton;

  @NonNull
  public final ShapeTextView editButton;

  /**
   * This field comes from scl_footer and is typed as ShapeConstraintLayout, so a footer view of a
   * different class fails the lookup.
   */
  @NonNull
  public final ShapeConstraintLayout footerLayout;

  public ActivityFollowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull ShapeTextView followButton,
      @NonNull ShapeTextView editButton, @NonNull ShapeConstraintLayout footerLayout) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.followButton = followButton;
    this.editButton = editButton;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFollowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation leaves the view unattached so the parent only supplies layout params; the later
    // addView needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_follow_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFollowDetailBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each search, the break leaves it on the missing view. For example,
    // with tv_follow present and tv_edit absent, the message names tv_edit.
    missingId: {
      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is turned into a nested binding from its root view.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.tv_follow;
      ShapeTextView followButton = rootView.findViewById(id);
      if (followButton == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      ShapeTextView editButton = rootView.findViewById(id);
      if (editButton == null) {
        break missingId;
      }

      // scl_footer is checked last, so its absence is only reported after every earlier view has
      // been found.
      id = R.id.scl_footer;
      ShapeConstraintLayout footerLayout = rootView.findViewById(id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException.
      return new ActivityFollowDetailBinding((ConstraintLayout) rootView, refreshLayout,
          recyclerView, binding_toolbar, followButton, editButton, footerLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
