/*
 * Connects AuditListActivity's views and clicks after the base class has bound its own. The
 * constructor looks up each required view, writes it into the activity's fields, and routes three
 * clickable views to onClickView through debouncing listeners. unbind reverses all of this and can
 * run only once.
 */
package com.mibetra.crm.activity.office.audit;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;
import com.mibetra.crm.activity.base.BaseListActivity_ViewBinding;

public class AuditListActivity_ViewBinding extends BaseListActivity_ViewBinding {
    public AuditListActivity target;

    /**
     * Kept so that unbind can detach the listeners set here.
     */
    public View viewBack;

    public View viewTime;

    public View viewFilter;

    @UiThread
    public AuditListActivity_ViewBinding(AuditListActivity target, View source) {
        // Base bindings come first. unbind clears this class's bindings before calling
        // super.unbind, which is the reverse order.
        super(target, source);

        this.target = target;

        // findRequiredViewAsType throws if a view is missing or has another type, and its message
        // includes the quoted name.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.audit_time = Utils.findRequiredViewAsType(source, R.id.audit_time, "field 'audit_time'", TextView.class);
        target.audit_filter = Utils.findRequiredViewAsType(source, R.id.audit_filter, "field 'audit_filter'", TextView.class);
        target.ll_filter = Utils.findRequiredViewAsType(source, R.id.ll_filter, "field 'll_filter'", LinearLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topView = Utils.findRequiredViewAsType(source, R.id.topView, "field 'topView'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onClickView'");
        viewBack = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // goes back or opens a drop-down only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131231458, "method 'onClickView'");
        viewTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, 2131231457, "method 'onClickView'");
        viewFilter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        final AuditListActivity target = this.target;
        // A second unbind fails here because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_right = null;
        target.audit_time = null;
        target.audit_filter = null;
        target.ll_filter = null;
        target.rv = null;
        target.topView = null;

        // Listeners are detached before the references are dropped, so these views no longer call
        // into the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewTime.setOnClickListener(null);
        viewTime = null;
        viewFilter.setOnClickListener(null);
        viewFilter = null;

        super.unbind();
    }
}
