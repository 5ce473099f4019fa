/*
 * Binds the activity_client_filter_define layout to typed final fields: a ConstraintLayout root
 * with a selection list, a toolbar include and a confirm text. Both inflate overloads end in bind.
 * bind resolves the IDs in order and throws with the name of the first one missing.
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

public final class ActivityClientFilterDefineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  @NonNull
  public final TextView confirmText;

  public ActivityClientFilterDefineBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull LayoutToolbarCustomeBinding toolbar,
      @NonNull TextView confirmText) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.confirmText = confirmText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClientFilterDefineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClientFilterDefineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated with attachment off and then added by hand, so attachToParent set to
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_client_filter_define, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClientFilterDefineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order is rv_select, toolbar, tv_confirm. If the toolbar is absent, tv_confirm is never
      // looked up and the message names toolbar.
      id = R.id.rv_select;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar's root view is wrapped in its own nested binding.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      id = R.id.tv_confirm;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, otherwise ClassCastException is thrown.
      return new ActivityClientFilterDefineBinding((ConstraintLayout) rootView, recyclerView,
          binding_toolbar, confirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
