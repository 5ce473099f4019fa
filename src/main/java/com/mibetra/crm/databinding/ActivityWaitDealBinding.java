/*
 * Wraps a ConstraintLayout-rooted layout with a filter bar, a toolbar, a RecyclerView, a
 * SmartRefreshLayout and an empty-state container, exposing all twelve children as final fields.
 * The two inflate overloads and a direct bind share one path. bind looks up each child in a fixed
 * order, wraps the toolbar view in a LayoutToolbarMyClientBinding, and either returns a fully
 * populated holder or throws a NullPointerException naming the first missing view. Because every
 * field is final and set once, the holder always refers to the same views it was bound to.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWaitDealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The filter bar container; it and the two LinearLayouts below are separate lookups, so each
   * must carry its own ID in the layout.
   */
  @NonNull
  public final ConstraintLayout clFilter;

  @NonNull
  public final LinearLayout llFilterLeft;

  @NonNull
  public final LinearLayout llFilterRight;

  /**
   * The toolbar uses LayoutToolbarMyClientBinding rather than the LayoutToolbarCustomeBinding
   * type, so its child views come from that binding's class.
   */
  @NonNull
  public final LayoutToolbarMyClientBinding toolbar;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * Typed as ShapeTextView, so the layout must declare that class for this ID or bind fails its
   * cast.
   */
  @NonNull
  public final ShapeTextView tvAll;

  @NonNull
  public final TextView tvFilterStatusChoose;

  @NonNull
  public final TextView tvFilterStatusText;

  @NonNull
  public final TextView tvFilterTimeChoose;

  @NonNull
  public final TextView tvFilterTimeText;

  /**
   * A ConstraintLayout looked up like any other child; bind requires it to exist whatever
   * visibility it has.
   */
  @NonNull
  public final ConstraintLayout viewEmpty;

  @NonNull
  public final SmartRefreshLayout wdListRefresh;

  public ActivityWaitDealBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clFilter, @NonNull LinearLayout llFilterLeft,
      @NonNull LinearLayout llFilterRight, @NonNull LayoutToolbarMyClientBinding toolbar,
      @NonNull RecyclerView recycleView, @NonNull ShapeTextView tvAll,
      @NonNull TextView tvFilterStatusChoose, @NonNull TextView tvFilterStatusText,
      @NonNull TextView tvFilterTimeChoose, @NonNull TextView tvFilterTimeText,
      @NonNull ConstraintLayout viewEmpty, @NonNull SmartRefreshLayout wdListRefresh) {
    this.rootView = rootView;
    this.clFilter = clFilter;
    this.llFilterLeft = llFilterLeft;
    this.llFilterRight = llFilterRight;
    this.toolbar = toolbar;
    this.recycleView = recycleView;
    this.tvAll = tvAll;
    this.tvFilterStatusChoose = tvFilterStatusChoose;
    this.tvFilterStatusText = tvFilterStatusText;
    this.tvFilterTimeChoose = tvFilterTimeChoose;
    this.tvFilterTimeText = tvFilterTimeText;
    this.viewEmpty = viewEmpty;
    this.wdListRefresh = wdListRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters only; the root joins the parent below
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(2131427389, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDealBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup stores its ID and breaks out of this block, so the first missing child
    // in declaration order is the one reported.
    missingId: {
      ConstraintLayout clFilter = (ConstraintLayout) rootView.findViewById(2131231092);
      if (clFilter == null) {
        id = 2131231092;
        break missingId;
      }

      LinearLayout llFilterLeft = (LinearLayout) rootView.findViewById(2131231106);
      if (llFilterLeft == null) {
        id = 2131231106;
        break missingId;
      }

      LinearLayout llFilterRight = (LinearLayout) rootView.findViewById(2131231107);
      if (llFilterRight == null) {
        id = 2131231107;
        break missingId;
      }

      // The toolbar is checked fourth, and its binding is built before the list and text views are
      // verified. A later failure throws away that binding.
      View toolbar = rootView.findViewById(2131231195);
      if (toolbar == null) {
        id = 2131231195;
        break missingId;
      }
      // This wraps the toolbar view in its own binding object, which the holder then exposes as
      // the toolbar field.
      LayoutToolbarMyClientBinding binding_toolbar = LayoutToolbarMyClientBinding.bind(toolbar);

      RecyclerView recycleView = (RecyclerView) rootView.findViewById(2131231623);
      if (recycleView == null) {
        id = 2131231623;
        break missingId;
      }

      ShapeTextView tvAll = (ShapeTextView) rootView.findViewById(2131231839);
      if (tvAll == null) {
        id = 2131231839;
        break missingId;
      }

      // The four filter TextViews are checked in the order status choose, status text, time
      // choose, time text. Example: if both time views are missing, only tvFilterTimeChoose is
      // named.
      TextView tvFilterStatusChoose = (TextView) rootView.findViewById(2131231843);
      if (tvFilterStatusChoose == null) {
        id = 2131231843;
        break missingId;
      }

      TextView tvFilterStatusText = (TextView) rootView.findViewById(2131231859);
      if (tvFilterStatusText == null) {
        id = 2131231859;
        break missingId;
      }

      TextView tvFilterTimeChoose = (TextView) rootView.findViewById(2131231860);
      if (tvFilterTimeChoose == null) {
        id = 2131231860;
        break missingId;
      }

      TextView tvFilterTimeText = (TextView) rootView.findViewById(2131231873);
      if (tvFilterTimeText == null) {
        id = 2131231873;
        break missingId;
      }

      ConstraintLayout viewEmpty = (ConstraintLayout) rootView.findViewById(2131232012);
      if (viewEmpty == null) {
        id = 2131232012;
        break missingId;
      }

      // The refresh layout must be the SmartRefreshLayout class; a different container with this
      // ID throws ClassCastException here.
      SmartRefreshLayout wdListRefresh = (SmartRefreshLayout) rootView.findViewById(2131232045);
      if (wdListRefresh == null) {
        id = 2131232045;
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated top view is not a
      // ConstraintLayout, after all twelve children have passed.
      return new ActivityWaitDealBinding((ConstraintLayout) rootView, clFilter, llFilterLeft,
          llFilterRight, binding_toolbar, recycleView, tvAll, tvFilterStatusChoose, tvFilterStatusText,
          tvFilterTimeChoose, tvFilterTimeText, viewEmpty, wdListRefresh);
    }
    // The stored ID becomes a readable resource name, which is appended to the fixed prefix of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
