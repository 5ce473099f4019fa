/*
 * Binds MainActivity's viewpager and tab_page_indicator fields to views found in a source view,
 * and clears them on unbind. findRequiredViewAsType fails if a view is missing or has the wrong
 * type, and it names the field in its message.
 */
package com.mibetra.crm;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.mibetra.crm.widget.viewpager.ProhibitScrollViewPager;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ProhibitScrollViewPager.class);
    target.tab_page_indicator = Utils.findRequiredViewAsType(source, R.id.tab_page_indicator, "field 'tab_page_indicator'", TabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second unbind throws, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpager = null;
    target.tab_page_indicator = null;
  }
}
