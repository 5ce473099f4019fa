/*
 * Connects MyTargetListActivity to its layout. The constructor looks up each required view in the
 * given root, stores it in the activity's field and attaches click listeners that all call
 * onClickView. Six of the views receive listeners and are kept so unbind can detach them. unbind
 * clears target first, so a second call throws IllegalStateException, then nulls the activity's
 * view fields and removes the listeners.
 */
package com.mibetra.crm.activity.office.target;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class MyTargetListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind; the unbind check uses this to detect bindings that were already cleared.
     */
    public MyTargetListActivity target;
    /**
     * These references are held only so unbind can remove the listeners it attached.
     */
    public View titleClickView;
    public View rightClickView;
    public View searchClickView;
    public View backClickView;
    public View timeClickView;
    public View filterClickView;

    @UiThread
    public MyTargetListActivity_ViewBinding(MyTargetListActivity target, View view) {
        this.target = target;

        // The lookup throws when the view is missing or has another type; the description string
        // is used in that error.
        target.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);

        View view3 = Utils.findRequiredView(view, R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
        target.toolbar_title = Utils.castView(view3, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        titleClickView = view3;
        // A DebouncingOnClickListener ignores a click that arrives while an earlier one is still
        // being handled, so rapid taps do not open a dialog twice.
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        View view4 = Utils.findRequiredView(view, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
        target.toolbar_right = Utils.castView(view4, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        rightClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        View view5 = Utils.findRequiredView(view, R.id.toolbar_search, "field 'toolbar_search' and method 'onClickView'");
        target.toolbar_search = Utils.castView(view5, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        searchClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });

        target.ll_filter = Utils.findRequiredViewAsType(view, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);

        target.target_filter = Utils.findRequiredViewAsType(view, R.id.target_filter, "field 'target_filter'", TextView.class);

        target.target_time = Utils.findRequiredViewAsType(view, R.id.target_time, "field 'target_time'", TextView.class);

        target.rv = Utils.findRequiredViewAsType(view, R.id.rv, "field 'rv'", RecyclerView.class);

        // The back, sort and filter layouts have no field in the activity and get only a click
        // listener.
        View view10 = Utils.findRequiredView(view, R.id.back, "method 'onClickView'");
        backClickView = view10;
        view10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        View view11 = Utils.findRequiredView(view, R.id.target_time_layout, "method 'onClickView'");
        timeClickView = view11;
        view11.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
        View view12 = Utils.findRequiredView(view, R.id.target_filter_layout, "method 'onClickView'");
        filterClickView = view12;
        view12.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClickView(view);
            }
        });
    }


    @Override
    @CallSuper
    public void unbind() {
        // The local copy keeps the activity reachable after target is cleared just below.
        MyTargetListActivity activity = target;
        if (activity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target before the rest of the work is what makes a repeated unbind throw.
        target = null;

        // Nulling the fields drops the activity's references to the layout's views.
        activity.toolbar = null;
        activity.toolbar_title = null;
        activity.toolbar_right = null;
        activity.toolbar_search = null;
        activity.ll_filter = null;
        activity.target_filter = null;
        activity.target_time = null;
        activity.rv = null;

        // Each listener is detached before its reference is dropped, so the views no longer call
        // back into the activity.
        titleClickView.setOnClickListener(null);
        titleClickView = null;
        rightClickView.setOnClickListener(null);
        rightClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
        backClickView.setOnClickListener(null);
        backClickView = null;
        timeClickView.setOnClickListener(null);
        timeClickView = null;
        filterClickView.setOnClickListener(null);
        filterClickView = null;
    }
}
