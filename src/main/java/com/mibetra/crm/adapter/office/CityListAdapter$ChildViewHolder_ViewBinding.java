/*
 * Sets the ChildViewHolder's city name field to the view found by id in the row view, and sets it
 * back to null on unbind. findRequiredViewAsType throws if the view is missing or has another
 * type.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class CityListAdapter$ChildViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter.ChildViewHolder target;

  @UiThread
  public CityListAdapter$ChildViewHolder_ViewBinding(CityListAdapter.ChildViewHolder target,
      View source) {
    this.target = target;

    target.item_city_list_name = Utils.findRequiredViewAsType(source, R.id.item_city_list_name, "field 'item_city_list_name'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ChildViewHolder target = this.target;
    // unbind can run once. After that, target is null and a further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_city_list_name = null;
  }
}
