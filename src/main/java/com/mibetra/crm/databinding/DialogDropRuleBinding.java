/*
 * Binds the views of the dialog_drop_rule layout, whose root element is itself a
 * ShapeConstraintLayout. inflate builds the tree and passes it to bind. bind checks that the
 * image, the shape text and the five text views all exist, and throws naming the first id it
 * cannot find. Once all are present it builds the binding, and getRoot returns the root with its
 * ShapeConstraintLayout type.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalnedor.widget.shape.ShapeConstraintLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.mibetra.crm.R;

public final class DialogDropRuleBinding implements ViewBinding {
  @NonNull
  public final ShapeConstraintLayout rootView;

  @NonNull
  public final ImageView imageView;

  /**
   * bind casts the view found under R.id.shapeTextView to ShapeTextView, so that element in the
   * layout must have that type.
   */
  @NonNull
  public final ShapeTextView shapeTextView;

  public DialogDropRuleBinding(@NonNull ShapeConstraintLayout rootView,
      @NonNull ImageView imageView, @NonNull ShapeTextView shapeTextView, @NonNull TextView tv1,
      @NonNull TextView tv11, @NonNull TextView tv12, @NonNull TextView tv13,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.shapeTextView = shapeTextView;
  }

  @Override
  @NonNull
  public ShapeConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDropRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDropRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent only for LayoutParams, and attaches the root by hand when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_drop_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDropRuleBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go in the order imageView, shapeTextView, tv1, tv11, tv12, tv13 and then textView,
    // and the first null breaks out with id still set to it.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = (ImageView) rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.shapeTextView;
      ShapeTextView shapeTextView = (ShapeTextView) rootView.findViewById(id);
      if (shapeTextView == null) {
        break missingId;
      }

      // The four tv ids and textView must all be in the layout; if tv12 is absent, bind stops at
      // that lookup and the exception names tv12.
      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = (TextView) rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = (TextView) rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv13;
      TextView tv13 = (TextView) rootView.findViewById(id);
      if (tv13 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = (TextView) rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ShapeConstraintLayout, or bind throws
      // ClassCastException instead of returning a binding.
      return new DialogDropRuleBinding((ShapeConstraintLayout) rootView, imageView, shapeTextView,
          tv1, tv11, tv12, tv13, textView);
    }
    // getResourceName turns the integer id into a readable resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
