/*
 * Binds the letter TextView of a PartnerAdapter group header holder by id, and clears it on
 * unbind. A header layout without that id fails when the header is first inflated, and a second
 * unbind throws because the target is already null.
 */
package com.mibetra.crm.adapter.office;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import butterknife.internal.Utils;

public class PartnerAdapter$HeadViewHolder_ViewBinding implements Unbinder {
    public PartnerAdapter.HeadViewHolder target;

    @UiThread
    public PartnerAdapter$HeadViewHolder_ViewBinding(PartnerAdapter.HeadViewHolder headViewHolder, View view) {
        this.target = headViewHolder;
        headViewHolder.pinned_head_item_letter = Utils.findRequiredViewAsType(view, R.id.pinned_head_item_letter, "field 'pinned_head_item_letter'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PartnerAdapter.HeadViewHolder headViewHolder = this.target;
        if (headViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        headViewHolder.pinned_head_item_letter = null;
    }
}
