/*
 * Binds the views of the dialog_drop_down_multiple layout to typed fields, with the list held in a
 * MaxHeightRecyclerView. inflate builds the tree and passes it to bind. bind finds each required
 * child by id in order and throws on the first one missing. Otherwise it builds the binding around
 * the root ConstraintLayout, which getRoot hands back to the code showing the dialog.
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

public final class DialogDropDownMultipleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MaxHeightRecyclerView recyclerView;

  /**
   * Filled from the view whose id is shapeTextView, not from the id named textView.
   */
  @NonNull
  public final TextView textView;

  /**
   * Filled from the view whose id is textView, so this field and the one above each take the
   * other's id name.
   */
  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final View dividerView;

  /**
   * bind looks this up by its own id, bottomView, and the view must exist or bind throws.
   */
  @NonNull
  public final View bottomView;

  public DialogDropDownMultipleBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull MaxHeightRecyclerView recyclerView,
      @NonNull TextView textView, @NonNull TextView subtitleView, @NonNull View dividerView,
      @NonNull View bottomView, @NonNull ShapeConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.textView = textView;
    this.subtitleView = subtitleView;
    this.dividerView = dividerView;
    this.bottomView = bottomView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropDownMultipleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropDownMultipleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false gives the root the parent's LayoutParams without attaching it.
    // A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.dialog_drop_down_multiple, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropDownMultipleBinding bind(@NonNull View rootView) {
    int id;
    // A break at any missing view jumps past the constructor call, with id still set to that
    // view's id for the error message.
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

      id = R.id.shapeTextView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView subtitleView = (TextView) rootView.findViewById(id);
      if (subtitleView == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.bottomView;
      View bottomView = rootView.findViewById(id);
      if (bottomView == null) {
        break missingId;
      }

      // rootLayout is a descendant found under rootView, separate from the root itself. It must be
      // present and be a ShapeConstraintLayout for bind to succeed.
      id = R.id.rootLayout;
      ShapeConstraintLayout rootLayout = (ShapeConstraintLayout) rootView.findViewById(id);
      if (rootLayout == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout, or bind throws
      // ClassCastException.
      return new DialogDropDownMultipleBinding((ConstraintLayout) rootView, imageView,
          recyclerView, textView, subtitleView, dividerView, bottomView, rootLayout);
    }
    // The message carries the resource name of the first missing id, such as the name for
    // R.id.bottomView when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
