/*
 * Holds typed references to the views of the view_select_date layout: an icon, a ShapeTextView,
 * title and subtitle texts and a divider. Both inflate overloads end in bind, which finds each
 * required child by ID and builds the holder. The root and container fields both hold the same
 * root ConstraintLayout.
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

public final class ViewSelectDateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final ShapeTextView shapeText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  public ViewSelectDateBinding(@NonNull ConstraintLayout root, @NonNull ImageView imageIcon,
      @NonNull ShapeTextView shapeText, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout container, @NonNull View divider) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.shapeText = shapeText;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout params, and attaching happens on the next lines.
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_select_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectDateBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a null result breaks out with id naming
    // the missing view. For example, if shape_text is absent, the exception cites the resource
    // name of R.id.shape_text.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.shape_text;
      ShapeTextView shapeText = rootView.findViewById(id);
      if (shapeText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // The root is also used as container, and this cast throws ClassCastException if rootView is
      // not a ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      return new ViewSelectDateBinding((ConstraintLayout) rootView, imageIcon, shapeText, titleText,
          subtitleText, container, divider);
    }
    // Reached only after a failed lookup, where getResourceName turns the recorded ID into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
