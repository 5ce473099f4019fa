/*
 * Binds the six view fields of a PartnerAdapter child row holder to the views in the child row
 * layout, and clears them again. The constructor resolves every view by id and checks its class
 * where the holder field is typed. A layout missing one of these ids therefore fails as soon as a
 * child row is first inflated. The holder is kept as the row's tag and reused, so binding happens
 * once per inflated row. unbind may run only once, because it nulls the target.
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

public class PartnerAdapter$ChildViewHolder_ViewBinding implements Unbinder {
    public PartnerAdapter.ChildViewHolder target;

    @UiThread
    public PartnerAdapter$ChildViewHolder_ViewBinding(PartnerAdapter.ChildViewHolder childViewHolder, View view) {
        this.target = childViewHolder;
        childViewHolder.pinned_child_item_layout = Utils.findRequiredViewAsType(view, R.id.pinned_child_item_layout, "field 'pinned_child_item_layout'", LinearLayout.class);
        childViewHolder.pinned_child_item_img = Utils.findRequiredViewAsType(view, R.id.pinned_child_item_img, "field 'pinned_child_item_img'", ImageView.class);
        childViewHolder.pinned_child_item_name = Utils.findRequiredViewAsType(view, R.id.pinned_child_item_name, "field 'pinned_child_item_name'", TextView.class);
        childViewHolder.pinned_child_item_num = Utils.findRequiredViewAsType(view, R.id.pinned_child_item_num, "field 'pinned_child_item_num'", TextView.class);
        childViewHolder.pinned_child_item_role = Utils.findRequiredViewAsType(view, R.id.pinned_child_item_role, "field 'pinned_child_item_role'", TextView.class);
        // The overlay is a plain View because the adapter only switches its visibility between
        // visible and gone.
        childViewHolder.pinned_child_item_alpha = Utils.findRequiredView(view, R.id.pinned_child_item_alpha, "field 'pinned_child_item_alpha'");
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        PartnerAdapter.ChildViewHolder childViewHolder = this.target;
        // A second unbind finds the target cleared and throws.
        if (childViewHolder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        childViewHolder.pinned_child_item_layout = null;
        childViewHolder.pinned_child_item_img = null;
        childViewHolder.pinned_child_item_name = null;
        childViewHolder.pinned_child_item_num = null;
        childViewHolder.pinned_child_item_role = null;
        childViewHolder.pinned_child_item_alpha = null;
    }
}
