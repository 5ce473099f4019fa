/*
 * Binds the views of TargetAddAllotActivity's layout to its fields and routes taps on the back
 * button and the save button to its onClickView. The constructor looks each view up in the given
 * source view and runs on the UI thread. unbind reverses every assignment, and may run only once.
 * The two clickable views are kept in fields only so that unbind can detach their listeners.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class TargetAddAllotActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the binding as cleared.
     */
    public TargetAddAllotActivity target;

    public View view2131231813;

    public View view2131231627;

    @UiThread
    public TargetAddAllotActivity_ViewBinding(final TargetAddAllotActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the layout lacks this id, and its message uses the
        // description naming the field and method. A layout missing the back button therefore
        // fails at bind time rather than on first use.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        view2131231813 = view;
        // DebouncingOnClickListener ignores taps that arrive before it re-enables itself on the
        // next main-thread pass, so a fast double tap calls onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.target_total = Utils.findRequiredViewAsType(source, R.id.target_total, "field 'target_total'", TextView.class);
        target.target_sell = Utils.findRequiredViewAsType(source, R.id.target_sell, "field 'target_sell'", TextView.class);
        target.target_date = Utils.findRequiredViewAsType(source, R.id.target_date, "field 'target_date'", TextView.class);
        target.target_sum = Utils.findRequiredViewAsType(source, R.id.target_sum, "field 'target_sum'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClickView'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        view2131231627 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TargetAddAllotActivity target = this.target;
        // Reading and clearing target before anything else makes a second unbind fail fast instead
        // of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.target_total = null;
        target.target_sell = null;
        target.target_date = null;
        target.target_sum = null;
        target.rv = null;
        target.save = null;

        // The listeners are removed so the anonymous classes, which capture the activity, no
        // longer keep it reachable through the views.
        view2131231813.setOnClickListener(null);
        view2131231813 = null;
        view2131231627.setOnClickListener(null);
        view2131231627 = null;
    }
}
