/*
 * Binds a search toolbar rooted in a LinearLayout that must contain an action text view and a
 * ClearableEditText input. inflate creates the tree from its layout resource and calls bind, which
 * checks both children and throws, naming the first missing ID. getRoot hands back the
 * LinearLayout itself.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.widget.ClearableEditText;

public final class LayoutToolbarSearchBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LayoutToolbarSearchBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layout, @NonNull TextView tvAction, @NonNull ClearableEditText etInput) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here the parent only shapes the root's layout parameters. The root is attached below only
    // when attachToParent is true.
    View root = inflater.inflate(2131427510, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarSearchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to LinearLayout without a lookup, so a different root type throws
      // ClassCastException before the ID checks start.
      LinearLayout layout = (LinearLayout) rootView;

      id = 2131231814;
      TextView tvAction = (TextView) rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = 2131231815;
      ClearableEditText etInput = (ClearableEditText) rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      return new LayoutToolbarSearchBinding((LinearLayout) rootView, layout, tvAction, etInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
