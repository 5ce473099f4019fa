/*
 * Checks that a LinearLayout-rooted layout contains eleven required views (two ImageViews, a
 * toolbar, a MultiStateView, a SuperRecyclerView, a ShapeConstraintLayout and five TextViews) and
 * wraps the root. Both inflate overloads delegate to bind, which performs the lookups in a fixed
 * order and throws a NullPointerException naming the first absent view. getRoot returns the root
 * passed in, which is the only stored field.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

public final class ActivityRecordSettingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityRecordSettingBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBottom,
      @NonNull ImageView ivTop, @NonNull LayoutToolbarCustomeBinding toolbar,
      @NonNull MultiStateView multiStateView, @NonNull SuperRecyclerView recycleView,
      @NonNull ShapeConstraintLayout searchLayout, @NonNull TextView tvClearText,
      @NonNull TextView tvPlaceFilterText, @NonNull TextView tvStartDate,
      @NonNull TextView tvStartTime, @NonNull TextView tvStyleFilterText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecordSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only for layout parameters. Attachment happens below, and
    // only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(2131427381, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecordSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each check stores the missing ID and leaves this labelled block, skipping all later lookups
    // and the return.
    missingId: {
      ImageView ivBottom = (ImageView) rootView.findViewById(2131231176);
      if (ivBottom == null) {
        id = 2131231176;
        break missingId;
      }

      ImageView ivTop = (ImageView) rootView.findViewById(2131231188);
      if (ivTop == null) {
        id = 2131231188;
        break missingId;
      }

      // The toolbar is found and wrapped before the remaining checks. Its binding is therefore
      // built even when a later view turns out to be missing, and is then discarded when the
      // exception is thrown.
      View toolbar = rootView.findViewById(2131231195);
      if (toolbar == null) {
        id = 2131231195;
        break missingId;
      }
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      // These casts require the custom view types. A standard widget with a matching ID would
      // raise ClassCastException rather than the missing-view message.
      MultiStateView multiStateView = (MultiStateView) rootView.findViewById(2131231450);
      if (multiStateView == null) {
        id = 2131231450;
        break missingId;
      }

      SuperRecyclerView recycleView = (SuperRecyclerView) rootView.findViewById(2131231584);
      if (recycleView == null) {
        id = 2131231584;
        break missingId;
      }

      // The search area must be a ShapeConstraintLayout; a plain ConstraintLayout with this ID
      // fails the cast.
      ShapeConstraintLayout searchLayout = (ShapeConstraintLayout) rootView.findViewById(2131231805);
      if (searchLayout == null) {
        id = 2131231805;
        break missingId;
      }

      TextView tvClearText = (TextView) rootView.findViewById(2131231879);
      if (tvClearText == null) {
        id = 2131231879;
        break missingId;
      }

      TextView tvPlaceFilterText = (TextView) rootView.findViewById(2131231880);
      if (tvPlaceFilterText == null) {
        id = 2131231880;
        break missingId;
      }

      TextView tvStartDate = (TextView) rootView.findViewById(2131231881);
      if (tvStartDate == null) {
        id = 2131231881;
        break missingId;
      }

      TextView tvStartTime = (TextView) rootView.findViewById(2131231882);
      if (tvStartTime == null) {
        id = 2131231882;
        break missingId;
      }

      TextView tvStyleFilterText = (TextView) rootView.findViewById(2131231890);
      if (tvStyleFilterText == null) {
        id = 2131231890;
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a LinearLayout,
      // even after every child has been found.
      return new ActivityRecordSettingBinding((LinearLayout) rootView, ivBottom, ivTop,
          binding_toolbar, multiStateView, recycleView, searchLayout, tvClearText, tvPlaceFilterText,
          tvStartDate, tvStartTime, tvStyleFilterText);
    }
    // Example: if only tvStartTime is missing, id holds its ID and the message names that view;
    // tvStyleFilterText is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
