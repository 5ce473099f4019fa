/*
 * Looks up the four row views of a SingleChoiceDialogAdapter.ListDialogViewHolder inside an
 * inflated row and stores them in the holder's fields, then clears those fields again in unbind.
 * The constructor must run before unbind, and unbind works only once, because a second call finds
 * target null and throws.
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

public class SingleChoiceDialogAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
  public SingleChoiceDialogAdapter.ListDialogViewHolder target;

  @UiThread
  public SingleChoiceDialogAdapter$ListDialogViewHolder_ViewBinding(SingleChoiceDialogAdapter.ListDialogViewHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws, naming the field, if the id is absent from source or the view
    // has another type. The divider is only required to exist and is kept as a plain View.
    target.item_multiple_choice_layout = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_layout, "field 'item_multiple_choice_layout'", LinearLayout.class);
    target.item_multiple_choice_name = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_name, "field 'item_multiple_choice_name'", TextView.class);
    target.item_multiple_choice_check = Utils.findRequiredViewAsType(source, R.id.item_multiple_choice_check, "field 'item_multiple_choice_check'", ImageView.class);
    target.item_list_dialog_line = Utils.findRequiredView(source, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleChoiceDialogAdapter.ListDialogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that any later unbind call fails fast instead of
    // touching the holder again.
    this.target = null;

    target.item_multiple_choice_layout = null;
    target.item_multiple_choice_name = null;
    target.item_multiple_choice_check = null;
    target.item_list_dialog_line = null;
  }
}
