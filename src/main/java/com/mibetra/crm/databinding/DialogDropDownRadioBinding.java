/*
 * Binds the views of the dialog_drop_down_radio layout to typed fields: an icon, a height-limited
 * list, a text view and a divider. inflate builds the tree and then calls bind. bind checks the
 * required ids in a fixed order and throws on the first one not found. When all are present it
 * wraps the root ConstraintLayout, which getRoot returns.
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

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.MaxHeightRecyclerView;

public final class DialogDropDownRadioBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  @NonNull
  public final TextView textView;

  /**
   * Holds the view bind finds under R.id.bottomView. No id named dividerView is looked up for this
   * layout, so renaming bottomView in the layout changes what this field refers to.
   */
  @NonNull
  public final View dividerView;

  public DialogDropDownRadioBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView textView, @NonNull View dividerView,
      @NonNull ShapeConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.dividerView = dividerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropDownRadioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropDownRadioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; the root is attached by addView when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drop_down_radio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropDownRadioBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run as imageView, recyclerView, textView, bottomView and then rootLayout. A
    // break at the first null skips the rest and leaves id naming that view.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      MaxHeightRecyclerView recyclerView = (MaxHeightRecyclerView) rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root layout's ShapeConstraintLayout child must also exist, or bind fails before any
      // binding is built.
      id = R.id.rootLayout;
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout for this cast, or bind throws
      // ClassCastException.
      return new DialogDropDownRadioBinding((ConstraintLayout) rootView, imageView, recyclerView,
          textView, dividerView, rootLayout);
    }
    // Converts the failing id to its resource name so the NullPointerException states which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
