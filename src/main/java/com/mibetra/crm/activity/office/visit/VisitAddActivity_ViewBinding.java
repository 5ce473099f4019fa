/*
 * Binds the visit screen's views to VisitAddActivity's fields and sends taps on four of them to
 * onClickView; unbind undoes both. The constructor looks up each view by id under the source view,
 * and ButterKnife's Utils raises an error when a required view is missing or has the wrong type.
 * It keeps the four clickable views so their listeners can be removed later. unbind may run only
 * once, because it clears target and a second call throws.
 */
package com.mibetra.crm.activity.office.visit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

/**
 * 添加拜访
 */
public class VisitAddActivity_ViewBinding implements Unbinder {
    /**
     * Becomes null after unbind, which is how a repeated unbind is detected.
     */
    public VisitAddActivity target;

    /**
     * The clickable views are kept here because unbind nulls the target's fields but must still
     * remove these listeners.
     */
    public View viewToolbarBack;
    public View viewClientName;
    public View viewImg;
    public View viewDelete;

    @UiThread
    public VisitAddActivity_ViewBinding(VisitAddActivity target, View source) {
        this.target = target;

        View view;
        // The description string only appears in the error message when the view is missing or has
        // the wrong type.
        view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbar_back' and method 'onClickView'");
        target.toolbar_back = Utils.castView(view, R.id.toolbar_back, "field 'toolbar_back'", ImageView.class);
        viewToolbarBack = view;
        // ButterKnife's DebouncingOnClickListener drops a click that follows another before the
        // next frame, which guards against double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // Views without click handlers are looked up and cast in one step.
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = Utils.findRequiredViewAsType(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        view = Utils.findRequiredView(source, R.id.client_name_view, "field 'client_name_view' and method 'onClickView'");
        target.client_name_view = Utils.castView(view, R.id.client_name_view, "field 'client_name_view'", LinearLayout.class);
        viewClientName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.iv_client_name = Utils.findRequiredViewAsType(source, R.id.iv_client_name, "field 'iv_client_name'", ImageView.class);
        target.client_name = Utils.findRequiredViewAsType(source, R.id.client_name, "field 'client_name'", TextView.class);
        target.cooperation_type = Utils.findRequiredViewAsType(source, R.id.cooperation_type, "field 'cooperation_type'", EditText.class);
        target.mainly_popularize = Utils.findRequiredViewAsType(source, R.id.mainly_popularize, "field 'mainly_popularize'", EditText.class);
        target.customer_demand = Utils.findRequiredViewAsType(source, R.id.customer_demand, "field 'customer_demand'", EditText.class);
        target.ed_feedback = Utils.findRequiredViewAsType(source, R.id.ed_feedback, "field 'ed_feedback'", EditText.class);
        target.visit_content = Utils.findRequiredViewAsType(source, R.id.visit_content, "field 'visit_content'", EditText.class);
        target.visit_notify = Utils.findRequiredViewAsType(source, R.id.visit_notify, "field 'visit_notify'", TextView.class);
        target.save = Utils.findRequiredViewAsType(source, R.id.save, "field 'save'", TextView.class);
        // Taps on the image go to onClickView, which either opens the camera or previews the
        // existing photo.
        view = Utils.findRequiredView(source, R.id.iv_img, "field 'iv_img' and method 'onClickView'");
        target.iv_img = Utils.castView(view, R.id.iv_img, "field 'iv_img'", ImageView.class);
        viewImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_delete, "field 'iv_delete' and method 'onClickView'");
        target.iv_delete = Utils.castView(view, R.id.iv_delete, "field 'iv_delete'", ImageButton.class);
        viewDelete = view;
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
        // Copied to a local first so the field can be cleared before the view references are
        // nulled.
        VisitAddActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Drops every view reference so the activity no longer holds the old layout.
        target.toolbar_back = null;
        target.toolbar_title = null;
        target.toolbar_right = null;
        target.client_name_view = null;
        target.iv_client_name = null;
        target.client_name = null;
        target.cooperation_type = null;
        target.mainly_popularize = null;
        target.customer_demand = null;
        target.ed_feedback = null;
        target.visit_content = null;
        target.visit_notify = null;
        target.save = null;
        target.iv_img = null;
        target.iv_delete = null;

        // Listeners are removed through the saved views, because the target's fields were already
        // nulled above.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewClientName.setOnClickListener(null);
        viewClientName = null;
        viewImg.setOnClickListener(null);
        viewImg = null;
        viewDelete.setOnClickListener(null);
        viewDelete = null;
    }
}
