/*
 * Fills the three view fields of an OfficeFragmentAdapter row holder from the row layout by id,
 * and clears them on unbind. Each lookup is required and typed. An absent id or a view of another
 * class therefore fails when the holder is created, not later when the adapter binds data. unbind
 * nulls the target first, which makes a second call throw.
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

public class OfficeFragmentAdapter$OfficeFragmentViewHolder_ViewBinding implements Unbinder {
    public OfficeFragmentAdapter.OfficeFragmentViewHolder target;

    @UiThread
    public OfficeFragmentAdapter$OfficeFragmentViewHolder_ViewBinding(OfficeFragmentAdapter.OfficeFragmentViewHolder officeFragmentViewHolder, View view) {
        this.target = officeFragmentViewHolder;
        officeFragmentViewHolder.item_office_layout = Utils.findRequiredViewAsType(view, R.id.item_office_layout, "field 'item_office_layout'", LinearLayout.class);
        officeFragmentViewHolder.item_office_img = Utils.findRequiredViewAsType(view, R.id.item_office_img, "field 'item_office_img'", ImageView.class);
        officeFragmentViewHolder.item_office_name = Utils.findRequiredViewAsType(view, R.id.item_office_name, "field 'item_office_name'", TextView.class);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        OfficeFragmentAdapter.OfficeFragmentViewHolder officeFragmentViewHolder = this.target;
        // Guard against a repeated unbind, which would otherwise null fields of a holder that was
        // already released.
        if (officeFragmentViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        officeFragmentViewHolder.item_office_layout = null;
        officeFragmentViewHolder.item_office_img = null;
        officeFragmentViewHolder.item_office_name = null;
    }
}
