/*
 * Shows a centred dialog with an optional title and message and up to two buttons. The views are
 * built lazily in onCreate, which runs on the first show(), so the styling setters work only after
 * show(). Either button notifies the optional HintDialogListener and then dismisses. If the
 * context is an AppCompatActivity, the dialog also closes itself when that activity is destroyed.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.mibetra.crm.R;

/**
 * dialog 的最基础实现
 */
public class HintDialog extends Dialog implements View.OnClickListener, LifecycleObserver {
    /**
     * Used for inflation and for resolving colours and dimensions.
     */
    public Context context;
    /**
     * Created in initView only to have setCanceledOnTouchOutside applied; the content goes into
     * this dialog's own window.
     */
    public AlertDialog alertDialog = null;
    public String title;
    public String message;
    public String confirmText;
    public String cancelText;
    /**
     * Assigned in initView; show() reads it, so it is null until the first show() has run
     * onCreate.
     */
    public Window window;
    public TextView titleView;
    public TextView messageView;
    public TextView cancelButton;
    public TextView confirmButton;
    /**
     * 0 keeps the default title style; any other value switches to bold 18sp text in that colour.
     */
    public int titleColor;//标题颜色 ID
    public HintDialogListener listener;


    //中间显示消息 有标题   左右两个按钮
    public HintDialog(Context context, String title, String message, String confirmText, String cancelText) {
        // titleColor stays 0 here, so the default title style is used.
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }

    //添加标题色
    public HintDialog(Context context, String title, @ColorRes int colorId, String message, String confirmText, String cancelText) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
        this.titleColor = colorId;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        if (context instanceof AppCompatActivity) {
            ((AppCompatActivity) context).getLifecycle().addObserver(this);
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private void onDestroy() {
        if (isShowing()) {
            dismiss();
        }
    }

    //初始化组件
    public final void initView() {
        // Each text that is empty hides its view, so a dialog can show only a message or a single
        // button.
        View view = LayoutInflater.from(context).inflate(R.layout.work_hint_dialog, null);
        titleView = view.findViewById(R.id.tv_dialog_title);
        messageView = view.findViewById(R.id.tv_dialog_content);
        cancelButton = view.findViewById(R.id.tv_dialog_btn_left);
        confirmButton = view.findViewById(R.id.tv_dialog_btn_right);

        cancelButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);

        if (!TextUtils.isEmpty(title)) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
            titleView.setTextSize(16);
            // Default title style, overridden below when titleColor is set.
            titleView.setTextColor(context.getResources().getColor(R.color.shared_black));
        } else {
            titleView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(message)) {
            messageView.setVisibility(View.VISIBLE);
            messageView.setText(message);
            messageView.setTextSize(16);
            messageView.setTextColor(context.getResources().getColor(R.color.shared_message_text_color));
        } else {
            messageView.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(cancelText)) {
            cancelButton.setText(cancelText);

        } else {
            // Only this button is hidden; the confirm button follows its own text.
            cancelButton.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(confirmText)) {
            confirmButton.setText(confirmText);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        // Applied after the default title styling so it overrides the size and colour set there.
        if (titleColor != 0) {
            titleView.setTextSize(18);
            titleView.getPaint().setFakeBoldText(true);
            titleView.setTextColor(context.getResources().getColor(titleColor));
        }

        alertDialog = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog).create();
        window = getWindow();
        window.setBackgroundDrawableResource(R.drawable.bg_dialog_transparent);
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.DialogAnimationScale);
        alertDialog.setCanceledOnTouchOutside(true);

        // The layout goes into this dialog's window, not into alertDialog.
        window.setContentView(view);

    }


    public void setListener(HintDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Restyles the message after show(): text size from a dimen resource, and a colour value.
     */
    public void setMessageStyle(int sizeRes, int color) {
        messageView.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(sizeRes));
        messageView.setTextColor(color);
    }

    /**
     * After show(): puts the icon above the message and colours the message text.
     */
    public void setIconAndColor(int iconRes, int color) {
        messageView.setCompoundDrawablesWithIntrinsicBounds(0, iconRes, 0, 0);
        messageView.setTextColor(color);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Left button is cancel, right button is confirm; a missing listener just skips the
            // notification.
            case R.id.tv_dialog_btn_left:

                if (listener != null) {
                    listener.onCancel();
                }
                break;
            case R.id.tv_dialog_btn_right:
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
        // Runs for any click, so both buttons always close the dialog.
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initView runs here, so the views exist only once the dialog is being shown.
        super.onCreate(savedInstanceState);
        initView();
    }

    @Override
    public void show() {
        // super.show() must come first: it runs onCreate, which assigns window. Example: a 1080 px
        // wide screen gives a dialog width of 864 px.
        super.show();
        DisplayMetrics dm = context.getApplicationContext().getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (0.8 * (dm.widthPixels));
        window.setAttributes(lp);
    }


    /**
     * Set through setListener; either method runs just before the dialog dismisses.
     */
    public interface HintDialogListener {
        void onConfirm();

        void onCancel();
    }


}
