/*
 * Wraps a ConstraintLayout-rooted layout with an EditText, a MaxHeightRecyclerView, three
 * TextViews and a toolbar, exposing each as a final field. Callers get an instance from either
 * inflate overload or from bind on an existing view. bind checks the six children in a fixed
 * order, fails on the first absent one with a named exception, and otherwise hands all of them to
 * the constructor.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

public final class ActivityNewBlockClientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSave;

  @NonNull
  public final EditText etBlockClient;

  @NonNull
  public final MaxHeightRecyclerView listClient;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final LayoutToolbarCustomeBinding toolbar;

  public ActivityNewBlockClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnSave, @NonNull EditText etBlockClient,
      @NonNull MaxHeightRecyclerView listClient, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull LayoutToolbarCustomeBinding toolbar) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etBlockClient = etBlockClient;
    this.listClient = listClient;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewBlockClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewBlockClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here, and the view is added to it below only
    // when requested.
    View root = inflater.inflate(2131427378, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewBlockClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast accepts TextView or any subclass of it, so the view with this ID may be a more
      // specific widget.
      TextView btnSave = (TextView) rootView.findViewById(2131231005);
      if (btnSave == null) {
        id = 2131231005;
        break missingId;
      }

      EditText etBlockClient = (EditText) rootView.findViewById(2131231057);
      if (etBlockClient == null) {
        id = 2131231057;
        break missingId;
      }

      // The cast requires the custom MaxHeightRecyclerView type; a plain RecyclerView with this ID
      // throws ClassCastException rather than the missing-view exception.
      MaxHeightRecyclerView listClient = (MaxHeightRecyclerView) rootView.findViewById(2131231584);
      if (listClient == null) {
        id = 2131231584;
        break missingId;
      }

      TextView tvName = (TextView) rootView.findViewById(2131231710);
      if (tvName == null) {
        id = 2131231710;
        break missingId;
      }

      TextView tvPhone = (TextView) rootView.findViewById(2131231790);
      if (tvPhone == null) {
        id = 2131231790;
        break missingId;
      }

      // The toolbar is checked last here, so with both tvName and toolbar absent, only tvName is
      // reported.
      View toolbar = rootView.findViewById(2131231807);
      if (toolbar == null) {
        id = 2131231807;
        break missingId;
      }
      // The toolbar is wrapped only after every other view has been found, just before the holder
      // is built.
      LayoutToolbarCustomeBinding binding_toolbar = LayoutToolbarCustomeBinding.bind(toolbar);

      return new ActivityNewBlockClientBinding((ConstraintLayout) rootView, btnSave, etBlockClient,
          listClient, tvName, tvPhone, binding_toolbar);
    }
    // Every break lands here with id set to the first missing view's ID; the thrown message joins
    // the fixed prefix with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
