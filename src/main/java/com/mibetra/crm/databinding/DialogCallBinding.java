/*
 * Binds the dialog_call layout to typed fields for its text views. inflate builds the tree and
 * passes the root to bind, which finds seven views by ID in a fixed order and throws at the first
 * one missing. The barrier, content and title IDs come from the R classes of other libraries or
 * the app package, not from literal numbers, so the layout must use those exact ID names. The
 * barrier and textView6 must be present for bind to succeed, yet the binding exposes only the five
 * text views and the root.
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

public final class DialogCallBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView contentTextView;

  @NonNull
  public final TextView subtitleTextView;

  @NonNull
  public final TextView valueTextView;

  @NonNull
  public final TextView actionTextView;

  /**
   * Parameter order matches the lookup order in bind, so the arguments line up with the views
   * found there.
   */
  public DialogCallBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull TextView firstTextView, @NonNull TextView contentTextView,
      @NonNull TextView subtitleTextView, @NonNull TextView textView6,
      @NonNull TextView valueTextView, @NonNull TextView actionTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.contentTextView = contentTextView;
    this.subtitleTextView = subtitleTextView;
    this.valueTextView = valueTextView;
    this.actionTextView = actionTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose; addView below does the attaching, and throws on a null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks here with id still set, so the message below names the exact view
    // that was missing.
    missingId: {
      // This ID comes from the Material library's R class, so the layout's barrier must use that
      // ID name.
      id = com.google.android.material.R.id.barrier;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230884;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      // The title ID below comes from another library's R class. The layout's views must carry
      // matching IDs, or bind throws.
      id = R.id.content;
      TextView contentTextView = (TextView) rootView.findViewById(id);
      if (contentTextView == null) {
        break missingId;
      }

      id = 2131231470;
      TextView subtitleTextView = (TextView) rootView.findViewById(id);
      if (subtitleTextView == null) {
        break missingId;
      }

      id = 2131231471;
      // Looked up only to confirm it exists; a missing view with this ID still makes bind throw.
      TextView textView6 = (TextView) rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      id = 2131231714;
      TextView valueTextView = (TextView) rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // This ID is read from Butter Knife's R class, so the view that fills actionTextView must
      // carry that title ID.
      id = butterknife.R.id.title;
      TextView actionTextView = (TextView) rootView.findViewById(id);
      if (actionTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new DialogCallBinding((ConstraintLayout) rootView, barrier, firstTextView,
          contentTextView, subtitleTextView, textView6, valueTextView, actionTextView);
    }
    // Error path: the resource name of the missing ID goes into the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
