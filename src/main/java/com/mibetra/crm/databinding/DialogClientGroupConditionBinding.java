/*
 * Binds the dialog_client_group_condition layout, which holds an icon ImageView and a condition
 * RecyclerView, to typed fields. inflate builds the tree and calls bind. bind resolves the icon
 * first, then the list, and throws a NullPointerException naming whichever it cannot find first.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class DialogClientGroupConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView iconImageView;

  /**
   * The list of conditions; its adapter and layout manager are not set here and must be attached
   * by the code using this binding.
   */
  @NonNull
  public final RecyclerView conditionRecyclerView;

  public DialogClientGroupConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImageView, @NonNull RecyclerView conditionRecyclerView) {
    this.rootView = rootView;
    this.iconImageView = iconImageView;
    this.conditionRecyclerView = conditionRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; a given parent only shapes layout params, and addView
    // below attaches when requested.
    View root = inflater.inflate(R.layout.dialog_client_group_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClientGroupConditionBinding bind(@NonNull View rootView) {
    int id;
    // Storing each ID in id before its lookup is what lets the exception below report the right
    // resource.
    missingId: {
      id = 2131231176;
      ImageView iconImageView = (ImageView) rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = 2131231608;
      RecyclerView conditionRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (conditionRecyclerView == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new DialogClientGroupConditionBinding((ConstraintLayout) rootView, iconImageView,
          conditionRecyclerView);
    }
    // Only reached via break; the ID becomes its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
