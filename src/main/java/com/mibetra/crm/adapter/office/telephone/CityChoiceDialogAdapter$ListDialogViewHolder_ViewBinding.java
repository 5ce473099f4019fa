/*
 * Wires the four view fields of a CityChoiceDialogAdapter.ListDialogViewHolder from its item view
 * and clears them again. The constructor looks up each id in source. unbind nulls the same fields
 * and may succeed only once per binding.
 */
package com.mibetra.crm.adapter.office.telephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CityChoiceDialogAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
  public CityChoiceDialogAdapter.ListDialogViewHolder target;

  @UiThread
  public CityChoiceDialogAdapter$ListDialogViewHolder_ViewBinding(
      CityChoiceDialogAdapter.ListDialogViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the view is absent or of the
    // wrong type, so a layout mismatch surfaces at bind time.
    target.item_multiple_choice_layout = Utils.findRequiredViewAsType(source, 2131231272, "field 'item_multiple_choice_layout'", LinearLayout.class);
    target.item_multiple_choice_name = Utils.findRequiredViewAsType(source, 2131231273, "field 'item_multiple_choice_name'", TextView.class);
    target.item_multiple_choice_check = Utils.findRequiredViewAsType(source, 2131231271, "field 'item_multiple_choice_check'", ImageView.class);
    target.item_list_dialog_line = Utils.findRequiredView(source, 2131231262, "field 'item_list_dialog_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CityChoiceDialogAdapter.ListDialogViewHolder target = this.target;
    // A second unbind throws rather than passing silently, because the first call set target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.item_multiple_choice_layout = null;
    target.item_multiple_choice_name = null;
    target.item_multiple_choice_check = null;
    target.item_list_dialog_line = null;
  }
}
