/*
 * Validates a LinearLayout-rooted layout by requiring ten child views (a FrameLayout, a
 * RecyclerView, an XTabLayout, and alternating TextViews and LinearLayouts) and keeps the root.
 * Inflation and direct binding both run through bind. bind looks the children up in a fixed order
 * and stops at the first one absent, throwing an exception that names it. getRoot returns the
 * stored root.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.crm.R;

public final class ActivityTelephoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public ActivityTelephoneBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout content,
      @NonNull TextView startTime, @NonNull LinearLayout startTimeLl, @NonNull TextView stopTime,
      @NonNull LinearLayout stopTimeLl, @NonNull LinearLayout telephoneDetail,
      @NonNull RecyclerView telephoneRc, @NonNull XTabLayout telephoneTab,
      @NonNull TextView timeSwitch, @NonNull LinearLayout timeSwitchLl) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTelephoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout parameters; the root is added to it below, and only when
    // attachToParent is true.
    View root = inflater.inflate(2131427388, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTelephoneBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup records its ID and breaks out of this block, so the return below runs only
    // when all ten views are present.
    missingId: {
      // This lookup takes its ID from the R class, while the others use literal integers. The
      // missing-view path handles both kinds of ID in the same way.
      FrameLayout content = (FrameLayout) rootView.findViewById(R.id.content);
      if (content == null) {
        id = R.id.content;
        break missingId;
      }

      // Each TextView lookup is followed by the LinearLayout looked up next. The casts are checked
      // separately, so swapping the types of the two views makes the cast throw
      // ClassCastException.
      TextView startTime = (TextView) rootView.findViewById(2131231460);
      if (startTime == null) {
        id = 2131231460;
        break missingId;
      }

      LinearLayout startTimeLl = (LinearLayout) rootView.findViewById(2131231461);
      if (startTimeLl == null) {
        id = 2131231461;
        break missingId;
      }

      TextView stopTime = (TextView) rootView.findViewById(2131231462);
      if (stopTime == null) {
        id = 2131231462;
        break missingId;
      }

      LinearLayout stopTimeLl = (LinearLayout) rootView.findViewById(2131231463);
      if (stopTimeLl == null) {
        id = 2131231463;
        break missingId;
      }

      LinearLayout telephoneDetail = (LinearLayout) rootView.findViewById(2131231464);
      if (telephoneDetail == null) {
        id = 2131231464;
        break missingId;
      }

      RecyclerView telephoneRc = (RecyclerView) rootView.findViewById(2131231605);
      if (telephoneRc == null) {
        id = 2131231605;
        break missingId;
      }

      // The tab strip must be an XTabLayout. A different tab widget with this ID fails the cast,
      // not the null check.
      XTabLayout telephoneTab = (XTabLayout) rootView.findViewById(2131231722);
      if (telephoneTab == null) {
        id = 2131231722;
        break missingId;
      }

      TextView timeSwitch = (TextView) rootView.findViewById(2131231752);
      if (timeSwitch == null) {
        id = 2131231752;
        break missingId;
      }

      LinearLayout timeSwitchLl = (LinearLayout) rootView.findViewById(2131231753);
      if (timeSwitchLl == null) {
        id = 2131231753;
        break missingId;
      }

      // The root is cast to LinearLayout here, after all children are found, so a wrong root type
      // surfaces only at this point.
      return new ActivityTelephoneBinding((LinearLayout) rootView, content, startTime, startTimeLl,
          stopTime, stopTimeLl, telephoneDetail, telephoneRc, telephoneTab, timeSwitch, timeSwitchLl
         );
    }
    // Example: with timeSwitch absent, id holds its ID; timeSwitchLl is never checked, and the
    // message names timeSwitch through getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
