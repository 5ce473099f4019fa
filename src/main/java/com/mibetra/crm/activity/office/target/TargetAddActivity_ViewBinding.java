/*
 * Binds TargetAddActivity's view fields to views found under a source view and routes toolbar_back
 * clicks to its onClickView; unbind reverses both.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.xrecycleview.XRecyclerView;

public class TargetAddActivity_ViewBinding implements Unbinder {

    public TargetAddActivity target;
    public View toolbarBackView;

    @UiThread
    public TargetAddActivity_ViewBinding(TargetAddActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the quoted description if the id is absent, so the layout
        // must contain every bound id.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        // The back view is kept so that unbind can detach its listener.
        toolbarBackView = view;
        // DebouncingOnClickListener wraps the click before passing the view to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.target_sum = Utils.findRequiredViewAsType(source, R.id.target_sum, "field 'target_sum'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetAddActivity target = this.target;
        // A second unbind throws, because the first call nulls target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Nulling the fields drops the activity's references to its views.
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.target_sum = null;
        target.rv = null;
        target.save = null;

        // Removing the listener ends the wrapper's reference to the activity through target.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
    }
}
