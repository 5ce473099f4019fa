/*
 * Inflates item_target_detail_new and confirms thirteen child views under a ConstraintLayout root:
 * three Barriers, six TextViews, a divider View and three further Views. bind checks them in a
 * fixed order, stops at the first one that is absent and reports its resource name. The resulting
 * object exposes the root, the divider, viewOne, viewTwo and viewThree as public fields. Both
 * inflate overloads end in bind.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class ItemTargetDetailNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Never null once bind returns, because bind constructs the object only after every lookup has
   * succeeded.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View viewOne;

  @NonNull
  public final View viewThree;

  @NonNull
  public final View viewTwo;

  /**
   * Parameter order matches the lookup order in bind: barriers, divider, text views, then viewOne,
   * viewThree and viewTwo.
   */
  public ItemTargetDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull Barrier barrier1, @NonNull Barrier barrier2,
      @NonNull View divider, @NonNull TextView one, @NonNull TextView six,
      @NonNull TextView three, @NonNull TextView two, @NonNull TextView tvActual,
      @NonNull TextView tvDifference, @NonNull View viewOne, @NonNull View viewThree,
      @NonNull View viewTwo) {
    this.rootView = rootView;
    this.divider = divider;
    this.viewOne = viewOne;
    this.viewThree = viewThree;
    this.viewTwo = viewTwo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTargetDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTargetDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams while the view stays detached; addView runs only on request
    // and then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_target_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTargetDetailNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All thirteen lookups share one id variable. For example, if the three Barriers are found but
    // the divider is not, id still holds the divider's id when the break leaves the block, so the
    // message names the divider.
    missingId: {
      id = 2131230856;
      // A view under this id that is not a Barrier throws ClassCastException on assignment rather
      // than reaching the missing-view path.
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230857;
      Barrier barrier1 = rootView.findViewById(id);
      if (barrier1 == null) {
        break missingId;
      }

      id = 2131230858;
      Barrier barrier2 = rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = 2131230869;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = 2131231787;
      TextView one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = 2131231788;
      TextView six = rootView.findViewById(id);
      if (six == null) {
        break missingId;
      }

      id = 2131231789;
      TextView three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = 2131231961;
      TextView two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      id = 2131231962;
      TextView tvActual = rootView.findViewById(id);
      if (tvActual == null) {
        break missingId;
      }

      id = 2131231968;
      TextView tvDifference = rootView.findViewById(id);
      if (tvDifference == null) {
        break missingId;
      }

      id = 2131232006;
      View viewOne = rootView.findViewById(id);
      if (viewOne == null) {
        break missingId;
      }

      id = 2131232007;
      View viewThree = rootView.findViewById(id);
      if (viewThree == null) {
        break missingId;
      }

      id = 2131232008;
      View viewTwo = rootView.findViewById(id);
      if (viewTwo == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout; any other root type throws ClassCastException
      // even after all thirteen lookups pass.
      return new ItemTargetDetailNewBinding((ConstraintLayout) rootView, barrier, barrier1, barrier2,
          divider, one, six, three, two, tvActual, tvDifference, viewOne, viewThree, viewTwo);
    }
    // getResourceName throws Resources.NotFoundException if id has no entry in the app's
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
