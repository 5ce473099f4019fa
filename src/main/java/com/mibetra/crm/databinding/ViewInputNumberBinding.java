/*
 * Gives typed access to the views of a single number input row: a ShapeEditText, an icon, title
 * and info texts, one divider, and the root ConstraintLayout that doubles as content layout. bind
 * checks each child in turn and throws, naming the first missing one. inflate only builds the tree
 * before delegating to bind.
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
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeEditText;

public final class ViewInputNumberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText inputEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  public ViewInputNumberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText inputEdit, @NonNull ImageView icon, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull ConstraintLayout contentLayout, @NonNull View divider) {
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.icon = icon;
    this.titleText = titleText;
    this.infoText = infoText;
    this.contentLayout = contentLayout;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewInputNumberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false yields layout params that fit the parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(2131427642, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    // This form takes no parent, so the row is returned detached and the caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewInputNumberBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets every failed lookup jump to one shared error path. id records the ID
    // being looked up, so that path knows which one failed.
    missingId: {
      id = 2131231061;
      ShapeEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131231179;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231870;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231890;
      TextView infoText = rootView.findViewById(id);
      if (infoText == null) {
        break missingId;
      }

      // No lookup is needed for the content layout because it is the root, and the cast throws
      // ClassCastException for any other root type.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131232016;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewInputNumberBinding(contentLayout, inputEdit, icon, titleText, infoText,
          contentLayout, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
