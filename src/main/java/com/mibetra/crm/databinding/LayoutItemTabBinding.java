/*
 * Wraps a layout whose root is itself a TextView, so bind needs no lookups. It casts the given
 * view and builds the binding from it, and getRoot returns that same view.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class LayoutItemTabBinding implements ViewBinding {
   @NonNull
   public final TextView rootView;

   public LayoutItemTabBinding(@NonNull TextView rootView, @NonNull TextView tabText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutItemTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to addView below so that root stays the TextView, not the parent, which
    // the cast in bind depends on.
    View root = inflater.inflate(R.layout.layout_item_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutItemTabBinding bind(@NonNull View rootView) {
    // The explicit check reports a null argument with the message "rootView" before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A non-null view that is not a TextView throws ClassCastException here.
    TextView tabText = (TextView) rootView;

    return new LayoutItemTabBinding((TextView) rootView, tabText);
  }
}
