/*
 * Inflates item_target_detail_top, whose root is a LinearLayout, and checks for nine children:
 * three LinearLayouts and six TextViews. The binding is built only after all nine are found, and
 * it holds the root. Either inflate overload routes through bind.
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

import com.mibetra.crm.R;

public final class ItemTargetDetailTopBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Parameter order follows the lookups in bind, which calls this constructor only after all nine
   * succeed.
   */
  public ItemTargetDetailTopBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llFh,
      @NonNull LinearLayout llJh, @NonNull LinearLayout llLl, @NonNull TextView one,
      @NonNull TextView six, @NonNull TextView three, @NonNull TextView two,
      @NonNull TextView tvFh, @NonNull TextView tvJh) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetDetailTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetDetailTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated against parent for LayoutParams but not attached; attachToParent true
    // then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_target_detail_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetDetailTopBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The checks run llFh, llJh and llLl, then the six TextViews. If two views are missing, the
    // error names whichever comes first in this order.
    missingId: {
      id = 2131231364;
      LinearLayout llFh = rootView.findViewById(id);
      if (llFh == null) {
        break missingId;
      }

      id = 2131231365;
      LinearLayout llJh = rootView.findViewById(id);
      if (llJh == null) {
        break missingId;
      }

      id = 2131231366;
      LinearLayout llLl = rootView.findViewById(id);
      if (llLl == null) {
        break missingId;
      }

      id = 2131231959;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = 2131231960;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = 2131231961;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = 2131231962;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      id = 2131231967;
      TextView tvFh = rootView.findViewById(id);
      if (tvFh == null) {
        break missingId;
      }

      id = 2131231968;
      TextView tvJh = rootView.findViewById(id);
      if (tvJh == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; a different root type throws ClassCastException here.
      return new ItemTargetDetailTopBinding((LinearLayout) rootView, llFh, llJh, llLl, one, six,
          three, two, tvFh, tvJh);
    }
    // The message carries the full resource name of the first id that was not found, in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
