/*
 * Connects OfficeFragment's @BindView fields to views in the inflated layout for ButterKnife. The
 * constructor, reached through ButterKnife.bind, looks up each id in source and assigns it to its
 * field, and unbind clears those fields again.
 */
package com.mibetra.crm.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.EmptyLayout;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;

public class OfficeFragment_ViewBinding implements Unbinder {
  public OfficeFragment target;

  @UiThread
  public OfficeFragment_ViewBinding(OfficeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the error names
    // the field. view_status needs no cast, so it uses the untyped lookup.
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.office_client = Utils.findRequiredViewAsType(source, R.id.office_client, "field 'office_client'", CustomerRecycleView.class);
    target.office_operate = Utils.findRequiredViewAsType(source, R.id.office_operate, "field 'office_operate'", CustomerRecycleView.class);
    target.view_status = Utils.findRequiredView(source, R.id.view_status, "field 'view_status'");
    target.office_scroll = Utils.findRequiredViewAsType(source, R.id.office_scroll, "field 'office_scroll'", ScrollView.class);
    target.empty = Utils.findRequiredViewAsType(source, R.id.empty, "field 'empty'", EmptyLayout.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.imgDelete, "field 'imgDelete'", ImageView.class);
    target.tipContainer = Utils.findRequiredViewAsType(source, R.id.tipContainer, "field 'tipContainer'", ConstraintLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OfficeFragment target = this.target;
    // A second unbind throws. target is cleared before the fields, so this object cannot be used
    // again, and nulling the fields drops the fragment's view references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.swipeRefreshLayout = null;
    target.office_client = null;
    target.office_operate = null;
    target.view_status = null;
    target.office_scroll = null;
    target.empty = null;
    target.imgDelete = null;
    target.tipContainer = null;
  }
}
