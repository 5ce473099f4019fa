/*
 * Binds a popup layout rooted in a ConstraintLayout that contains a title, a MaxHeightRecyclerView
 * list, a label, an EditText input and two plain views. inflate builds the tree and calls bind,
 * which checks the children in a fixed order and throws with the first missing view's resource
 * name. Unlike the other lookups, the input's ID comes from the imported R class rather than a
 * numeric literal, so its value depends on that class.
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

import butterknife.R;

import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

public final class PopupwindowTitleBinding implements ViewBinding {
  /**
   * rootView and the six child fields are final and set once by the constructor, so a binding
   * keeps pointing at the tree it was built from.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View footer;

  @NonNull
  public final EditText input;

  @NonNull
  public final View line;

  @NonNull
  public final TextView title;

  @NonNull
  public final MaxHeightRecyclerView list;

  @NonNull
  public final TextView label;

  /**
   * Parameter order (title, list, label, input, line, footer) differs from field order.
   * Positional callers must follow the parameters.
   */
  public PopupwindowTitleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull MaxHeightRecyclerView list, @NonNull TextView label, @NonNull EditText input,
      @NonNull View line, @NonNull View footer) {
    this.rootView = rootView;
    this.footer = footer;
    this.input = input;
    this.line = line;
    this.title = title;
    this.list = list;
    this.label = label;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupwindowTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupwindowTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null, as the one-argument overload passes. With
    // it true, a parent is required for addView.
    View root = inflater.inflate(2131427589, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupwindowTitleBinding bind(@NonNull View rootView) {
    int id;
    // Because id is set before each findViewById, a break from this block carries the failing ID
    // out to getResourceName. The check order is title, list, label, input, line, footer, and it
    // decides which view is reported when several are missing.
    missingId: {
      id = 2131231588;
      TextView title = (TextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = 2131231605;
      MaxHeightRecyclerView list = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = 2131231714;
      TextView label = (TextView) rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      id = R.id.text;
      EditText input = (EditText) rootView.findViewById(id);
      if (input == null) {
        break missingId;
      }

      // line and footer are plain Views: any view type with these IDs passes, and only their
      // presence is checked.
      id = 2131232006;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = 2131232007;
      View footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      return new PopupwindowTitleBinding((ConstraintLayout) rootView, title, list, label, input,
          line, footer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
