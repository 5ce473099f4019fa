/*
 * Binds FollowListActivity's eleven view fields from a source view and sends clicks on six views
 * to its onClickView, which dispatches on the view id. The toolbar's back, title, right and search
 * views are stored both in the activity and here. The two filter-bar click targets are kept only
 * here, because the activity's follow_time and follow_filter fields are looked up under other ids.
 * unbind clears the activity's fields and detaches all six listeners, and it throws if called
 * twice.
 */
package com.mibetra.crm.activity.office.follow;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class FollowListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind sees this and throws.
   */
  public FollowListActivity target;

  /**
   * Each of these six fields holds a view whose click listener unbind must remove, even after the
   * activity's fields are nulled.
   */
  public View toolbarBackView;

  public View toolbarTitleView;

  public View toolbarRightView;

  public View toolbarSearchView;

  public View followTimeView;

  public View followFilterView;

  /**
   * Every lookup is required and throws, with the quoted description, when the id is missing.
   * Every click listener forwards the tapped view to the same onClickView.
   */
  @UiThread
  public FollowListActivity_ViewBinding(FollowListActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source,
        R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
    View view = Utils.findRequiredView(source,
        R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view,
        R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // The debounced listener drops rapid repeat taps before forwarding, so one burst reaches
    // onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
    target.toolbar_title = Utils.castView(view,
        R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    toolbarTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.toolbar_title_select_mode = Utils.findRequiredViewAsType(source,
        R.id.toolbar_title_select_mode, "field 'toolbar_title_select_mode'", TextView.class);
    view = Utils.findRequiredView(source,
        R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
    target.toolbar_right = Utils.castView(view,
        R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.toolbar_search, "field 'toolbar_search' and method 'onClickView'");
    target.toolbar_search = Utils.castView(view,
        R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
    toolbarSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.follow_time = Utils.findRequiredViewAsType(source,
        R.id.follow_time, "field 'follow_time'", TextView.class);
    target.follow_filter = Utils.findRequiredViewAsType(source,
        2131231465, "field 'follow_filter'", TextView.class);
    target.ll_fab = Utils.findRequiredViewAsType(source,
        R.id.ll_fab, "field 'll_fab'", LinearLayout.class);
    target.ll_filter = Utils.findRequiredViewAsType(source,
        R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
    target.rv = Utils.findRequiredViewAsType(source,
        R.id.rv, "field 'rv'", RecyclerView.class);
    // Looked up only for its click, with no activity field assigned, so the description names just
    // the method.
    view = Utils.findRequiredView(source,
        2131231463, "method 'onClickView'");
    followTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source,
        2131231461, "method 'onClickView'");
    followFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so a repeat call fails at the check above.
    this.target = null;

    target.toolbar = null;
    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_title_select_mode = null;
    target.toolbar_right = null;
    target.toolbar_search = null;
    target.follow_time = null;
    target.follow_filter = null;
    target.ll_fab = null;
    target.ll_filter = null;
    target.rv = null;

    // Detaching listeners stops the views from holding the activity through the anonymous
    // listeners.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarTitleView.setOnClickListener(null);
    toolbarTitleView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    toolbarSearchView.setOnClickListener(null);
    toolbarSearchView = null;
    followTimeView.setOnClickListener(null);
    followTimeView = null;
    followFilterView.setOnClickListener(null);
    followFilterView = null;
  }
}
