/*
 * Binds a column layout holding a RecyclerView and a label TextView under a ConstraintLayout root,
 * and exposes both as final fields. bind looks up the list first, then the label, and throws on
 * the first missing one. The inflate overloads inflate the layout and hand its root to bind, so
 * every instance has passed those checks.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ItemClientGroupDescAttributeColumnBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Refers to a list nested inside this item, set once from bind.
   */
  @NonNull
  public final RecyclerView columnList;

  @NonNull
  public final TextView columnText;

  public ItemClientGroupDescAttributeColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView columnList, @NonNull TextView columnText) {
    this.rootView = rootView;
    this.columnList = columnList;
    this.columnText = columnText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated column root, not the parent, is what bind receives.
    View root = inflater.inflate(2131427455, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The list is checked before the label, so when both are absent the exception names the
      // list's id.
      id = 2131231622;
      RecyclerView columnList = rootView.findViewById(id);
      if (columnList == null) {
        break missingId;
      }

      id = 2131231866;
      TextView columnText = rootView.findViewById(id);
      if (columnText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemClientGroupDescAttributeColumnBinding((ConstraintLayout) rootView, columnList,
          columnText);
    }
    // Reached only after a break. The message carries the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
