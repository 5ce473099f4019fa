/*
 * Wires the view fields of a MultipleChoiceDialogAdapter row holder to the views found by id in
 * the row layout, and clears them again. The constructor looks up each required view and stores it
 * straight into the holder. A missing id or a view of the wrong class therefore fails at binding
 * time. unbind can run only once, because it nulls the target and rejects a second call.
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

public class MultipleChoiceDialogAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields were filled by the constructor; unbind sets it to null, and that is how
     * a repeated unbind is detected.
     */
    public MultipleChoiceDialogAdapter.ListDialogViewHolder target;

    @UiThread
    public MultipleChoiceDialogAdapter$ListDialogViewHolder_ViewBinding(MultipleChoiceDialogAdapter.ListDialogViewHolder listDialogViewHolder, View view) {
        this.target = listDialogViewHolder;
        listDialogViewHolder.item_multiple_choice_layout = Utils.findRequiredViewAsType(view, R.id.item_multiple_choice_layout, "field 'item_multiple_choice_layout'", LinearLayout.class);
        listDialogViewHolder.item_multiple_choice_name = Utils.findRequiredViewAsType(view, R.id.item_multiple_choice_name, "field 'item_multiple_choice_name'", TextView.class);
        listDialogViewHolder.item_multiple_choice_check = Utils.findRequiredViewAsType(view, R.id.item_multiple_choice_check, "field 'item_multiple_choice_check'", ImageView.class);
        // The divider is looked up as a plain View because the adapter only toggles its
        // visibility.
        listDialogViewHolder.item_list_dialog_line = Utils.findRequiredView(view, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        MultipleChoiceDialogAdapter.ListDialogViewHolder listDialogViewHolder = this.target;
        // A second call finds the target already null and throws instead of doing nothing.
        if (listDialogViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        listDialogViewHolder.item_multiple_choice_layout = null;
        listDialogViewHolder.item_multiple_choice_name = null;
        listDialogViewHolder.item_multiple_choice_check = null;
        listDialogViewHolder.item_list_dialog_line = null;
    }
}
