/*
 * Finds the activity's views in a given root view, assigns them to its fields, and sends taps on
 * five of them to onClickView through debouncing listeners. The constructor must run before the
 * activity touches any bound field. unbind reverses it: it clears the fields, removes the
 * listeners and drops the target, and it may be called only once.
 */
package com.mibetra.crm.activity.office;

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

/**
 * Keeps the target and the five clickable views so unbind can detach their listeners.
 */
public class MyClientActivity_ViewBinding implements Unbinder {
    public MyClientActivity target;
    public View toolbarBackView;
    public View toolbarTitleView;
    public View toolbarSearchView;
    public View timeLayoutView;
    public View filterLayoutView;

    @UiThread
    public MyClientActivity_ViewBinding(final MyClientActivity my, View v) {
        this.target = my;
        // The toolbar is looked up by a literal id rather than through R.id.
        my.toolbar = Utils.findRequiredViewAsType(v, 2131231812, "field 'toolbar'", ConstraintLayout.class);
        View backView = Utils.findRequiredView(v, (int) R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        my.toolbar_back = Utils.castView(backView, (int) R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        this.toolbarBackView = backView;
        // A debouncing listener, so taps in quick succession reach onClickView once.
        backView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my.onClickView(view);
            }
        });
        View titleView = Utils.findRequiredView(v, (int) R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
        my.toolbar_title = Utils.castView(titleView, (int) R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        this.toolbarTitleView = titleView;
        titleView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my.onClickView(view);
            }
        });
        // Views that only show text or hold the grid are assigned with no click listener.
        my.toolbar_title_select_mode = Utils.findRequiredViewAsType(v, (int) R.id.toolbar_title_select_mode, "field 'toolbar_title_select_mode'", TextView.class);
        my.toolbar_right = Utils.findRequiredViewAsType(v, (int) R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        View searchView = Utils.findRequiredView(v, (int) R.id.toolbar_search, "field 'toolbar_search' and method 'onClickView'");
        my.toolbar_search = Utils.castView(searchView, (int) R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        this.toolbarSearchView = searchView;
        searchView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my.onClickView(view);
            }
        });
        View timeView = Utils.findRequiredView(v, (int) R.id.my_client_time_layout, "field 'my_client_time_layout' and method 'onClickView'");
        my.my_client_time_layout = Utils.castView(timeView, (int) R.id.my_client_time_layout, "field 'my_client_time_layout'", LinearLayout.class);
        this.timeLayoutView = timeView;
        timeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my.onClickView(view);
            }
        });
        my.my_client_time = Utils.findRequiredViewAsType(v, (int) R.id.my_client_time, "field 'my_client_time'", TextView.class);
        View filterView = Utils.findRequiredView(v, (int) R.id.my_client_filter_layout, "field 'my_client_filter_layout' and method 'onClickView'");
        my.my_client_filter_layout = Utils.castView(filterView, (int) R.id.my_client_filter_layout, "field 'my_client_filter_layout'", LinearLayout.class);
        this.filterLayoutView = filterView;
        filterView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                my.onClickView(view);
            }
        });
        my.client_filter = Utils.findRequiredViewAsType(v, (int) R.id.client_filter, "field 'client_filter'", TextView.class);
        my.rv = Utils.findRequiredViewAsType(v, (int) R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A second call throws, because target is already null.
        MyClientActivity my = this.target;
        if (my == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared first, so any later unbind fails at the check above.
        this.target = null;
        my.toolbar = null;
        my.toolbar_back = null;
        my.toolbar_title = null;
        my.toolbar_title_select_mode = null;
        my.toolbar_right = null;
        my.toolbar_search = null;
        my.my_client_time_layout = null;
        my.my_client_time = null;
        my.my_client_filter_layout = null;
        my.client_filter = null;
        my.rv = null;
        // Removing the listeners stops the views from holding the activity through them.
        this.toolbarBackView.setOnClickListener(null);
        this.toolbarBackView = null;
        this.toolbarTitleView.setOnClickListener(null);
        this.toolbarTitleView = null;
        this.toolbarSearchView.setOnClickListener(null);
        this.toolbarSearchView = null;
        this.timeLayoutView.setOnClickListener(null);
        this.timeLayoutView = null;
        this.filterLayoutView.setOnClickListener(null);
        this.filterLayoutView = null;
    }
}
