/*
 * Binds TargetDetailActivity's toolbar, total text, save button and XRecyclerView to its fields,
 * and forwards taps on the back and save buttons to onClickView. Only those two clickable views
 * are kept, so that unbind can remove their listeners after clearing the activity's fields.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;
import com.mibetra.crm.widget.recycleview.xrecycleview.XRecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TargetDetailActivity_ViewBinding implements Unbinder {
    public TargetDetailActivity target;

    public View view2131231813;

    public View view2131231627;

    @UiThread
    public TargetDetailActivity_ViewBinding(final TargetDetailActivity target, View source) {
        this.target = target;

        View view;
        // A layout without toolbar_back throws here, with the description naming the field and
        // method it was needed for.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        view2131231813 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.finish_sum = Utils.findRequiredViewAsType(source, R.id.finish_sum, "field 'finish_sum'", TextView.class);
        // The save button is wired like the back button; the activity's onClickView tells them
        // apart by view id.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClickView'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view2131231627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Cast to XRecyclerView because the activity calls addHeaderView on it, which a plain
        // RecyclerView lacks.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", XRecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetDetailActivity target = this.target;
        // Guards against a second unbind; target is cleared before any field, so the check trips
        // on the next call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.finish_sum = null;
        target.save = null;
        target.rv = null;

        view2131231813.setOnClickListener(null);
        view2131231813 = null;
        view2131231627.setOnClickListener(null);
        view2131231627 = null;
    }
}
