/*
 * Inflates item_phone_record and binds it, requiring a ShowTextView under the content id and a
 * TextView under time, inside a ConstraintLayout root. Every inflate call ends in bind, which
 * stops at the first absent view and throws with that view's resource name.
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

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ShowTextView;

public final class ItemPhoneRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public ItemPhoneRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShowTextView content, @NonNull TextView time) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams, but the view is inflated detached and added only when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_phone_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhoneRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // content is looked up before time, so if both are absent the exception names the content id.
    missingId: {
      id = 2131231521;
      // findViewById also matches the root itself and returns the inferred type. A view of another
      // class under this id throws ClassCastException here instead of the missing-view error.
      ShowTextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even after
      // both lookups succeed.
      return new ItemPhoneRecordBinding((ConstraintLayout) rootView, content, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
