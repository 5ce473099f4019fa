/*
 * Wires the three views of one city row to the fields of a
 * CitySelectorAdapter.CitySelectorViewHolder, and releases them again. The constructor looks up
 * each view by id in the row and casts it. unbind() may then run once, and it clears the holder's
 * fields.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class CitySelectorAdapter$CitySelectorViewHolder_ViewBinding implements Unbinder {
     public CitySelectorAdapter.CitySelectorViewHolder target;

     @UiThread
     public CitySelectorAdapter$CitySelectorViewHolder_ViewBinding(CitySelectorAdapter.CitySelectorViewHolder target, View source) {
          this.target = target;

          // Each lookup throws, naming the quoted field, if the row has no view with that id or
          // the view is not of the given class.
          target.item_city_selector_layout = Utils.findRequiredViewAsType(source, R.id.item_city_selector_layout, "field 'item_city_selector_layout'", LinearLayout.class);
          target.item_city_selector_name = Utils.findRequiredViewAsType(source, R.id.item_city_selector_name, "field 'item_city_selector_name'", TextView.class);
          target.item_city_selector_check = Utils.findRequiredViewAsType(source, R.id.item_city_selector_check, "field 'item_city_selector_check'", ImageView.class);
     }

     @Override
     @CallSuper
     public void unbind() {
          CitySelectorAdapter.CitySelectorViewHolder target = this.target;
          // A second unbind() throws here because the first call set target to null.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.item_city_selector_layout = null;
          target.item_city_selector_name = null;
          target.item_city_selector_check = null;
     }
}
