/*
 * Binds the activity_audit_detail layout to typed final fields: a ConstraintLayout root with an
 * inner content ConstraintLayout, a list, a toolbar include and three shaped action buttons. Both
 * inflate overloads end in bind. bind verifies the IDs one after another and either constructs the
 * binding or throws, naming the first absent ID.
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

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

public final class ActivityAuditDetailBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * This field is the inner layout found by the ID content_layout, a separate object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final ShapeTextView approveButton;

  @NonNull
  public final ShapeTextView rejectButton;

  @NonNull
  public final ShapeTextView revokeButton;

  public ActivityAuditDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView recyclerView,
      @NonNull LayoutToolbarCustomeBinding toolbar, @NonNull ShapeTextView approveButton,
      @NonNull ShapeTextView rejectButton, @NonNull ShapeTextView revokeButton) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.approveButton = approveButton;
    this.rejectButton = rejectButton;
    this.revokeButton = revokeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added explicitly, so attachToParent set to true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_audit_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup and read only after a break. For example, if tv_approve
    // and tv_reject are found but tv_revoke is not, id holds tv_revoke when the exception message
    // is built.
    missingId: {
      id = R.id.content_layout;
      ConstraintLayout contentLayout = rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The field recyclerView is filled from rv_list. Field names and IDs differ, so renaming
      // either one needs a matching change in this method.
      id = R.id.rv_list;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include becomes a nested LayoutToolbarCustomeBinding built from its root view.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.tv_approve;
      ShapeTextView approveButton = rootView.findViewById(id);
      if (approveButton == null) {
        break missingId;
      }

      id = R.id.tv_reject;
      ShapeTextView rejectButton = rootView.findViewById(id);
      if (rejectButton == null) {
        break missingId;
      }

      id = R.id.tv_revoke;
      ShapeTextView revokeButton = rootView.findViewById(id);
      if (revokeButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise ClassCastException
      // is thrown.
      return new ActivityAuditDetailBinding((ConstraintLayout) rootView, contentLayout,
          recyclerView, binding_toolbar, approveButton, rejectButton, revokeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
