/*
 * Binds the empty-state layout from R.layout.layout_empty and exposes its root and two text views
 * as fields. inflate builds the hierarchy and passes it to bind. bind looks up four views by ID in
 * order and throws a NullPointerException naming the first one that is missing.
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

import com.mibetra.crm.R;

public final class LayoutEmptyBinding implements ViewBinding {
   @NonNull
   public final RelativeLayout rootView;

   @NonNull
   public final TextView bgAddressBook;

   @NonNull
   public final TextView titleText;

   public LayoutEmptyBinding(@NonNull RelativeLayout rootView, @NonNull TextView bgAddressBook,
       @NonNull TextView coaCmp, @NonNull ImageView imgView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bgAddressBook = bgAddressBook;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false gives the root layout params suited to
    // parent while keeping root as the inflated layout; attachment happens below only if
    // requested.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first null and leave its ID in id for the message after the block; a
    // successful pass returns from inside the block.
    missingId: {
      id = 2131231064;
      TextView bgAddressBook = rootView.findViewById(id);
      if (bgAddressBook == null) {
        break missingId;
      }

      id = 2131231065;
      TextView coaCmp = rootView.findViewById(id);
      if (coaCmp == null) {
        break missingId;
      }

      id = 2131231066;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = 2131231074;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a RelativeLayout, even after
      // every lookup has succeeded.
      return new LayoutEmptyBinding((RelativeLayout) rootView, bgAddressBook, coaCmp, imgView,
          titleText);
    }
    // Turns the failed ID into its resource name so the message shows a name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
