/*
 * Binds the dialog_common_not_visible layout: ten TextViews, an ImageView, three ConstraintLayout
 * Groups and three Barriers. Either inflate overload creates the tree and passes its root to bind.
 * bind then looks up all seventeen children in a fixed order and throws at the first missing one.
 * Only the text views, the icon and the groups get fields; the barriers must exist for bind to
 * succeed but are not kept. Callers show or hide related views through the groups rather than one
 * view at a time.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.mibetra.crm.R;

public final class DialogCommonNotVisibleBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  @NonNull
  public final TextView thirdTextView;

  @NonNull
  public final TextView fourthTextView;

  @NonNull
  public final ImageView iconImageView;

  @NonNull
  public final TextView fifthTextView;

  @NonNull
  public final TextView sixthTextView;

  /**
   * A ConstraintLayout Group sets the visibility of every view it references, so changing it shows
   * or hides a set of views together.
   */
  @NonNull
  public final Group firstGroup;

  @NonNull
  public final Group secondGroup;

  @NonNull
  public final Group thirdGroup;

  @NonNull
  public final TextView seventhTextView;

  @NonNull
  public final TextView eighthTextView;

  @NonNull
  public final TextView ninthTextView;

  @NonNull
  public final TextView tenthTextView;

  /**
   * Parameters follow the order of lookups in bind; the three Barrier arguments are accepted but
   * not assigned to any field.
   */
  public DialogCommonNotVisibleBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView,
      @NonNull Barrier barrier, @NonNull Barrier barrier2, @NonNull Barrier barrier3,
      @NonNull TextView thirdTextView, @NonNull TextView fourthTextView,
      @NonNull ImageView iconImageView, @NonNull TextView fifthTextView,
      @NonNull TextView sixthTextView, @NonNull Group firstGroup, @NonNull Group secondGroup,
      @NonNull Group thirdGroup, @NonNull TextView seventhTextView,
      @NonNull TextView eighthTextView, @NonNull TextView ninthTextView,
      @NonNull TextView tenthTextView) {
    this.rootView = rootView;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
    this.thirdTextView = thirdTextView;
    this.fourthTextView = fourthTextView;
    this.iconImageView = iconImageView;
    this.fifthTextView = fifthTextView;
    this.sixthTextView = sixthTextView;
    this.firstGroup = firstGroup;
    this.secondGroup = secondGroup;
    this.thirdGroup = thirdGroup;
    this.seventhTextView = seventhTextView;
    this.eighthTextView = eighthTextView;
    this.ninthTextView = ninthTextView;
    this.tenthTextView = tenthTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonNotVisibleBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonNotVisibleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout root unattached; attaching happens only when attachToParent is true, and
    // then parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_common_not_visible, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonNotVisibleBinding bind(@NonNull View rootView) {
    int id;
    // Each of the seventeen lookups stores its ID in id first, so a null result that breaks out
    // leaves id naming the first missing view.
    missingId: {
      id = 2131230840;
      TextView firstTextView = (TextView) rootView.findViewById(id);
      if (firstTextView == null) {
        break missingId;
      }

      id = 2131230841;
      TextView secondTextView = (TextView) rootView.findViewById(id);
      if (secondTextView == null) {
        break missingId;
      }

      // The three barriers are checked here only for presence; a layout without any one of them
      // makes bind throw.
      id = 2131230853;
      Barrier barrier = (Barrier) rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = 2131230854;
      Barrier barrier2 = (Barrier) rootView.findViewById(id);
      if (barrier2 == null) {
        break missingId;
      }

      id = 2131230855;
      Barrier barrier3 = (Barrier) rootView.findViewById(id);
      if (barrier3 == null) {
        break missingId;
      }

      id = 2131230913;
      TextView thirdTextView = (TextView) rootView.findViewById(id);
      if (thirdTextView == null) {
        break missingId;
      }

      id = 2131230914;
      TextView fourthTextView = (TextView) rootView.findViewById(id);
      if (fourthTextView == null) {
        break missingId;
      }

      id = 2131230987;
      ImageView iconImageView = (ImageView) rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = 2131231021;
      TextView fifthTextView = (TextView) rootView.findViewById(id);
      if (fifthTextView == null) {
        break missingId;
      }

      id = 2131231022;
      TextView sixthTextView = (TextView) rootView.findViewById(id);
      if (sixthTextView == null) {
        break missingId;
      }

      id = 2131231120;
      // The cast throws ClassCastException if the view under this ID is not a ConstraintLayout
      // Group.
      Group firstGroup = (Group) rootView.findViewById(id);
      if (firstGroup == null) {
        break missingId;
      }

      id = 2131231121;
      Group secondGroup = (Group) rootView.findViewById(id);
      if (secondGroup == null) {
        break missingId;
      }

      id = 2131231122;
      Group thirdGroup = (Group) rootView.findViewById(id);
      if (thirdGroup == null) {
        break missingId;
      }

      id = 2131231132;
      TextView seventhTextView = (TextView) rootView.findViewById(id);
      if (seventhTextView == null) {
        break missingId;
      }

      id = 2131231133;
      TextView eighthTextView = (TextView) rootView.findViewById(id);
      if (eighthTextView == null) {
        break missingId;
      }

      id = 2131231426;
      TextView ninthTextView = (TextView) rootView.findViewById(id);
      if (ninthTextView == null) {
        break missingId;
      }

      // The last lookup reads its ID from Butter Knife's R class, so the layout view must carry
      // that library's title ID.
      id = butterknife.R.id.title;
      TextView tenthTextView = (TextView) rootView.findViewById(id);
      if (tenthTextView == null) {
        break missingId;
      }

      // Everything was found. The root must be a ConstraintLayout for this cast, and the barriers
      // are passed in even though no field keeps them.
      return new DialogCommonNotVisibleBinding((ConstraintLayout) rootView, firstTextView,
          secondTextView, barrier, barrier2, barrier3, thirdTextView, fourthTextView, iconImageView,
          fifthTextView, sixthTextView, firstGroup, secondGroup, thirdGroup, seventhTextView,
          eighthTextView, ninthTextView, tenthTextView);
    }
    // Reached only through a break. getResourceName gives the readable name of the missing ID, or
    // throws Resources.NotFoundException if these resources do not know that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
