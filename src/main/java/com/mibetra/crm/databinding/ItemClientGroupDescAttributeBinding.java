/*
 * Binds a client-group description layout made of a RecyclerView and a TextView under a
 * ConstraintLayout root, exposing both as final fields. bind resolves both by id and throws on the
 * first one missing. The inflate overloads inflate the layout and pass its root to bind, so every
 * instance has been through those checks.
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

public final class ItemClientGroupDescAttributeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Set once from bind and never reassigned, like every field in this class.
   */
  @NonNull
  public final RecyclerView attributeList;

  @NonNull
  public final TextView descText;

  public ItemClientGroupDescAttributeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView attributeList, @NonNull TextView descText) {
    this.rootView = rootView;
    this.attributeList = attributeList;
    this.descText = descText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupDescAttributeBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupDescAttributeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind gets the inflated root rather than the parent.
    View root = inflater.inflate(2131427454, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupDescAttributeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Assigning the generic findViewById result to a RecyclerView means a view of another type
      // under this id throws ClassCastException rather than reaching the missing-view path.
      id = 2131231621;
      RecyclerView attributeList = rootView.findViewById(id);
      if (attributeList == null) {
        break missingId;
      }

      id = 2131231861;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast fails if the root is not a
      // ConstraintLayout.
      return new ItemClientGroupDescAttributeBinding((ConstraintLayout) rootView, attributeList,
          descText);
    }
    // getResourceName throws Resources.NotFoundException if the id has no entry, instead of
    // returning a name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
