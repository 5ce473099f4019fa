/*
 * Connects the activity's annotated fields and click method to views found in the inflated layout.
 * The constructor looks up every required view, stores it in the matching activity field, and for
 * the six clickable views installs a listener that forwards to onClickView. Those six views are
 * also kept here so unbind can detach their listeners and drop every reference to the activity.
 * unbind may run only once; a second call throws because target is already null.
 */
package com.mibetra.crm.activity.office.telephone;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;

import com.androidkun.xtablayout.XTabLayout;
import com.mibetra.crm.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class TelephoneListActivity_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is how a repeated unbind is detected.
     */
    public TelephoneListActivity target;

    /**
     * Kept only so unbind can remove the click listeners later.
     */
    public View toolbarBackView;
    public View toolbarTitleView;
    public View toolbarRightView;
    public View toolbarSearchView;
    public View myClientTimeLayoutView;
    public View myClientFilterLayoutView;

    @UiThread
    public TelephoneListActivity_ViewBinding(final TelephoneListActivity target, View source) {
        this.target = target;

        // The description string names the field in the error ButterKnife raises when the view is
        // missing or of the wrong type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", ConstraintLayout.class);
        target.TopView = Utils.findRequiredViewAsType(source, R.id.TopView, "field 'TopView'", LinearLayout.class);

        // Clickable views are looked up, cast to the field type, then saved for unbind, in that
        // order.
        View view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        toolbarBackView = view;
        // DebouncingOnClickListener suppresses rapid repeat clicks before calling doClick, which
        // passes the tapped view on so onClickView can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_title, "field 'toolbar_title' and method 'onClickView'");
        target.toolbar_title = Utils.castView(view, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        toolbarTitleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'toolbar_right' and method 'onClickView'");
        target.toolbar_right = Utils.castView(view, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        toolbarRightView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.toolbar_search, "field 'toolbar_search' and method 'onClickView'");
        target.toolbar_search = Utils.castView(view, R.id.toolbar_search, "field 'toolbar_search'", ImageView.class);
        toolbarSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        view = Utils.findRequiredView(source, R.id.my_client_time_layout, "field 'my_client_time_layout' and method 'onClickView'");
        target.my_client_time_layout = Utils.castView(view, R.id.my_client_time_layout, "field 'my_client_time_layout'", LinearLayout.class);
        myClientTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });
        // The time label has no listener of its own; taps on it reach the enclosing time layout's
        // handler.
        target.my_client_time = Utils.findRequiredViewAsType(source, R.id.my_client_time, "field 'my_client_time'", TextView.class);

        view = Utils.findRequiredView(source, R.id.my_client_filter_layout, "field 'my_client_filter_layout' and method 'onClickView'");
        target.my_client_filter_layout = Utils.castView(view, R.id.my_client_filter_layout, "field 'my_client_filter_layout'", LinearLayout.class);
        myClientFilterLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickView(clicked);
            }
        });

        target.my_client_filter = Utils.findRequiredViewAsType(source, R.id.my_client_filter, "field 'my_client_filter'", TextView.class);
        target.telephone_statistics_layout = Utils.findRequiredViewAsType(source, R.id.telephone_statistics_layout, "field 'telephone_statistics_layout'", LinearLayout.class);
        target.telephone_statistics = Utils.findRequiredViewAsType(source, R.id.telephone_statistics, "field 'telephone_statistics'", TextView.class);
        target.tab_layout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tab_layout'", XTabLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TelephoneListActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // The target is cleared before the fields, so the object counts as unbound even if a later
        // step throws.
        this.target = null;

        target.toolbar = null;
        target.TopView = null;
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.toolbar_search = null;
        target.my_client_time_layout = null;
        target.my_client_time = null;
        target.my_client_filter_layout = null;
        target.my_client_filter = null;
        target.telephone_statistics_layout = null;
        target.telephone_statistics = null;
        target.tab_layout = null;

        // Removing each listener stops the views from keeping the activity reachable through the
        // forwarding lambdas.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;

        toolbarTitleView.setOnClickListener(null);
        toolbarTitleView = null;

        toolbarRightView.setOnClickListener(null);
        toolbarRightView = null;

        toolbarSearchView.setOnClickListener(null);
        toolbarSearchView = null;

        myClientTimeLayoutView.setOnClickListener(null);
        myClientTimeLayoutView = null;

        myClientFilterLayoutView.setOnClickListener(null);
        myClientFilterLayoutView = null;
    }
}
