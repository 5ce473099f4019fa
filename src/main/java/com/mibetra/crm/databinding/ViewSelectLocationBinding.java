/*
 * Holds typed references to the views of the view_select_location layout: two images, a
 * ShapeTextView action, three text views and a divider. The inflate overloads inflate the layout
 * and hand the root to bind. Bind looks up each required child by ID in a fixed order and stops at
 * the first one that is absent. The root and container fields refer to the same root
 * ConstraintLayout, and callers reach the children through the public final fields.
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

import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

public final class ViewSelectLocationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ImageView pinImage;

  @NonNull
  public final ShapeTextView actionText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  public ViewSelectLocationBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageIcon,
      @NonNull ImageView pinImage, @NonNull ShapeTextView actionText,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView addressText,
      @NonNull ConstraintLayout container, @NonNull View divider) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.pinImage = pinImage;
    this.actionText = actionText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.addressText = addressText;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so no container supplies layout params for the
    // root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied separately below, and passing true with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.view_select_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectLocationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so breaking out of this block leaves it naming the view that
    // was not found. For example, it holds R.id.pin_image when the pin image is absent.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.pin_image;
      ImageView pinImage = rootView.findViewById(id);
      if (pinImage == null) {
        break missingId;
      }

      id = R.id.action_text;
      ShapeTextView actionText = rootView.findViewById(id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView addressText = rootView.findViewById(id);
      if (addressText == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, and the same
      // object is used for both root and container.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewSelectLocationBinding((ConstraintLayout) rootView, imageIcon, pinImage,
          actionText, titleText, subtitleText, addressText, container, divider);
    }
    // Runs only after a break, and puts the resource name of the recorded ID into the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
