/*
 * Binds the views of an AuditDetailActivity found under a source view to the activity's public
 * fields, and sends clicks on the toolbar back view and the error retry view to the activity's
 * onClickView. The constructor does all binding at once. unbind reverses it: it clears every field
 * it set, detaches both click listeners and drops its own references, and it may run only once per
 * binding.
 */
package com.mibetra.crm.activity.office.audit;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.mibetra.crm.R;

import d.c.b;
import d.c.c_2;

/**
 * Holds the activity and the two clickable views so that unbind can later clear exactly what the
 * constructor set up.
 */
public class AuditDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by the first unbind; a null value marks this binding as already cleared.
     */
    public AuditDetailActivity target;

    /**
     * Kept only so that unbind can remove the click listeners attached to these views.
     */
    public View viewToolbarBack;
    public View viewErrorRetry;

    @UiThread
    public AuditDetailActivity_ViewBinding(final AuditDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup takes the id, a description naming the target field, and for text views and
        // buttons the expected class.
        target.toolbar_title = c_2.c(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.toolbar_right = c_2.c(source, R.id.toolbar_right, "field 'toolbar_right'", TextView.class);
        target.tv_audit_type = c_2.c(source, R.id.tv_audit_type, "field 'tv_audit_type'", TextView.class);
        target.tv_audit_state = c_2.c(source, R.id.tv_audit_state, "field 'tv_audit_state'", TextView.class);
        target.tv_apply_content = c_2.c(source, R.id.tv_apply_content, "field 'tv_apply_content'", TextView.class);
        target.tv_apply_reason = c_2.c(source, R.id.tv_apply_reason, "field 'tv_apply_reason'", TextView.class);
        target.tv_audit_name = c_2.c(source, R.id.tv_audit_name, "field 'tv_audit_name'", TextView.class);
        target.tv_apply_name = c_2.c(source, R.id.tv_apply_name, "field 'tv_apply_name'", TextView.class);
        target.tv_audit_time = c_2.c(source, R.id.tv_audit_time, "field 'tv_audit_time'", TextView.class);
        target.btn_option_reject = c_2.c(source, R.id.btn_option_reject, "field 'btn_option_reject'", Button.class);
        target.btn_option_pass = c_2.c(source, R.id.btn_option_pass, "field 'btn_option_pass'", Button.class);
        target.btn_option_recall = c_2.c(source, R.id.btn_option_recall, "field 'btn_option_recall'", Button.class);
        // These three fields are looked up without a class argument and are stored as plain View.
        target.item_audit_line = c_2.b(source, R.id.item_audit_line, "field 'item_audit_line'");
        target.audit_detail_layout = c_2.b(source, R.id.audit_detail_layout, "field 'audit_detail_layout'");
        target.error_layout = c_2.b(source, R.id.error_layout_main, "field 'error_layout'");
        // The same local variable is reused for both clickable views; each is saved to its field
        // before its listener is attached.
        view = c_2.b(source, R.id.toolbar_back, "method 'onClickView'");
        viewToolbarBack = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                // The anonymous listener captures the final target parameter, so both the back and
                // the retry views reach the same onClickView with the view that was clicked.
                target.onClickView(v);
            }
        });
        view = c_2.b(source, R.id.error_retry, "method 'onClickView'");
        viewErrorRetry = view;
        view.setOnClickListener(new b() {
            @Override
            public void a(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuditDetailActivity target = this.target;
        // A second unbind fails here because the first call nulled the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields so that a repeated call hits the check above.
        this.target = null;

        target.toolbar_title = null;
        target.toolbar_right = null;
        target.tv_audit_type = null;
        target.tv_audit_state = null;
        target.tv_apply_content = null;
        target.tv_apply_reason = null;
        target.tv_audit_name = null;
        target.tv_apply_name = null;
        target.tv_audit_time = null;
        target.btn_option_reject = null;
        target.btn_option_pass = null;
        target.btn_option_recall = null;
        target.item_audit_line = null;
        target.audit_detail_layout = null;
        target.error_layout = null;

        // Removing the listeners means the views no longer hold listeners that captured the
        // activity.
        viewToolbarBack.setOnClickListener(null);
        viewToolbarBack = null;
        viewErrorRetry.setOnClickListener(null);
        viewErrorRetry = null;
    }
}
