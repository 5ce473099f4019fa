/*
 * Wraps one list-item layout whose root is a ConstraintLayout, and confirms that an image view and
 * two text views exist inside it before it returns a binding. Both inflate overloads end in bind,
 * so the presence checks run whether the caller inflates here or passes in a view tree inflated
 * elsewhere. getRoot returns the view the binding was made for.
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

public final class LayoutItemViewAddTargetBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public LayoutItemViewAddTargetBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView iv,
      @NonNull ConstraintLayout root, @NonNull TextView tvDetail, @NonNull TextView tvName) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemViewAddTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemViewAddTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root layout parameters from
    // that parent and leaves attaching to the line below. That line needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(2131427503, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemViewAddTargetBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes its ID into id first, so a break leaves id naming the first missing
    // view. The checks run image, detail, then name, and that order decides which view is
    // reported.
    missingId: {
      id = 2131231180;
      ImageView iv = (ImageView) rootView.findViewById(id);
      if (iv == null) {
        break missingId;
      }

      // This step needs no lookup because the root itself is used. The cast throws
      // ClassCastException if the view passed in is not a ConstraintLayout.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = 2131231850;
      TextView tvDetail = (TextView) rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = 2131231892;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new LayoutItemViewAddTargetBinding((ConstraintLayout) rootView, iv, root, tvDetail,
          tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
