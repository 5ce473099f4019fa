/*
 * Binds a list-item layout rooted in a ConstraintLayout that holds an avatar image, a nested
 * RecyclerView, time and user-name text views, a ShapeTextView and four plain views. inflate
 * builds the tree and calls bind, which looks up all nine children in ascending ID order. If one
 * is missing, bind throws with its resource name, so a binding is produced only when the full set
 * is found.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;

public final class UiItemFollowAccompanyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView actionState;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final View dot;

  @NonNull
  public final View lineY;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final View topLine;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters follow the lookup order in bind rather than the field order. A ShapeTextView passed
   * positionally into a View slot such as bottomLine still compiles, so misordered arguments can
   * swap views without an error.
   */
  public UiItemFollowAccompanyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull RecyclerView rv, @NonNull TextView tvTime,
      @NonNull TextView tvUserName, @NonNull View bottomLine, @NonNull ShapeTextView actionState,
      @NonNull View dot, @NonNull View lineY, @NonNull View topLine) {
    this.rootView = rootView;
    this.actionState = actionState;
    this.bottomLine = bottomLine;
    this.dot = dot;
    this.lineY = lineY;
    this.rv = rv;
    this.topLine = topLine;
    this.tvTime = tvTime;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UiItemFollowAccompanyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UiItemFollowAccompanyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is acceptable only when attachToParent is false, because otherwise addView is
    // called on it.
    View root = inflater.inflate(2131427623, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UiItemFollowAccompanyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = 2131231187;
      ImageView ivAvatar = (ImageView) rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = 2131231606;
      RecyclerView rv = (RecyclerView) rootView.findViewById(id);
      if (rv == null) {
        break missingId;
      }

      id = 2131231871;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131231888;
      TextView tvUserName = (TextView) rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // bottomLine, dot, lineY and topLine are fetched as plain View, so only their presence is
      // enforced. actionState, by contrast, must be a ShapeTextView or its cast throws
      // ClassCastException.
      id = 2131232012;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = 2131232016;
      ShapeTextView actionState = (ShapeTextView) rootView.findViewById(id);
      if (actionState == null) {
        break missingId;
      }

      id = 2131232019;
      View dot = rootView.findViewById(id);
      if (dot == null) {
        break missingId;
      }

      id = 2131232021;
      View lineY = rootView.findViewById(id);
      if (lineY == null) {
        break missingId;
      }

      id = 2131232022;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      // The root is cast only here, after all nine lookups succeed. A wrong root type therefore
      // surfaces as ClassCastException only when every child was found.
      return new UiItemFollowAccompanyBinding((ConstraintLayout) rootView, ivAvatar, rv, tvTime,
          tvUserName, bottomLine, actionState, dot, lineY, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
