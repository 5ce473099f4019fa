/*
 * Binds AssignMemberActivity's annotated fields to views found by id in the given root view. The
 * four clickable views are wired to the activity's onClickView through debouncing listeners and
 * kept in fields so that unbind can detach them. The constructor must run before the activity
 * touches any bound field, as it does through ButterKnife.bind in onCreate. unbind clears the
 * activity's fields and listeners and can run only once.
 */
package com.mibetra.crm.activity.office.waitdeal;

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

public class AssignMemberActivity_ViewBinding implements Unbinder {

  /**
   * Set by the constructor and cleared by unbind; null here marks the bindings as already
   * released.
   */
  private AssignMemberActivity target;

  /**
   * The four clickable views are held in their own fields, so their listeners can be removed even
   * after the activity's fields are cleared.
   */
  private View partnerCancelView;

  private View partnerSearchView;

  private View toolbarCancelView;

  private View partnerShadowBgView;

  @UiThread
  public AssignMemberActivity_ViewBinding(final AssignMemberActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type, so a layout change that drops a view fails at bind time.
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.slrl, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.partner_normal_layout = Utils.findRequiredViewAsType(source, R.id.partner_normal_layout, "field 'partner_normal_layout'", LinearLayout.class);
    // The description string names both the field and the click method, so it is reported if this
    // required view is not found.
    view = Utils.findRequiredView(source, R.id.partner_cancel, "field 'partner_cancel' and method 'onClickView'");
    target.partner_cancel = Utils.castView(view, R.id.partner_cancel, "field 'partner_cancel'", TextView.class);
    partnerCancelView = view;
    // DebouncingOnClickListener drops repeated clicks that come in quick succession, so a double
    // tap on cancel or search calls onClickView once.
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
    // The shadow view is bound as a plain View, so no cast is needed, unlike the typed lookups
    // above.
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
    AssignMemberActivity target = this.target;
    // A second unbind throws instead of silently running again on cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared."); 
    this.target = null;

    // The bound fields are cleared so the activity no longer holds its views after unbinding.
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

    // Removing the click listeners drops their references to the target, so a late click can't
    // reach onClickView after unbind.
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
