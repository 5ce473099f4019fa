/*
 * Wraps the activity_wait_deal_search layout, which holds a search field, result texts, a divider,
 * a RecyclerView and a SmartRefreshLayout, in a ViewBinding with typed fields. Either inflate
 * overload creates the tree and hands the root to bind, and bind can also take a tree that is
 * already inflated. bind resolves all seven child views in a fixed order and fails fast, throwing
 * at the first absent one. Each field is final and non-null, so code holding the binding can use
 * any view without null checks.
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

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ClearableEditText;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityWaitDealSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText searchEditText;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final TextView resultTextView;

  @NonNull
  public final View divider;

  /**
   * Pull-to-refresh container from the SmartRefresh library; it is found by its own ID like any
   * other child, not taken from the root.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public ActivityWaitDealSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText searchEditText, @NonNull LinearLayout linearContainer,
      @NonNull RecyclerView recyclerView, @NonNull TextView searchTextView,
      @NonNull TextView resultTextView, @NonNull View divider,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.linearContainer = linearContainer;
    this.recyclerView = recyclerView;
    this.searchTextView = searchTextView;
    this.resultTextView = resultTextView;
    this.divider = divider;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWaitDealSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: there is no parent, so nothing is attached and no parent layout params are
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWaitDealSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root rather than the parent,
    // which bind needs. The optional addView then attaches it; a null parent with attachToParent
    // true fails there.
    View root = inflater.inflate(R.layout.activity_wait_deal_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWaitDealSearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id already
    // set to the view that was not found.
    missingId: {
      id = 2131231055;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this ID is not a ClearableEditText.
      ClearableEditText searchEditText = (ClearableEditText) rootView.findViewById(id);
      if (searchEditText == null) {
        break missingId;
      }

      id = 2131231349;
      LinearLayout linearContainer = (LinearLayout) rootView.findViewById(id);
      if (linearContainer == null) {
        break missingId;
      }

      id = 2131231623;
      RecyclerView recyclerView = (RecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231841;
      TextView searchTextView = (TextView) rootView.findViewById(id);
      if (searchTextView == null) {
        break missingId;
      }

      id = 2131231856;
      TextView resultTextView = (TextView) rootView.findViewById(id);
      if (resultTextView == null) {
        break missingId;
      }

      id = 2131232020;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131232045;
      SmartRefreshLayout refreshLayout = (SmartRefreshLayout) rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // All lookups succeeded. The root itself is cast, so the layout must have a ConstraintLayout
      // at its top.
      return new ActivityWaitDealSearchBinding((ConstraintLayout) rootView, searchEditText,
          linearContainer, recyclerView, searchTextView, resultTextView, divider, refreshLayout);
    }
    // Builds the error text from the resource name of the first missing ID. getResourceName throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
