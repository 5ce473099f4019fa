/*
 * Binds a layout whose root is a single TextView, so no child lookup is needed. bind checks for
 * null, casts the root and passes it as both constructor arguments. The inflate overloads create
 * the view and route it through bind.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import java.util.Objects;

public final class ItemCallPhoneDialogBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  public ItemCallPhoneDialogBinding(@NonNull TextView rootView,
      @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCallPhoneDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated TextView, not the parent, reaches bind and its
    // cast.
    View root = inflater.inflate(2131427448, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCallPhoneDialogBinding bind(@NonNull View rootView) {
    // A null root fails here with a message naming rootView, before the cast runs. A root that is
    // not a TextView fails at the cast with ClassCastException.
    Objects.requireNonNull(rootView, "rootView");

    // The root view is itself the only text view of this layout.
    TextView titleText = (TextView) rootView;

    return new ItemCallPhoneDialogBinding(titleText, titleText);
  }
}
