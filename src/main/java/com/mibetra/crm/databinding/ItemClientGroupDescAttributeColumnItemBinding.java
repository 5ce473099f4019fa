/*
 * Binds a layout whose root is itself a TextView. bind checks for null, casts the root and passes
 * that one view as both constructor arguments, so rootView and valueText refer to the same object.
 * The inflate overloads inflate the layout and route the result through bind.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemClientGroupDescAttributeColumnItemBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  /**
   * Holds the same object as rootView, so text set through either field shows in the one view.
   */
  @NonNull
  public final TextView valueText;

  public ItemClientGroupDescAttributeColumnItemBinding(@NonNull TextView rootView,
      @NonNull TextView valueText) {
    this.rootView = rootView;
    this.valueText = valueText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind casts the inflated TextView rather than the parent.
    View root = inflater.inflate(2131427456, parent, false);
    if (attachToParent) {
      // parent must be non-null on this branch.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientGroupDescAttributeColumnItemBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView. A root of another view type fails on
    // the next line with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    TextView valueText = (TextView) rootView;

    return new ItemClientGroupDescAttributeColumnItemBinding(valueText, valueText);
  }
}
