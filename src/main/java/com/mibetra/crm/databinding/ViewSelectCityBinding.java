/*
 * Collects the views of a city selection row into typed fields: a ShapeEditText for input, an
 * icon, a ShapeTextView select control, title and info texts, one divider, and the root
 * ConstraintLayout reused as content layout. bind fills them by ID in a fixed order and fails on
 * the first absent child. Both inflate overloads end in bind, so every returned binding has all
 * fields non-null.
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
import com.jalnedor.widget.shape.ShapeTextView;

public final class ViewSelectCityBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeEditText inputEdit;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ShapeTextView selectButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View divider;

  public ViewSelectCityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeEditText inputEdit, @NonNull ImageView icon,
      @NonNull ShapeTextView selectButton, @NonNull TextView titleText,
      @NonNull TextView infoText, @NonNull ConstraintLayout contentLayout,
      @NonNull View divider) {
    // The constructor only stores what it is given, and bind supplies the root for both rootView
    // and contentLayout.
    this.rootView = rootView;
    this.inputEdit = inputEdit;
    this.icon = icon;
    this.selectButton = selectButton;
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
  public static ViewSelectCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed for layout params only, and attachToParent decides whether the row is
    // attached. Attaching needs a non-null parent.
    View root = inflater.inflate(2131427644, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectCityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. If the select control is missing after the input and
      // icon are found, the thrown message names the select control's ID.
      id = 2131231060;
      ShapeEditText inputEdit = rootView.findViewById(id);
      if (inputEdit == null) {
        break missingId;
      }

      id = 2131231179;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = 2131231844;
      ShapeTextView selectButton = rootView.findViewById(id);
      if (selectButton == null) {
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

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = 2131232016;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewSelectCityBinding(contentLayout, inputEdit, icon, selectButton, titleText,
          infoText, contentLayout, divider);
    }
    // Only the break path reaches here, and the exception carries the resource name of the ID held
    // in id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
