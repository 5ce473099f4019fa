/*
 * Binds the client_group_condition layout, a ConstraintLayout holding a condition RecyclerView and
 * a title TextView, to typed fields. inflate creates the tree and calls bind; bind looks up both
 * children and throws a NullPointerException naming the first one that is missing.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class ClientGroupConditionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView conditionRecyclerView;

  @NonNull
  public final TextView titleTextView;

  public ClientGroupConditionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView conditionRecyclerView, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.conditionRecyclerView = conditionRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ClientGroupConditionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params here; attaching is a separate step, so bind
    // always receives the inflated root itself.
    View root = inflater.inflate(R.layout.client_group_condition, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ClientGroupConditionBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path below can report exactly which ID was not
    // found.
    missingId: {
      id = 2131231615;
      RecyclerView conditionRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (conditionRecyclerView == null) {
        break missingId;
      }

      id = 2131231861;
      TextView titleTextView = (TextView) rootView.findViewById(id);
      if (titleTextView == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout; the cast fails otherwise.
      return new ClientGroupConditionBinding((ConstraintLayout) rootView, conditionRecyclerView,
          titleTextView);
    }
    // Only reached on a failed lookup; converts the stored ID to its resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
