/*
 * Binds the activity_audit_action layout to typed final fields: a ConstraintLayout root holding a
 * length-limited input, a toolbar include, a submit button and several text views. Callers either
 * inflate a new view or bind an existing one, and both paths end in bind. bind checks each ID in
 * turn and throws on the first one missing, so it only returns a binding after every lookup has
 * succeeded.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;
import com.mibetra.crm.widget.textview.LimitEditText;

public final class ActivityAuditActionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LimitEditText inputEdit;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final ShapeTextView submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView nameText;

  public ActivityAuditActionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LimitEditText inputEdit, @NonNull LayoutToolbarCustomeBinding toolbar,
      @NonNull ShapeTextView submitButton, @NonNull TextView hintText,
      @NonNull TextView titleText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.toolbar = toolbar;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuditActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuditActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation happens with attachment off so that layout params come from parent; the explicit
    // addView then attaches the view, which means parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_audit_action, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuditActionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in the order et_opinion, toolbar, tv_done, tv_hint_text, tv_title, tv_name. If
      // both tv_done and tv_name are absent, only tv_done is reported, because the first break
      // ends the search.
      id = R.id.et_opinion;
      LimitEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is wrapped in its own nested binding before the remaining lookups.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.tv_done;
      ShapeTextView submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      // tv_hint_text has to be present for bind to return a binding.
      id = R.id.tv_hint_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException at
      // this point.
      return new ActivityAuditActionBinding((ConstraintLayout) rootView, inputEdit,
          binding_toolbar, submitButton, hintText, titleText, nameText);
    }
    // The numeric ID of the missing view is resolved to its resource name so the message can
    // identify it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
