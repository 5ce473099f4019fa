/*
 * Holds at most one LoadDialog for its owner. show creates the dialog on first use and displays it
 * if it is hidden. dismiss closes the dialog and drops it, so the next show builds a new one.
 */
package app.bootstrap;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;

import com.mibetra.crm.widget.dialog.LoadDialog;

/**
 * 拦截一些不必要的弹框显示。
 */
public class LoadingHelper {

    public LoadDialog dialog;

    public void dismiss() {
        Dialog current = dialog;
        if (current != null && current.isShowing()) {
            dialog.dismiss();
            dialog.cancel();
            dialog = null;
        }
    }

    public void show(Context context,String notice) {
        // Only an AppCompatActivity is checked for finishing; any other context goes straight on
        // to show the dialog.
        if (context instanceof AppCompatActivity) {
            if (((AppCompatActivity) context).isFinishing()) {
                return;
            }
        }

        // The notice is set only when the dialog is created, so a different notice passed while
        // the dialog still exists is ignored.
        if (dialog == null) {
            dialog = new LoadDialog(context);
            dialog.showNotice(notice);
        }
        if (!dialog.isShowing()) {
            dialog.show();
        }
    }
}
