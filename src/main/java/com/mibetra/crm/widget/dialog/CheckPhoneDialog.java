/*
 * Everything the dialog needs comes in through the constructor and is kept in public fields, and
 * onCreateDialog reads them each time the fragment creates its dialog. The message text is
 * assembled first, then the two buttons are wired to CheckPhoneListener, and each button checks
 * the listener for null before calling it.
 */
package com.mibetra.crm.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.mibetra.crm.bean.office.client.ReceiveBean;

/**
 * 电话查重提示：号码已属于其他客户时弹出，显示服务端返回的提示（存在 sea_name 中）和客户名称，
 * 左右两个按钮的文字由调用方给出。
 */
public class CheckPhoneDialog extends DialogFragment {
    public Context context;
    public ReceiveBean receiveBean;
    public String message;
    public String confirmText;
    public String cancelText;
    public CheckPhoneListener listener;

    public CheckPhoneDialog(Context context, ReceiveBean receiveBean, String message, String confirmText,
                            String cancelText, CheckPhoneListener listener) {
        this.context = context;
        this.receiveBean = receiveBean;
        this.message = message;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Worked cases: message 'A' with client name 'B' gives 'A\nB'; only the name gives 'B';
        // neither gives an empty message. The newline is added only when text already comes before
        // the name.
        StringBuilder text = new StringBuilder();
        if (!TextUtils.isEmpty(message)) {
            text.append(message);
        }
        // 客户名称另起一行
        if (receiveBean != null && !TextUtils.isEmpty(receiveBean.getClient_name())) {
            if (text.length() > 0) {
                text.append("\n");
            }
            text.append(receiveBean.getClient_name());
        }
        return new AlertDialog.Builder(requireContext())
                .setMessage(text.toString())
                .setPositiveButton(confirmText, (dialog, which) -> {
                    // The dialog closes on either button after its handler runs, so listeners need
                    // not dismiss it.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(cancelText, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }

    /**
     * 按钮回调
     */
    public interface CheckPhoneListener {
        void onConfirm();

        void onCancel();
    }
}
