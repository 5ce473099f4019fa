/*
 * Binds a contract row layout whose ConstraintLayout root must hold nine children of mixed types:
 * a Barrier, two ImageViews, two plain Views and four TextViews. bind finds them one by one and
 * stops at the first absent id; otherwise it constructs the binding. Callers can read the root and
 * the two divider views from the fields. Both inflate overloads build the tree and end in bind, so
 * each route gets the same checks.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.R;

public final class ItemClientAssistContractBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View dividerTop;

  @NonNull
  public final View dividerBottom;

  /**
   * Stores the root and both dividers; the other arguments are views that bind has already
   * checked.
   */
  public ItemClientAssistContractBinding(@NonNull ConstraintLayout rootView,
      @NonNull Barrier barrier, @NonNull ImageView icon, @NonNull View dividerTop,
      @NonNull View dividerBottom, @NonNull ImageView monthAction, @NonNull TextView numbersText,
      @NonNull TextView titleText, @NonNull TextView valueText, @NonNull TextView moneyText) {
    this.rootView = rootView;
    this.dividerTop = dividerTop;
    this.dividerBottom = dividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientAssistContractBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the row detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientAssistContractBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the inflated row; the parent only supplies
    // layout params.
    View root = inflater.inflate(2131427451, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientAssistContractBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The barrier id comes from the Material Components R class imported above, not from the
      // app's own resources.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131231003;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // dividerTop is looked up under the guideline id from that same R class, so a layout without
      // a view carrying that id fails the bind at this step.
      id = R.id.guideline;
      View dividerTop = rootView.findViewById(id);
      if (dividerTop == null) {
        break missingId;
      }

      id = 2131231127;
      View dividerBottom = rootView.findViewById(id);
      if (dividerBottom == null) {
        break missingId;
      }

      id = 2131231164;
      ImageView monthAction = rootView.findViewById(id);
      if (monthAction == null) {
        break missingId;
      }

      id = 2131231217;
      TextView numbersText = rootView.findViewById(id);
      if (numbersText == null) {
        break missingId;
      }

      id = 2131231218;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = 2131231219;
      TextView valueText = rootView.findViewById(id);
      if (valueText == null) {
        break missingId;
      }

      id = 2131231220;
      TextView moneyText = rootView.findViewById(id);
      if (moneyText == null) {
        break missingId;
      }

      // Reached only when all nine ids resolve. The root cast throws ClassCastException if the
      // root is another kind of view.
      return new ItemClientAssistContractBinding((ConstraintLayout) rootView, barrier, icon,
          dividerTop, dividerBottom, monthAction, numbersText, titleText, valueText, moneyText);
    }
    // Builds the error text from the resource name of whichever id caused the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
