/*
 * Binds the activity_base_search layout to typed final fields: a ConstraintLayout root holding a
 * clearable search input, a search bar row, a cancel text, a content frame, an empty text and a
 * divider. The layout has no includes, so bind does plain lookups only. It checks each ID in order
 * and throws on the first one missing. Both inflate overloads create the view tree and pass it to
 * bind.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ClearableEditText;

public final class ActivityBaseSearchBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ClearableEditText searchEdit;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final LinearLayout searchBar;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final View divider;

  public ActivityBaseSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClearableEditText searchEdit, @NonNull FrameLayout contentFrame,
      @NonNull LinearLayout searchBar, @NonNull TextView cancelText, @NonNull TextView emptyText,
      @NonNull View divider) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.contentFrame = contentFrame;
    this.searchBar = searchBar;
    this.cancelText = cancelText;
    this.emptyText = emptyText;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the addView call below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The IDs are checked in the order et_search, fl_content, ll_search_bar, tv_cancel,
      // tv_empty, v_divider. A layout missing both fl_content and tv_empty reports only
      // fl_content.
      id = R.id.et_search;
      ClearableEditText searchEdit = rootView.findViewById(id);
      if (searchEdit == null) {
        break missingId;
      }

      id = R.id.fl_content;
      FrameLayout contentFrame = rootView.findViewById(id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView emptyText = rootView.findViewById(id);
      if (emptyText == null) {
        break missingId;
      }

      id = R.id.v_divider;
      // v_divider is typed as a plain View, so any view class with this ID satisfies the lookup.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root throws ClassCastException here,
      // after all the ID checks have passed.
      return new ActivityBaseSearchBinding((ConstraintLayout) rootView, searchEdit, contentFrame,
          searchBar, cancelText, emptyText, divider);
    }
    // The message uses the resource name of the ID that was last assigned, which is the one that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
