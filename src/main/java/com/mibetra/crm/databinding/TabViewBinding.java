/*
 * Binds a tab layout rooted in a ConstraintLayout that contains a BadgeView, an image view and a
 * text view. inflate builds the tree from the layout resource and calls bind, which verifies that
 * each child exists. If one is absent, bind throws a NullPointerException with the missing view's
 * resource name, so a returned binding means all three were found.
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

import com.mibetra.crm.widget.indicator.BadgeView;

public final class TabViewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public TabViewBinding(@NonNull ConstraintLayout rootView, @NonNull BadgeView tabBadgeView,
      @NonNull ImageView tabImgView, @NonNull TextView tabTextView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater size the root for that parent
    // without attaching it. The explicit addView below attaches it only when asked.
    View root = inflater.inflate(2131427598, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The badge is checked first, then the image, then the text, and the first absent one ends
      // the lookups.
      id = 2131231482;
      BadgeView tabBadgeView = (BadgeView) rootView.findViewById(id);
      if (tabBadgeView == null) {
        break missingId;
      }

      id = 2131231721;
      ImageView tabImgView = (ImageView) rootView.findViewById(id);
      if (tabImgView == null) {
        break missingId;
      }

      id = 2131231724;
      TextView tabTextView = (TextView) rootView.findViewById(id);
      if (tabTextView == null) {
        break missingId;
      }

      return new TabViewBinding((ConstraintLayout) rootView, tabBadgeView, tabImgView, tabTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
