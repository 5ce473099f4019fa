/*
 * Binds the title text and the nested CustomerRecycleView of one filter group row to
 * FilterDialogAdapter.FilterDialogViewHolder by id, and clears those fields on unbind(). The
 * constructor must find both views in the row, and unbind() may run only once.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.CustomerRecycleView;

import butterknife.internal.Utils;

public class FilterDialogAdapter$FilterDialogViewHolder_ViewBinding implements Unbinder {
     public FilterDialogAdapter.FilterDialogViewHolder target;

     @UiThread
     public FilterDialogAdapter$FilterDialogViewHolder_ViewBinding(FilterDialogAdapter.FilterDialogViewHolder target, View source) {
          this.target = target;

          target.item_filter_dialog_type = Utils.findRequiredViewAsType(source, R.id.item_filter_dialog_type, "field 'item_filter_dialog_type'", TextView.class);
          // The view with this id must be a CustomerRecycleView or a subclass, otherwise the
          // lookup throws.
          target.item_filter_dialog_recycle = Utils.findRequiredViewAsType(source, R.id.item_filter_dialog_recycle, "field 'item_filter_dialog_recycle'", CustomerRecycleView.class);
     }

     @Override
     @CallSuper
     public void unbind() {
          FilterDialogAdapter.FilterDialogViewHolder target = this.target;
          // Calling unbind() twice throws, since the first call nulls target.
          if (target == null) throw new IllegalStateException("Bindings already cleared.");
          this.target = null;

          target.item_filter_dialog_type = null;
          target.item_filter_dialog_recycle = null;
     }
}
