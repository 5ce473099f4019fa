/*
 * Holds typed references to the views of the view_select_pic_or_camera layout: an icon, three text
 * views, a divider and a SelectPicView. Both inflate overloads pass the inflated root to bind,
 * which looks up each required child by ID and throws on the first one missing. When every lookup
 * succeeds, bind builds the holder and uses the root ConstraintLayout for both root and container.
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

import com.mibetra.crm.R;
import com.mibetra.crm.widget.customwidget.SelectPicView;

public final class ViewSelectPicOrCameraBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final View divider;

  @NonNull
  public final SelectPicView picView;

  public ViewSelectPicOrCameraBinding(@NonNull ConstraintLayout root,
      @NonNull ImageView imageIcon, @NonNull TextView titleText, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull ConstraintLayout container,
      @NonNull View divider, @NonNull SelectPicView picView) {
    this.root = root;
    this.imageIcon = imageIcon;
    this.titleText = titleText;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.divider = divider;
    this.picView = picView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ViewSelectPicOrCameraBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so no container supplies layout params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSelectPicOrCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach the view; attaching is done below. If attachToParent is true,
    // parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.view_select_pic_or_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSelectPicOrCameraBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its ID, so a break exits with id naming the absent view. If
    // pic_view is the one missing, all earlier views were found and the message names pic_view.
    missingId: {
      id = R.id.image_icon;
      ImageView imageIcon = rootView.findViewById(id);
      if (imageIcon == null) {
        break missingId;
      }

      id = R.id.hint_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView hintText = rootView.findViewById(id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout, even if all the
      // children exist.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.pic_view;
      SelectPicView picView = rootView.findViewById(id);
      if (picView == null) {
        break missingId;
      }

      return new ViewSelectPicOrCameraBinding((ConstraintLayout) rootView, imageIcon, titleText,
          hintText, subtitleText, container, divider, picView);
    }
    // Only a failed lookup gets here, and getResourceName converts the stored ID to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
