/*
 * ButterKnife view binding for ValidateLoginActivity: the constructor looks up each view in the
 * source, assigns the activity's fields and routes clicks on five views to onClickView. unbind
 * reverses this once, nulling the activity's fields and detaching every listener. The View fields
 * keep the clicked views so unbind can reach them after the target's fields are cleared.
 */
package com.mibetra.crm.activity.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mibetra.crm.R;

public class ValidateLoginActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind and used as the already-unbound marker.
     */
    public ValidateLoginActivity target;

    /**
     * This and the other View fields are kept only so unbind can remove their click listeners.
     */
    public View imgClearAccountView;

    public View imgClearCodeView;

    public View btnSentMessageView;

    public View validateLoginView;

    public View sysLoginView;

    @UiThread
    public ValidateLoginActivity_ViewBinding(final ValidateLoginActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent or the view has another type; the
        // quoted description goes into that error message.
        target.edt_phone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'edt_phone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_account, "field 'img_clear_account' and method 'onClickView'");
        target.img_clear_account = Utils.castView(view, R.id.img_clear_account, "field 'img_clear_account'", ImageButton.class);
        imgClearAccountView = view;
        // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClickView.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.edt_code = Utils.findRequiredViewAsType(source, R.id.edt_code, "field 'edt_code'", EditText.class);
        view = Utils.findRequiredView(source, R.id.img_clear_code, "field 'img_clear_code' and method 'onClickView'");
        target.img_clear_code = Utils.castView(view, R.id.img_clear_code, "field 'img_clear_code'", ImageButton.class);
        imgClearCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // findRequiredView and castView split lookup and cast so the same view can be kept for
        // unbind.
        view = Utils.findRequiredView(source, R.id.btn_sent_message, "field 'btn_sent_message' and method 'onClickView'");
        target.btn_sent_message = Utils.castView(view, R.id.btn_sent_message, "field 'btn_sent_message'", Button.class);
        btnSentMessageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        target.hint = Utils.findRequiredViewAsType(source, R.id.tv_loginhint, "field 'hint'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_validate_login, "field 'validate_login' and method 'onClickView'");
        target.validate_login = Utils.castView(view, R.id.tv_validate_login, "field 'validate_login'", TextView.class);
        validateLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
        // tv_sys_login has no field in the activity, only the click handler.
        view = Utils.findRequiredView(source, R.id.tv_sys_login, "method 'onClickView'");
        sysLoginView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        ValidateLoginActivity target = this.target;
        // A second unbind throws instead of silently nulling already-cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.edt_phone = null;
        target.img_clear_account = null;
        target.edt_code = null;
        target.img_clear_code = null;
        target.btn_sent_message = null;
        target.hint = null;
        target.validate_login = null;

        // Detaching the listeners releases the views' references to the activity.
        imgClearAccountView.setOnClickListener(null);
        imgClearAccountView = null;
        imgClearCodeView.setOnClickListener(null);
        imgClearCodeView = null;
        btnSentMessageView.setOnClickListener(null);
        btnSentMessageView = null;
        validateLoginView.setOnClickListener(null);
        validateLoginView = null;
        sysLoginView.setOnClickListener(null);
        sysLoginView = null;
    }
}
