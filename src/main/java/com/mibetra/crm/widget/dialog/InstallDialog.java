/*
 * Builds a centered, full-width dialog that back press and outside touches cannot close, with a
 * single confirm button. Taps on that button pass through ClickThrottle to the OnConfirmListener.
 * The dialog does not close on confirm, so it stays up until the caller dismisses it or, for an
 * AppCompatActivity context, the activity is destroyed.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.crm.R;

import app.util.click.ClickThrottle;

public class InstallDialog extends Dialog implements LifecycleObserver {

    public Context context;
    public OnConfirmListener confirmListener;

    public TextView confirmButton;


    public InstallDialog(Context context, OnConfirmListener confirmListener) {
        super(context);

        this.context = context;
        this.confirmListener = confirmListener;

        setupViews();

        // Only an AppCompatActivity context provides a lifecycle to watch; with any other context
        // the destroy hook never runs.
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }

    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (this.isShowing()) {
            this.dismiss();
        }
    }

    /**
     * 初始化界面的方法
     */
    public final void setupViews() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        /*设置dialog显示的宽度，高度等数值*/
        Window window = this.getWindow();
        window.setGravity(Gravity.CENTER);
        // 获取对话框当前的参数值
        WindowManager.LayoutParams p = window.getAttributes();
        // Zero decor padding lets the MATCH_PARENT width span the whole screen instead of stopping
        // at the default inset.
        window.getDecorView().setPadding(0, 0, 0, 0);
        p.width = WindowManager.LayoutParams.MATCH_PARENT;// 宽度占满
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(p);// 设置生效

        // The view is inflated without a parent, so the window attributes set above decide the
        // dialog's size.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_install, null);
        confirmButton = view.findViewById(R.id.confirm_button);

        setContentView(view);

        ClickThrottle.throttleClicksDefault(confirmButton, this::onConfirmClicked);
    }

    private void onConfirmClicked(View view) {
        // Only forwards the tap; the listener must be non-null, and it decides whether the dialog
        // closes.
        confirmListener.onConfirm();
    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
