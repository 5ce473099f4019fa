/*
 * Connects the one option label of FilterSelectItemAdapter.FilterDialogItemViewHolder to its view
 * by id, and nulls it on unbind(), which may run only once.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class FilterSelectItemAdapter$FilterDialogItemViewHolder_ViewBinding implements Unbinder {
     public FilterSelectItemAdapter.FilterDialogItemViewHolder target;

     @UiThread
     public FilterSelectItemAdapter$FilterDialogItemViewHolder_ViewBinding(FilterSelectItemAdapter.FilterDialogItemViewHolder target, View source) {
          this.target = target;

          // Fails with an exception naming the quoted field if no TextView with this id is in the
          // row.
          target.item_filter_dialog_item_type = Utils.findRequiredViewAsType(source, R.id.item_filter_dialog_item_type, "field 'item_filter_dialog_item_type'", TextView.class);
     }

     @Override
     @CallSuper
     public void unbind() {
          FilterSelectItemAdapter.FilterDialogItemViewHolder target = this.target;
          // Once target is null, any further unbind() call throws here.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.item_filter_dialog_item_type = null;
     }
}
