/*
 * Inflates item_wait_deal and binds an ImageView, a RecyclerView, a TextView, a ShapeTextView and
 * a divider under a ConstraintLayout root, which is also exposed as itemLayout. bind checks four
 * children, casts the root, then checks the divider. A root of the wrong type therefore fails with
 * ClassCastException before the divider is ever looked up. The same root object ends up in both
 * rootView and itemLayout.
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
import com.mibetra.crm.R;

public final class ItemWaitDealBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView img;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView text;

  @NonNull
  public final ShapeTextView tvWaitNum;

  /**
   * Holds the same reference as rootView.
   */
  @NonNull
  public final ConstraintLayout itemLayout;

  /**
   * The divider comes last in the parameters, matching its position as the last lookup in bind,
   * even though it is the first field assigned.
   */
  public ItemWaitDealBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView img,
      @NonNull RecyclerView recyclerView, @NonNull TextView text,
      @NonNull ShapeTextView tvWaitNum, @NonNull ConstraintLayout itemLayout,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
    this.img = img;
    this.recyclerView = recyclerView;
    this.text = text;
    this.tvWaitNum = tvWaitNum;
    this.itemLayout = itemLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaitDealBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaitDealBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams without attaching; attachToParent true then needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_wait_deal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaitDealBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The first four lookups run before the root cast. For example, a missing img is reported by
    // name even if the root is not a ConstraintLayout.
    missingId: {
      id = 2131231175;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = 2131231617;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = 2131231853;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = 2131231863;
      ShapeTextView tvWaitNum = rootView.findViewById(id);
      if (tvWaitNum == null) {
        break missingId;
      }

      // The root layout is also exposed as its own view.
      ConstraintLayout itemLayout = (ConstraintLayout) rootView;

      // This lookup runs after the root cast, so it is reached only when the root is a
      // ConstraintLayout.
      id = 2131232016;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // itemLayout is passed as both the root and the itemLayout argument, so the two fields are
      // one object.
      return new ItemWaitDealBinding(itemLayout, img, recyclerView, text, tvWaitNum, itemLayout,
          divider);
    }
    // getResourceName converts the failing id into its package:type/entry name, and throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
