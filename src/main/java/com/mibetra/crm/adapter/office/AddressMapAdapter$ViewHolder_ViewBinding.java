/*
 * Fills the ViewHolder's row layout, name text and address text fields with views found by id in
 * the row view. unbind clears all three fields. findRequiredViewAsType throws when a view is
 * missing or has the wrong type.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class AddressMapAdapter$ViewHolder_ViewBinding implements Unbinder {
  public AddressMapAdapter.ViewHolder target;

  @UiThread
  public AddressMapAdapter$ViewHolder_ViewBinding(AddressMapAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.map_search_layout = Utils.findRequiredViewAsType(source, R.id.map_search_layout, "field 'map_search_layout'", RelativeLayout.class);
    target.map_search_name = Utils.findRequiredViewAsType(source, R.id.map_search_name, "field 'map_search_name'", TextView.class);
    target.map_search_address = Utils.findRequiredViewAsType(source, R.id.map_search_address, "field 'map_search_address'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressMapAdapter.ViewHolder target = this.target;
    // A second unbind call finds target already null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.map_search_layout = null;
    target.map_search_name = null;
    target.map_search_address = null;
  }
}
