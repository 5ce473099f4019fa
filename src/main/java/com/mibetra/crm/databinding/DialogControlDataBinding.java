/*
 * Binds the views of the dialog_control_data layout to typed fields so callers need not look each
 * one up by id. inflate builds the view tree from the layout and hands it to bind. bind finds
 * every required child by id in a fixed order, then calls the constructor. getRoot returns the top
 * ConstraintLayout that bind received. The fields are final and set once, so a binding stays tied
 * to the one tree it was built from.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ClearableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class DialogControlDataBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind casts the view found under R.id.searchEditText to ClearableEditText, so that element in
   * the layout must be of that type or bind throws ClassCastException.
   */
  @NonNull
  public final ClearableEditText searchEditText;

  /**
   * Set from the constructor's tvTitle parameter, which bind fills with the view whose id is
   * tvTitle.
   */
  @NonNull
  public final TextView titleView;

  /**
   * Holds the view bind finds under R.id.viewLine; there is no lookup under an id called
   * dividerView.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final LinearLayout contentLayout;

  public DialogControlDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout searchBarLayout,
      @NonNull ClearableEditText searchEditText, @NonNull TextView tvTitle, @NonNull TextView tvSubtitle,
      @NonNull HorizontalScrollView scrollView, @NonNull View dividerView,
      @NonNull LinearLayout contentLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.refreshLayout = refreshLayout;
    // The recyclerView field comes from the id dataRecyclerView, not from an id named
    // recyclerView.
    this.recyclerView = recyclerView;
    this.searchEditText = searchEditText;
    this.titleView = tvTitle;
    this.dividerView = dividerView;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogControlDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogControlDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching LayoutParams for the root, and false
    // keeps the root detached; the addView below attaches it only when asked.
    View root = inflater.inflate(R.layout.dialog_control_data, parent, false);
    // attachToParent true needs a non-null parent, because a null parent makes addView throw
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogControlDataBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so after a break the error path knows which view was
    // absent.
    int id;
    // Each break leaves this labeled block at the first missing view, so later lookups are skipped
    // and only that id is reported; if dataRecyclerView is absent, searchBarLayout and the lookups
    // after it never run.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.dataRecyclerView;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.searchBarLayout;
      ConstraintLayout searchBarLayout = (ConstraintLayout) rootView.findViewById(id);
      if (searchBarLayout == null) {
        break missingId;
      }

      id = R.id.searchEditText;
      ClearableEditText searchEditText = (ClearableEditText) rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      TextView tvSubtitle = (TextView) rootView.findViewById(id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      HorizontalScrollView scrollView = (HorizontalScrollView) rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      LinearLayout contentLayout = (LinearLayout) rootView.findViewById(id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast requires the root itself to be a ConstraintLayout; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new DialogControlDataBinding((ConstraintLayout) rootView, imageView, refreshLayout,
          recyclerView, searchBarLayout, searchEditText, tvTitle, tvSubtitle, scrollView, viewLine,
          contentLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception
    // message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
