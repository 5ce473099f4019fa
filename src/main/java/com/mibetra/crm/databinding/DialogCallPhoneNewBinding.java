/*
 * Binds the dialog_call_phone_new layout and exposes its root and divider. inflate creates the
 * tree and passes the root to bind. bind also requires a RecyclerView and a note TextView to
 * exist, and throws at the first of the three views it cannot find.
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

public final class DialogCallPhoneNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * Receives all three views found by bind, but stores only the root and the divider in fields.
   */
  public DialogCallPhoneNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView contentRecyclerView, @NonNull TextView noteTextView,
      @NonNull View divider) {
    this.rootView = rootView;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCallPhoneNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCallPhoneNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root; attaching, if asked,
    // happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_call_phone_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCallPhoneNewBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so breaking out on null leaves it pointing at the
    // missing view.
    missingId: {
      id = 2131231583;
      // Checked for presence so bind fails on a layout without it, even though no field keeps it.
      RecyclerView contentRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (contentRecyclerView == null) {
        break missingId;
      }

      id = 2131231791;
      TextView noteTextView = (TextView) rootView.findViewById(id);
      if (noteTextView == null) {
        break missingId;
      }

      id = 2131232006;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout at the top of the layout.
      return new DialogCallPhoneNewBinding((ConstraintLayout) rootView, contentRecyclerView,
          noteTextView, divider);
    }
    // Runs only after a break; names the missing resource in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
