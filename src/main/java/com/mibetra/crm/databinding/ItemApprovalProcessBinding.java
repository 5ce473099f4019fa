/*
 * Holds direct references to the views of one approval-process item layout, so callers read fields
 * instead of searching the view tree each time. A caller either inflates the layout through one of
 * the two inflate methods or passes an existing root to bind. Both paths end in bind, which looks
 * up each required child by id and builds the object, or throws if any child is absent. The
 * references are final and set once in the constructor, and getRoot returns the ConstraintLayout
 * at the top of the layout.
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

import com.jalnedor.widget.shape.ShapeTextView;

public final class ItemApprovalProcessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ShapeTextView actionButton;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final View lineTop;

  @NonNull
  public final View lineBottom;

  @NonNull
  public final View dotView;

  @NonNull
  public final View markerView;

  /**
   * Only stores the references and does no lookups or checks itself; bind is where the presence of
   * each view is checked before this runs.
   */
  public ItemApprovalProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView iconImage, @NonNull TextView labelText,
      @NonNull ShapeTextView actionButton, @NonNull TextView timeText, @NonNull TextView nameText,
      @NonNull TextView statusText, @NonNull View lineTop, @NonNull View lineBottom,
      @NonNull View dotView, @NonNull View markerView) {
    this.rootView = rootView;
    this.labelText = labelText;
    this.actionButton = actionButton;
    this.timeText = timeText;
    this.nameText = nameText;
    this.statusText = statusText;
    this.lineTop = lineTop;
    this.lineBottom = lineBottom;
    this.dotView = dotView;
    this.markerView = markerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the inflater has no container to build layout params for the
    // root from, and the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemApprovalProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false so the inflater can build layout params for the
    // root without adding it. The returned view is then the inflated root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(2131427443, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true, since addView is called on
      // it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemApprovalProcessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the order listed, and id is updated before each one. For example, if the
    // first two views are found and the third is absent, id holds the third id when the exception
    // below is built.
    missingId: {
      id = 2131231187;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = 2131231871;
      TextView labelText = rootView.findViewById(id);
      if (labelText == null) {
        break missingId;
      }

      id = 2131231874;
      ShapeTextView actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = 2131231887;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = 2131231888;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = 2131231890;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = 2131232018;
      View lineTop = rootView.findViewById(id);
      if (lineTop == null) {
        break missingId;
      }

      id = 2131232019;
      View lineBottom = rootView.findViewById(id);
      if (lineBottom == null) {
        break missingId;
      }

      id = 2131232021;
      View dotView = rootView.findViewById(id);
      if (dotView == null) {
        break missingId;
      }

      id = 2131232022;
      View markerView = rootView.findViewById(id);
      if (markerView == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The cast throws ClassCastException if the root
      // view is not a ConstraintLayout.
      return new ItemApprovalProcessBinding((ConstraintLayout) rootView, iconImage, labelText,
          actionButton, timeText, nameText, statusText, lineTop, lineBottom, dotView, markerView);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message names
    // the view. If the id has no entry in the resources, it throws Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
