/*
 * Wraps the view_split_line layout, whose root is itself a ShapeTextView with no children to look
 * up, so rootView and startText refer to the same view.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

import java.util.Objects;

public final class ViewSplitLineBinding implements ViewBinding {
  @NonNull
  public final ShapeTextView rootView;

  @NonNull
  public final ShapeTextView startText;

  public ViewSplitLineBinding(@NonNull ShapeTextView rootView, @NonNull ShapeTextView startText) {
    this.rootView = rootView;
    this.startText = startText;
  }

  @Override
  @NonNull
  public ShapeTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSplitLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSplitLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to the lines below, and attachToParent true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_split_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSplitLineBinding bind(@NonNull View rootView) {
    // A null rootView throws NullPointerException with the message "rootView". A root that is not
    // a ShapeTextView fails the cast below with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    ShapeTextView startText = (ShapeTextView) rootView;

    return new ViewSplitLineBinding(startText, startText);
  }
}
