/*
 * Finds the required list view in source and stores it in the fragment's xRecy; unbind clears that
 * field once and throws if called again.
 */
package com.mibetra.crm.fragment.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.mrecyclerview.MRecyclerView;

public class BaseXListFragment_ViewBinding implements Unbinder {
    public BaseXListFragment target;

    @UiThread
    public BaseXListFragment_ViewBinding(BaseXListFragment target, View source) {
        this.target = target;

        target.xRecy = Utils.findRequiredViewAsType(source, R.id.x_recy, "field 'xRecy'", MRecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaseXListFragment target = this.target;
        // A second unbind throws here, because target was cleared by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecy = null;
    }
}
