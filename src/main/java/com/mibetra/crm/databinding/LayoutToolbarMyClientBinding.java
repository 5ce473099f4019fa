/*
 * Binds a toolbar layout whose root is a ConstraintLayout and which holds a left image, an action
 * title, a delete image, a next text, a title and a save text. inflate creates the view tree and
 * passes it to bind. bind looks up each child in turn and either returns a binding holding all of
 * them or throws, naming the first one missing. The left-image, action-title and title lookups use
 * the same three IDs that LayoutToolbarCustomeBinding looks up, so code working on those fields
 * finds matching views here.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutToolbarMyClientBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * layout refers to the same object as rootView, because bind fills both from the one root view.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final ImageView leftIv;

  @NonNull
  public final TextView tvActionTitle;

  @NonNull
  public final ImageView tvDel;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvSave;

  public LayoutToolbarMyClientBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layout, @NonNull ImageView leftIv,
      @NonNull TextView tvActionTitle, @NonNull ImageView tvDel, @NonNull TextView tvNext,
      @NonNull TextView tvTitle, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.layout = layout;
    this.leftIv = leftIv;
    this.tvActionTitle = tvActionTitle;
    this.tvDel = tvDel;
    this.tvNext = tvNext;
    this.tvTitle = tvTitle;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutToolbarMyClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutToolbarMyClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is fine when attachToParent is false, as the single-argument overload passes.
    // Attaching requires a real parent because addView is called on it.
    View root = inflater.inflate(2131427509, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutToolbarMyClientBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // layout needs no lookup because the root is cast directly. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException before any ID is checked.
      ConstraintLayout layout = (ConstraintLayout) rootView;

      id = 2131231813;
      ImageView leftIv = (ImageView) rootView.findViewById(id);
      if (leftIv == null) {
        break missingId;
      }

      id = 2131231816;
      TextView tvActionTitle = (TextView) rootView.findViewById(id);
      if (tvActionTitle == null) {
        break missingId;
      }

      id = 2131231817;
      ImageView tvDel = (ImageView) rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = 2131231818;
      TextView tvNext = (TextView) rootView.findViewById(id);
      if (tvNext == null) {
        break missingId;
      }

      id = 2131231819;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = 2131231820;
      TextView tvSave = (TextView) rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      return new LayoutToolbarMyClientBinding((ConstraintLayout) rootView, layout, leftIv,
          tvActionTitle, tvDel, tvNext, tvTitle, tvSave);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
