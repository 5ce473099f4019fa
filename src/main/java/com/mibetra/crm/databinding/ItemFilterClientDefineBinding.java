/*
 * Binds a filter item layout: a RecyclerView and a ShapeTextView under a ConstraintLayout root,
 * both exposed as final fields. bind checks the list and then the button by id, and throws on the
 * first missing one. The inflate overloads inflate the layout and pass its root to bind, so every
 * instance has been through those checks.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;

public final class ItemFilterClientDefineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView filterList;

  /**
   * The button view; set once from bind, like every field in this class.
   */
  @NonNull
  public final ShapeTextView defineButton;

  public ItemFilterClientDefineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView filterList, @NonNull ShapeTextView defineButton) {
    this.rootView = rootView;
    this.filterList = filterList;
    this.defineButton = defineButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFilterClientDefineBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the item is detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFilterClientDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated item rather than the parent.
    View root = inflater.inflate(2131427460, parent, false);
    if (attachToParent) {
      // A non-null parent is needed on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFilterClientDefineBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = 2131231621;
      RecyclerView filterList = rootView.findViewById(id);
      if (filterList == null) {
        break missingId;
      }

      id = 2131231861;
      // The generic findViewById result is assigned to a ShapeTextView, so a view of another type
      // under this id throws ClassCastException rather than reaching the missing-view path.
      ShapeTextView defineButton = rootView.findViewById(id);
      if (defineButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemFilterClientDefineBinding((ConstraintLayout) rootView, filterList,
          defineButton);
    }
    // getResourceName throws Resources.NotFoundException itself if the id is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
