/*
 * Connects HomeFragment's view fields to views found by id under a source root and sends clicks on
 * the handler view to onClickView. The constructor throws if a required view is missing or has the
 * wrong type; unbind nulls every field it set and removes the click listener.
 */
package com.mibetra.crm.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.R;
import com.mibetra.crm.widget.CustomViewPager;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.MarqueeTextView;

public class HomeFragment_ViewBinding implements Unbinder {
  public HomeFragment target;

  /**
   * Kept so unbind can detach the click listener after the target's fields have been nulled.
   */
  public View homeHandlerView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.home_name = Utils.findRequiredViewAsType(source, R.id.home_name, "field 'home_name'", MarqueeTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.home_handler, "field 'home_handler' and method 'onClickView'");
    target.home_handler = Utils.castView(view, R.id.home_handler, "field 'home_handler'", TextView.class);
    homeHandlerView = view;
    // The debouncing listener drops a repeat click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.home_time = Utils.findRequiredViewAsType(source, R.id.home_time, "field 'home_time'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.home_layout = Utils.findRequiredViewAsType(source, R.id.home_layout, "field 'home_layout'", Group.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // A second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as released before the fields are nulled.
    this.target = null;

    target.home_name = null;
    target.home_handler = null;
    target.home_time = null;
    target.tabLayout = null;
    target.viewpager = null;
    target.view_status = null;
    target.home_layout = null;
    target.empty = null;

    // Removing the listener drops its reference to the target fragment.
    homeHandlerView.setOnClickListener(null);
    homeHandlerView = null;
  }
}
