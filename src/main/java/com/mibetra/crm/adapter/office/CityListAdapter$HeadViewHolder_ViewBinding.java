/*
 * Sets the HeadViewHolder's header letter field to the view found by id in the row view, and
 * clears it on unbind. findRequiredViewAsType throws if the view is missing or has another type.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class CityListAdapter$HeadViewHolder_ViewBinding implements Unbinder {
  public CityListAdapter.HeadViewHolder target;

  @UiThread
  public CityListAdapter$HeadViewHolder_ViewBinding(CityListAdapter.HeadViewHolder target,
      View source) {
    this.target = target;

    target.pinned_head_item_letter = Utils.findRequiredViewAsType(source, R.id.pinned_head_item_letter, "field 'pinned_head_item_letter'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.HeadViewHolder target = this.target;
    // Once target is cleared, a second unbind call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinned_head_item_letter = null;
  }
}
