/*
 * Shows a dialog asking whether to edit a visit record. Only the positive button reaches the
 * listener.
 */
package core.app.module.util;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import core.app.module.listener.edit.OnEditListener;

/**
 * 拜访详情的对话框
 */
public class DialogUtils {

    /**
     * 询问是否编辑这条拜访，确定后交给 listener。
     */
    public static void showAccompanyDialog(Context context, final OnEditListener listener) {
        // The negative button has a null listener, so tapping it only dismisses the dialog and
        // never calls listener.
        new AlertDialog.Builder(context)
                .setMessage("确定要编辑这条拜访记录吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("编辑", (dialog, which) -> listener.onEditClick())
                .show();
    }
}
