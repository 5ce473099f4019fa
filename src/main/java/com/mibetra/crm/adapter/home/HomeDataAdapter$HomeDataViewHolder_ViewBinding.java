/*
 * Binds the three text views of a HomeDataAdapter row holder: the constructor finds the type,
 * number and unit views by id in the row and stores them on the holder, and unbind sets all three
 * back to null.
 */
package com.mibetra.crm.adapter.home;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class HomeDataAdapter$HomeDataViewHolder_ViewBinding implements Unbinder {
  public HomeDataAdapter.HomeDataViewHolder target;

  @UiThread
  public HomeDataAdapter$HomeDataViewHolder_ViewBinding(HomeDataAdapter.HomeDataViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row or if the
    // view found is not a TextView.
    target.item_home_data_type = Utils.findRequiredViewAsType(source, R.id.item_home_data_type, "field 'item_home_data_type'", TextView.class);
    target.item_home_data_number = Utils.findRequiredViewAsType(source, R.id.item_home_data_number, "field 'item_home_data_number'", TextView.class);
    target.item_home_data_unit = Utils.findRequiredViewAsType(source, R.id.item_home_data_unit, "field 'item_home_data_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeDataAdapter.HomeDataViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.item_home_data_type = null;
    target.item_home_data_number = null;
    target.item_home_data_unit = null;
  }
}
