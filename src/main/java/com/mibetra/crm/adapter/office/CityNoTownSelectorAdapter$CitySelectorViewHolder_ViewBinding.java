/*
 * Fills the CitySelectorViewHolder's row layout, name text and check icon fields with views found
 * by id in the row view, and sets all three back to null on unbind. findRequiredViewAsType throws
 * if a view is missing or has the wrong type.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class CityNoTownSelectorAdapter$CitySelectorViewHolder_ViewBinding implements Unbinder {
  public CityNoTownSelectorAdapter.CitySelectorViewHolder target;

  @UiThread
  public CityNoTownSelectorAdapter$CitySelectorViewHolder_ViewBinding(CityNoTownSelectorAdapter.CitySelectorViewHolder target,
      View source) {
    this.target = target;

    target.item_city_selector_layout = Utils.findRequiredViewAsType(source, R.id.item_city_selector_layout, "field 'item_city_selector_layout'", LinearLayout.class);
    target.item_city_selector_name = Utils.findRequiredViewAsType(source, R.id.item_city_selector_name, "field 'item_city_selector_name'", TextView.class);
    target.item_city_selector_check = Utils.findRequiredViewAsType(source, R.id.item_city_selector_check, "field 'item_city_selector_check'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityNoTownSelectorAdapter.CitySelectorViewHolder target = this.target;
    // After the first unbind, target is null, so a repeated call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_city_selector_layout = null;
    target.item_city_selector_name = null;
    target.item_city_selector_check = null;
  }
}
