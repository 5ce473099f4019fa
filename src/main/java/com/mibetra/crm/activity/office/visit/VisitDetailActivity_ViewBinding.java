/*
 * Links VisitDetailActivity's view fields to the views inside a given source view and sends clicks
 * on the back and save views to its onClickView. The constructor looks up each id as a required
 * view, casts it to the field's type, and attaches debouncing listeners to the two clickable
 * views. unbind sets every bound field back to null, detaches both listeners and drops the target,
 * and can run only once.
 */
package com.mibetra.crm.activity.office.visit;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class VisitDetailActivity_ViewBinding implements Unbinder {
    /**
     * Holds the activity until unbind; null afterwards marks the bindings as cleared.
     */
    public VisitDetailActivity target;

    /**
     * The two clickable views are kept here so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    public View toolbarBackView;
    public View saveView;

    @UiThread
    public VisitDetailActivity_ViewBinding(final VisitDetailActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is missing from source, using the description string
        // to name the field and method in the error.
        View view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        // The lookup is done separately from the cast because the same view also needs a click
        // listener.
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        toolbarBackView = view;
        // The debouncing listener suppresses rapid repeat clicks, so a double tap on back calls
        // onClickView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // The remaining views are only assigned, so each one is found and cast to its field type
        // in a single step that fails if the view is missing or of another type.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.visit_name = Utils.findRequiredViewAsType(source, R.id.visit_name, "field 'visit_name'", TextView.class);
        target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
        target.create_time = Utils.findRequiredViewAsType(source, R.id.create_time, "field 'create_time'", TextView.class);
        target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
        target.cooperation_type = Utils.findRequiredViewAsType(source, R.id.cooperation_type, "field 'cooperation_type'", TextView.class);
        target.mainly_popularize = Utils.findRequiredViewAsType(source, R.id.mainly_popularize, "field 'mainly_popularize'", TextView.class);
        target.customer_demand = Utils.findRequiredViewAsType(source, R.id.customer_demand, "field 'customer_demand'", TextView.class);
        target.ed_feedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'ed_feedback'", TextView.class);
        target.rv_pic = Utils.findRequiredViewAsType(source, R.id.rv_pic, "field 'rv_pic'", RecyclerView.class);
        target.visit_content = Utils.findRequiredViewAsType(source, R.id.visit_content, "field 'visit_content'", TextView.class);
        target.visit_notify = Utils.findRequiredViewAsType(source, R.id.visit_notify, "field 'visit_notify'", TextView.class);
        target.edit_view = Utils.findRequiredViewAsType(source, R.id.edit_view, "field 'edit_view'", LinearLayout.class);
        target.accompany_view = Utils.findRequiredViewAsType(source, R.id.accompany_view, "field 'accompany_view'", LinearLayout.class);
        target.visit_accompany = Utils.findRequiredViewAsType(source, R.id.visit_accompany, "field 'visit_accompany'", TextView.class);
        target.accompany_content = Utils.findRequiredViewAsType(source, R.id.accompany_content, "field 'accompany_content'", TextView.class);
        target.type_view = Utils.findRequiredViewAsType(source, R.id.type_view, "field 'type_view'", LinearLayout.class);
        target.mainly_view = Utils.findRequiredViewAsType(source, R.id.mainly_view, "field 'mainly_view'", LinearLayout.class);
        target.demand_view = Utils.findRequiredViewAsType(source, R.id.demand_view, "field 'demand_view'", LinearLayout.class);
        target.feedback_view = Utils.findRequiredViewAsType(source, R.id.feedback_view, "field 'feedback_view'", LinearLayout.class);
        target.view_content = Utils.findRequiredViewAsType(source, R.id.view_content, "field 'view_content'", LinearLayout.class);
        // The local view variable is reused for the second clickable view, which gets the same
        // handling as the back button.
        view = Utils.findRequiredView(source, R.id.save, "field 'save' and method 'onClickView'");
        target.save = Utils.castView(view, R.id.save, "field 'save'", TextView.class);
        saveView = view;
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
        // Copied to a local so the field can be cleared first while the old target's fields are
        // still reachable.
        VisitDetailActivity target = this.target;
        // A second call finds the field already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.visit_name = null;
        target.tv_location = null;
        target.create_time = null;
        target.client_name = null;
        target.cooperation_type = null;
        target.mainly_popularize = null;
        target.customer_demand = null;
        target.ed_feedback = null;
        target.rv_pic = null;
        target.visit_content = null;
        target.visit_notify = null;
        target.edit_view = null;
        target.accompany_view = null;
        target.visit_accompany = null;
        target.accompany_content = null;
        target.type_view = null;
        target.mainly_view = null;
        target.demand_view = null;
        target.feedback_view = null;
        target.view_content = null;
        target.save = null;

        // Listeners are removed through the saved view references, because the target's own fields
        // have already been set to null.
        toolbarBackView.setOnClickListener(null);
        toolbarBackView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
