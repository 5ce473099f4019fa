/*
 * Gives typed access to a toolbar layout rooted in a RelativeLayout and exposes its left image and
 * title text once bind has found them, along with an action-title view. inflate builds the tree
 * from the layout resource and defers to bind. When any of the three IDs is absent, bind throws
 * rather than returning a partial binding.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarCustomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView tvTitle;

  public LayoutToolbarCustomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView leftIv,
      @NonNull TextView tvActionTitle, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.leftIv = leftIv;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarCustomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarCustomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Setting attachToParent to true with a null parent fails at addView, so callers that attach
    // must supply the parent.
    View root = inflater.inflate(2131427508, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarCustomeBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each findViewById, so breaking out of this labelled block leaves it
    // set to the missing view's ID. getResourceName then turns that number into a readable name
    // for the NullPointerException.
    missingId: {
      id = 2131231813;
      ImageView leftIv = (ImageView) rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = 2131231816;
      TextView tvActionTitle = (TextView) rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = 2131231819;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutToolbarCustomeBinding((RelativeLayout) rootView, leftIv, tvActionTitle,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
