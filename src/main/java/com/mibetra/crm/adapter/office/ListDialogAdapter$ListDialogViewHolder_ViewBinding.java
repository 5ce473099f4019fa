/*
 * Fills and clears the views of one ListDialogAdapter.ListDialogViewHolder: the item's text view
 * and its divider line. Each view is looked up by id in the item view, and a missing or mistyped
 * view throws. unbind nulls both fields once.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class ListDialogAdapter$ListDialogViewHolder_ViewBinding implements Unbinder {
    public ListDialogAdapter.ListDialogViewHolder holder;

    @UiThread
    public ListDialogAdapter$ListDialogViewHolder_ViewBinding(ListDialogAdapter.ListDialogViewHolder listDialogViewHolder, View view) {
        this.holder = listDialogViewHolder;
        listDialogViewHolder.item_list_dialog_name = Utils.findRequiredViewAsType(view, R.id.item_list_dialog_name, "field 'item_list_dialog_name'", TextView.class);
        // The divider is looked up without a cast because the adapter only toggles its visibility.
        listDialogViewHolder.item_list_dialog_line = Utils.findRequiredView(view, R.id.item_list_dialog_line, "field 'item_list_dialog_line'");
    }

    @Override
    @CallSuper
    public void unbind() {
        ListDialogAdapter.ListDialogViewHolder listDialogViewHolder = this.holder;
        if (listDialogViewHolder != null) {
            this.holder = null;
            listDialogViewHolder.item_list_dialog_name = null;
            listDialogViewHolder.item_list_dialog_line = null;
            return;
        }
        // Reached only when unbind is called after an earlier call already cleared the holder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
