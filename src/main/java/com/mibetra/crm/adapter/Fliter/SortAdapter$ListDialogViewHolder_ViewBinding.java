/*
 * Binds the two views of a SortAdapter row holder: the constructor finds the name text and the
 * line view by id in the row and stores them on the holder, and unbind sets both back to null.
 */
package com.mibetra.crm.adapter.Fliter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class SortAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
  public SortAdapter.ListDialogViewHolder target;

  @UiThread
  public SortAdapter$ListDialogViewHolder_ViewBinding(SortAdapter.ListDialogViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row, and this
    // one also throws if the view found is not a TextView.
    target.item_list_dialog_name = Utils.findRequiredViewAsType(source, R.id.item_list_dialog_name, "field 'item_list_dialog_name'", TextView.class);
    target.item_list_dialog_line = Utils.findRequiredView(source, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SortAdapter.ListDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.item_list_dialog_name = null;
    target.item_list_dialog_line = null;
  }
}
