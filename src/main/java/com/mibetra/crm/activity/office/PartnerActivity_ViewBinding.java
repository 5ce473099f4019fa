/*
 * Links PartnerActivity's view fields to the views found by ID in a source view. It routes clicks
 * on the four clickable views to onClickView. The constructor does every lookup and attaches the
 * listeners, and it keeps the clicked views in fields so unbind can detach them later. unbind
 * nulls the activity's fields and drops those listeners. It throws if called a second time.
 */
package com.mibetra.crm.activity.office;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.ClearableEditText;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.expandableListview.PinnedHeaderExpandableListView;

public class PartnerActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a null value marks the bindings as already cleared.
   */
  private PartnerActivity target;

  /**
   * Clickable views are kept here only so unbind can remove their click listeners.
   */
  private View partnerCancelView;
  private View partnerSearchView;
  private View toolbarCancelView;
  private View partnerShadowBgView;

  @UiThread
  public PartnerActivity_ViewBinding(final PartnerActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup raises an error if the ID is missing or the view has another type, and
    // the description string names the field in that error.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.partner_normal_layout = Utils.findRequiredViewAsType(source, R.id.partner_normal_layout, "field 'partner_normal_layout'", LinearLayout.class);
    // The view is found and cast in separate steps because the same view also receives a click
    // listener.
    view = Utils.findRequiredView(source, R.id.partner_cancel, "field 'partner_cancel' and method 'onClickView'");
    target.partner_cancel = Utils.castView(view, R.id.partner_cancel, "field 'partner_cancel'", TextView.class);
    partnerCancelView = view;
    // The debouncing wrapper limits rapid repeated clicks before it forwards the click to
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.partner_search, "field 'partner_search' and method 'onClickView'");
    target.partner_search = Utils.castView(view, R.id.partner_search, "field 'partner_search'", LinearLayout.class);
    partnerSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", LinearLayout.class);
    target.toolbar_edit = Utils.findRequiredViewAsType(source, R.id.toolbar_edit, "field 'toolbar_edit'", ClearableEditText.class);
    view = Utils.findRequiredView(source, R.id.toolbar_cancel, "field 'toolbar_cancel' and method 'onClickView'");
    target.toolbar_cancel = Utils.castView(view, R.id.toolbar_cancel, "field 'toolbar_cancel'", TextView.class);
    toolbarCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.partner_expand = Utils.findRequiredViewAsType(source, R.id.partner_expand, "field 'partner_expand'", PinnedHeaderExpandableListView.class);
    target.partner_letters = Utils.findRequiredViewAsType(source, R.id.partner_letters, "field 'partner_letters'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.partner_shadow_bg, "field 'partner_shadow_bg' and method 'onClickView'");
    // Declared as a plain View in the activity, so no cast is needed.
    target.partner_shadow_bg = view;
    partnerShadowBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerActivity target = this.target;
    // Calling unbind a second time throws instead of failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeRefreshLayout = null;
    target.partner_normal_layout = null;
    target.partner_cancel = null;
    target.partner_search = null;
    target.toolbar = null;
    target.toolbar_edit = null;
    target.toolbar_cancel = null;
    target.partner_expand = null;
    target.partner_letters = null;
    target.partner_shadow_bg = null;
    target.empty = null;

    // Removing the listeners stops the views from keeping a reference to the activity through the
    // click handlers.
    partnerCancelView.setOnClickListener(null);
    partnerCancelView = null;
    partnerSearchView.setOnClickListener(null);
    partnerSearchView = null;
    toolbarCancelView.setOnClickListener(null);
    toolbarCancelView = null;
    partnerShadowBgView.setOnClickListener(null);
    partnerShadowBgView = null;
  }
}
