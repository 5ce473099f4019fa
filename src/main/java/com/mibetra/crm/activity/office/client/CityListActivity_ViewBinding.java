/*
 * Binds CityListActivity's view fields to views found under a source view, and sends clicks on the
 * cancel button, the location text and the shadow background to its onClickView. The constructor
 * does every lookup and listener hookup in one pass. unbind reverses this once; a second call
 * finds target null and throws.
 */
package com.mibetra.crm.activity.office.client;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.expandableListview.ScrollExpandableListView;

public class CityListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  public CityListActivity target;

  /**
   * Kept here apart from the activity's field, so unbind can still detach the listener after it
   * has nulled the activity's references.
   */
  public View toolbarCancelView;

  public View cityLocationView;

  public View cityShadowView;

  /**
   * Each required lookup throws, with the quoted description, if the id is absent from source, so
   * a layout missing any of these views fails at bind time.
   */
  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target, View source) {
    this.target = target;

    target.toolbar_edit = Utils.findRequiredViewAsType(source,
        R.id.toolbar_edit, "field 'toolbar_edit'", EditText.class);
    View view = Utils.findRequiredView(source,
        R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClickView'");
    target.toolbar_cancel = Utils.castView(view,
        R.id.toolbar_cancel, "field 'toolbar_cancel'", TextView.class);
    toolbarCancelView = view;
    // The debounced listener drops taps that arrive before clicks are re-enabled, and passes the
    // tapped view so onClickView can tell sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source,
        R.id.city_list_location, "field 'city_list_location' and method 'onClickView'");
    target.city_list_location = Utils.castView(view,
        R.id.city_list_location, "field 'city_list_location'", TextView.class);
    cityLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.view_city = Utils.findRequiredViewAsType(source,
        R.id.view_city, "field 'view_city'", RelativeLayout.class);
    target.city_expand = Utils.findRequiredViewAsType(source,
        R.id.city_expand, "field 'city_expand'", ScrollExpandableListView.class);
    target.city_letters = Utils.findRequiredViewAsType(source,
        R.id.city_letters, "field 'city_letters'", LinearLayout.class);
    view = Utils.findRequiredView(source,
        R.id.city_shadow_bg, "field 'city_shadow_bg' and method 'onClickView'");
    // Stored as a plain View with no cast, since only its clicks matter.
    target.city_shadow_bg = view;
    cityShadowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.empty_layout = Utils.findRequiredViewAsType(source,
        R.id.empty_layout, "field 'empty_layout'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a later unbind hits the exception above.
    this.target = null;

    target.toolbar_edit = null;
    target.toolbar_cancel = null;
    target.city_list_location = null;
    target.view_city = null;
    target.city_expand = null;
    target.city_letters = null;
    target.city_shadow_bg = null;
    target.empty_layout = null;

    // Detaching the listeners stops the views from holding the activity through the anonymous
    // listeners.
    toolbarCancelView.setOnClickListener(null);
    toolbarCancelView = null;
    cityLocationView.setOnClickListener(null);
    cityLocationView = null;
    cityShadowView.setOnClickListener(null);
    cityShadowView = null;
  }
}
