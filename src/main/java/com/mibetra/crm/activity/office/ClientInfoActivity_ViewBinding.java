/*
 * Looks up views under a root view and stores them in fields of a ClientInfoActivity, including a
 * ViewPager, an XTabLayout and several text and shape views. Clicks on three views are sent to the
 * activity's onClickView, and those three views are kept in fields here. unbind nulls the nineteen
 * activity fields and removes the three listeners. Calling it twice throws IllegalStateException.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.jalnedor.widget.shape.ShapeTextView;
import com.google.android.material.R;

public class ClientInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind, which uses a null value to detect a repeated
   * call.
   */
  public ClientInfoActivity target;

  /**
   * Kept so unbind can detach the listener on the toolbar back view.
   */
  public View toolbarBackView;

  public View toolbarRightView;

  public View methodOnlyView;

  @UiThread
  public ClientInfoActivity_ViewBinding(final ClientInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from source; the string describes the field and method in the
    // error message.
    view = Utils.findRequiredView(source, 2131231813, "field 'toolbar_back' and method 'onClickView'");
    target.toolbar_back = Utils.castView(view, 2131231813, "field 'toolbar_back'", ImageView.class);
    toolbarBackView = view;
    // Debounced listener: after one click, further clicks on any debounced view are ignored until
    // a reset posted to the main thread runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.toolbar_title = Utils.findRequiredViewAsType(source, 2131231819, "field 'toolbar_title'", TextView.class);
    // The toolbar right view is both a field on the activity and a click source, so it is found,
    // cast and kept here.
    view = Utils.findRequiredView(source, 2131231816, "field 'toolbar_right' and method 'onClickView'");
    target.toolbar_right = Utils.castView(view, 2131231816, "field 'toolbar_right'", TextView.class);
    toolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
    target.viewpager = Utils.findRequiredViewAsType(source, 2131232042, "field 'viewpager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, 2131231719, "field 'tabLayout'", XTabLayout.class);
    target.write_record = Utils.findRequiredViewAsType(source, 2131232060, "field 'write_record'", TextView.class);
    target.client_captain = Utils.findRequiredViewAsType(source, 2131231222, "field 'client_captain'", TextView.class);
    target.client_start = Utils.findRequiredViewAsType(source, 2131231237, "field 'client_start'", TextView.class);
    target.client_tag = Utils.findRequiredViewAsType(source, 2131231916, "field 'client_tag'", TextView.class);
    target.client_phone = Utils.findRequiredViewAsType(source, 2131231914, "field 'client_phone'", TextView.class);
    target.client_branch = Utils.findRequiredViewAsType(source, 2131231909, "field 'client_branch'", TextView.class);
    target.pas_day = Utils.findRequiredViewAsType(source, 2131231949, "field 'pas_day'", TextView.class);
    target.info_bottom = Utils.findRequiredViewAsType(source, 2131230949, "field 'info_bottom'", LinearLayout.class);
    target.client_call = Utils.findRequiredViewAsType(source, 2131231221, "field 'client_call'", ImageView.class);
    // This id comes from the imported material library R class instead of a numeric literal.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", CoordinatorLayout.class);
    target.intention_degree = Utils.findRequiredViewAsType(source, 2131231202, "field 'intention_degree'", TextView.class);
    target.decision_maker = Utils.findRequiredViewAsType(source, 2131231015, "field 'decision_maker'", TextView.class);
    target.item_client_member = Utils.findRequiredViewAsType(source, 2131231229, "field 'item_client_member'", ShapeTextView.class);
    target.stvInstitution = Utils.findRequiredViewAsType(source, 2131231708, "field 'stvInstitution'", ShapeTextView.class);
    // Bound for its click only; the activity has no field for this view.
    view = Utils.findRequiredView(source, 2131232061, "method 'onClickView'");
    methodOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickView(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ClientInfoActivity target = this.target;
    // Guards against clearing twice, since this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_back = null;
    target.toolbar_title = null;
    target.toolbar_right = null;
    target.viewpager = null;
    target.tabLayout = null;
    target.write_record = null;
    target.client_captain = null;
    target.client_start = null;
    target.client_tag = null;
    target.client_phone = null;
    target.client_branch = null;
    target.pas_day = null;
    target.info_bottom = null;
    target.client_call = null;
    target.container = null;
    target.intention_degree = null;
    target.decision_maker = null;
    target.item_client_member = null;
    target.stvInstitution = null;

    // Removing listeners releases the anonymous listeners, which hold the activity.
    toolbarBackView.setOnClickListener(null);
    toolbarBackView = null;
    toolbarRightView.setOnClickListener(null);
    toolbarRightView = null;
    methodOnlyView.setOnClickListener(null);
    methodOnlyView = null;
  }
}
