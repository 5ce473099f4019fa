/*
 * Binds a client-group condition row: a ConstraintLayout root that must contain two TextViews.
 * bind checks both by id and builds the object, and both inflate overloads lead into bind. Only
 * the root is exposed, through the field and getRoot.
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

public final class ItemClientGroupConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Takes both text views from bind but keeps only the root.
   */
  public ItemClientGroupConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView attributeText, @NonNull TextView descText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated row itself; the parent, if any, only
    // shapes its layout params.
    View root = inflater.inflate(2131427453, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupConditionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // attributeText is checked first, so when both views are absent the exception names its id.
    missingId: {
      id = 2131231847;
      TextView attributeText = rootView.findViewById(id);
      if (attributeText == null) {
        break missingId;
      }

      id = 2131231848;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemClientGroupConditionBinding((ConstraintLayout) rootView, attributeText,
          descText);
    }
    // The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
