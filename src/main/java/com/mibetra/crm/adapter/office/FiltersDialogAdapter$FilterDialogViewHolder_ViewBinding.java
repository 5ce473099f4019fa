/*
 * Wires the views of one filter row into the public fields of a
 * FiltersDialogAdapter.FilterDialogViewHolder and later clears them. The constructor looks up each
 * view by its resource id inside the row view and casts it to the field's type. unbind nulls the
 * same seven fields and works only once per binding.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class FiltersDialogAdapter$FilterDialogViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills. unbind sets it to null, and that null is how a
     * second unbind is detected.
     */
    public FiltersDialogAdapter.FilterDialogViewHolder holder;

    @UiThread
    public FiltersDialogAdapter$FilterDialogViewHolder_ViewBinding(FiltersDialogAdapter.FilterDialogViewHolder filterDialogViewHolder, View view) {
        this.holder = filterDialogViewHolder;
        // findRequiredViewAsType throws, naming the quoted field, when the id is not in the row
        // view or the view has a different type. Every id listed here must therefore exist in the
        // row layout.
        filterDialogViewHolder.item_filter_dialog_type = Utils.findRequiredViewAsType(view, R.id.item_filter_dialog_type, "field 'item_filter_dialog_type'", TextView.class);
        filterDialogViewHolder.item_filter_dialog_recycle = Utils.findRequiredViewAsType(view, R.id.item_filter_dialog_recycle, "field 'item_filter_dialog_recycle'", RecyclerView.class);
        // time_select is looked up without a cast because the adapter only changes its visibility.
        filterDialogViewHolder.time_select = Utils.findRequiredView(view, R.id.time_select, "field 'time_select'");
        filterDialogViewHolder.start_time = Utils.findRequiredViewAsType(view, R.id.et_start_time, "field 'start_time'", EditText.class);
        filterDialogViewHolder.end_time = Utils.findRequiredViewAsType(view, R.id.et_end_time, "field 'end_time'", EditText.class);
        filterDialogViewHolder.img_define = Utils.findRequiredViewAsType(view, R.id.img_define, "field 'img_define'", ImageView.class);
        filterDialogViewHolder.tvFilterRule = Utils.findRequiredViewAsType(view, R.id.tvFilterRule, "field 'tvFilterRule'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FiltersDialogAdapter.FilterDialogViewHolder filterDialogViewHolder = this.holder;
        if (filterDialogViewHolder != null) {
            // The holder reference is cleared before the fields, so a repeated call reaches the
            // exception below instead of clearing again.
            this.holder = null;
            filterDialogViewHolder.item_filter_dialog_type = null;
            filterDialogViewHolder.item_filter_dialog_recycle = null;
            filterDialogViewHolder.time_select = null;
            filterDialogViewHolder.start_time = null;
            filterDialogViewHolder.end_time = null;
            filterDialogViewHolder.img_define = null;
            filterDialogViewHolder.tvFilterRule = null;
            return;
        }
        // Reached only when unbind runs after an earlier unbind has already cleared the holder.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
