/*
 * Connects HomePagerFragment's view fields to views in its inflated layout, and disconnects them
 * again. The constructor looks up each required view by id and casts it to the field's type.
 * unbind sets the same fields back to null, which is what the fragment's null checks on
 * swipeRefreshLayout and home_pager_banner detect after its view is gone.
 */
package com.mibetra.crm.fragment.home;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.R;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.indicator.BannerIndicator;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;
import com.mibetra.crm.widget.viewpager.autoscrollviewpager.AutoScrollViewPager;

public class HomePagerFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. It becomes null once unbind runs, which marks the bindings as cleared.
   */
  public HomePagerFragment target;

  @UiThread
  public HomePagerFragment_ViewBinding(HomePagerFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not in the layout or the view has another type,
    // and the quoted field name appears in that message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.home_pager_banner = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.home_pager_banner, "field 'home_pager_banner'", AutoScrollViewPager.class);
    target.indicator = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.indicator, "field 'indicator'", BannerIndicator.class);
    target.home_pager_data = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.home_pager_data, "field 'home_pager_data'", CustomerRecycleView.class);
    target.homeBottomRecycleView = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.homeBottomRecycleView, "field 'homeBottomRecycleView'", CustomerRecycleView.class);
    target.empty = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.empty, "field 'empty'", EmptyLayout.class);
    target.home_pager_layout = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.home_pager_layout, "field 'home_pager_layout'", LinearLayout.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, com.mibetra.crm.R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomePagerFragment target = this.target;
    // A second unbind throws instead of doing nothing, so double teardown shows up at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, onDataLoaded and onError return early, and onPause and onResume skip the banner.
    target.container = null;
    target.home_pager_banner = null;
    target.indicator = null;
    target.home_pager_data = null;
    target.homeBottomRecycleView = null;
    target.empty = null;
    target.home_pager_layout = null;
    target.swipeRefreshLayout = null;
  }
}
