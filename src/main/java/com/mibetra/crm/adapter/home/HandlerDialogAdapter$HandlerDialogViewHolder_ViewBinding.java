/*
 * Binds the three views of a HandlerDialogAdapter row holder: the constructor finds the row
 * layout, the option text and the line view by id in the row and stores them on the holder, and
 * unbind sets all three back to null.
 */
package com.mibetra.crm.adapter.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class HandlerDialogAdapter$HandlerDialogViewHolder_ViewBinding implements Unbinder {
  public HandlerDialogAdapter.HandlerDialogViewHolder target;

  @UiThread
  public HandlerDialogAdapter$HandlerDialogViewHolder_ViewBinding(
      HandlerDialogAdapter.HandlerDialogViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is absent from the row, and the
    // typed lookups also throw if the view found is of another type.
    target.item_handler_layout = Utils.findRequiredViewAsType(source, R.id.item_handler_layout, "field 'item_handler_layout'", LinearLayout.class);
    target.handle_options = Utils.findRequiredViewAsType(source, R.id.handle_options, "field 'handle_options'", TextView.class);
    target.handler_line = Utils.findRequiredView(source, R.id.handler_line, "field 'handler_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    HandlerDialogAdapter.HandlerDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a second unbind throws instead of running again.
    this.target = null;

    target.item_handler_layout = null;
    target.handle_options = null;
    target.handler_line = null;
  }
}
