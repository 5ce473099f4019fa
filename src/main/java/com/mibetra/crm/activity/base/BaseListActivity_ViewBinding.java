/*
 * ButterKnife view binding for BaseListActivity. The constructor finds the two required views in
 * the given root and assigns them to the target's fields, and unbind clears those fields again.
 */
package com.mibetra.crm.activity.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.MultiStateView;
import com.mibetra.crm.widget.recycleview.superrecycleview.SuperRecyclerView;

public class BaseListActivity_ViewBinding implements Unbinder {
    public BaseListActivity target;
    
    @UiThread
    public BaseListActivity_ViewBinding(BaseListActivity target, View view) {
        this.target = target;
        
        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // subclass layout without both views fails here.
        target.recyclerView = Utils.findRequiredViewAsType(view, R.id.list,
                                          "field 'recyclerView'", SuperRecyclerView.class);
        target.multiStateView = Utils.findRequiredViewAsType(view, R.id.multiState,
                                            "field 'multiStateView'", MultiStateView.class);
    }
    
    @Override
    @CallSuper public void unbind() {
        BaseListActivity target = this.target;
        // A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        
        target.recyclerView = null;
        target.multiStateView = null;
    }
}
