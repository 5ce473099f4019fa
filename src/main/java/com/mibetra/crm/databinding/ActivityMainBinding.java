/*
 * Binds a layout rooted in a LinearLayout, requiring a line view, a TabLayout and a
 * ProhibitScrollViewPager to be present. The root and the line view are exposed as fields.
 */
package com.mibetra.crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.widget.viewpager.ProhibitScrollViewPager;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View line;

  public ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull TabLayout tabLayout, @NonNull ProhibitScrollViewPager viewpager) {
    this.rootView = rootView;
    this.line = line;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below rather than by the inflater, so the root reaches the parent
    // only when attachToParent is true.
    View root = inflater.inflate(2131427374, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The line is typed as a plain View, so any view carrying this ID passes the check.
      View line = rootView.findViewById(2131231037);
      if (line == null) {
        id = 2131231037;
        break missingId;
      }

      // Example: if the tab layout is missing, id takes its ID, the pager is never looked up, and
      // the exception names the tab layout.
      TabLayout tabLayout = (TabLayout) rootView.findViewById(2131231723);
      if (tabLayout == null) {
        id = 2131231723;
        break missingId;
      }

      ProhibitScrollViewPager viewpager = (ProhibitScrollViewPager) rootView.findViewById(2131232042);
      if (viewpager == null) {
        id = 2131232042;
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated layout's top view is not a
      // LinearLayout.
      return new ActivityMainBinding((LinearLayout) rootView, line, tabLayout, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
