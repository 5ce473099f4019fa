/*
 * Looks up the four row views of a SingleChoiceShowSureDialogAdapter.ListDialogViewHolder in an
 * inflated row and assigns them to the holder's fields, and unbind later sets those fields back to
 * null. The constructor must run first, and unbind may run only once, because the second call sees
 * a null target and throws.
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

public class SingleChoiceShowSureDialogAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
  public SingleChoiceShowSureDialogAdapter.ListDialogViewHolder target;

  @UiThread
  public SingleChoiceShowSureDialogAdapter$ListDialogViewHolder_ViewBinding(SingleChoiceShowSureDialogAdapter.ListDialogViewHolder target,
      View source) {
    this.target = target;

    // A required lookup throws, naming the field, when the id is missing from source or the view
    // is of the wrong type. The divider is only checked for presence.
    target.item_multiple_choice_layout = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_layout, "field 'item_multiple_choice_layout'", LinearLayout.class);
    target.item_multiple_choice_name = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_name, "field 'item_multiple_choice_name'", TextView.class);
    target.item_multiple_choice_check = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_check, "field 'item_multiple_choice_check'", ImageView.class);
    target.item_list_dialog_line = Utils.findRequiredView(source, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceShowSureDialogAdapter.ListDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing the holder twice.
    this.target = null;

    target.item_multiple_choice_layout = null;
    target.item_multiple_choice_name = null;
    target.item_multiple_choice_check = null;
    target.item_list_dialog_line = null;
  }
}
