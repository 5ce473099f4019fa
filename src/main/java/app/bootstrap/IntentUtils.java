/*
 * Static helpers that start system activities and show server-driven dialogs. installApk hands an
 * APK file to the package installer, either directly or for a result after telling the calling
 * activity which file it is. showDialog turns a server reply into either a HintDialog, whose
 * confirm button may dial through callPhone, or a toast.
 */
package app.bootstrap;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.annotation.ColorRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.bean.office.DialogBean;
import com.mibetra.crm.core.App;
import com.mibetra.crm.widget.dialog.HintDialog;

import app.util.ToastUtilsKt;

import java.io.File;

public class IntentUtils {

    /**
     * 打电话
     * @param number 电话号码
     */
    public static void callPhone(String number, Context context){
        // The number is appended unencoded. ACTION_CALL dials at once, and Android requires the
        // CALL_PHONE permission for it.
        Uri uri = Uri.parse("tel:" + number);
        Intent i = new Intent(Intent.ACTION_CALL, uri);
        context.startActivity(i);
    }

    /**
     * 获取颜色
     * @param color R.color.color_id
     */
    public static int getColor(@ColorRes int color) {
        return ContextCompat.getColor(App.getApp(),color);
    }

    /**
     * 安装应用
     */
    public static void installApk(String path, AppCompatActivity context,boolean forResult) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        File file = new File(path);
        Uri fileUri;
        // From Android 8 the provider authority is built from the package name, not taken from
        // FileUriUtils' fixed one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            fileUri = FileProvider.getUriForFile(context.getApplicationContext(),
                    context.getPackageName() + ".fileprovider", file);
            // NEW_TASK is left off when a result is wanted, because startActivityForResult does
            // not deliver a result to an activity started in a new task.
            if (!forResult) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        } else {
            // From Android 7 this is a FileProvider URI, which the installer may read only when granted.
            fileUri = FileUriUtils.toUri(file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        intent.setDataAndType(fileUri, "application/vnd.android.package-archive");
        // Before waiting, the file is passed to the activity when it is MainActivity or
        // NewLoginActivity; the result then arrives there under request code 11.
        if(forResult){
            if(context instanceof MainActivity){
                ((MainActivity) context).setApkFile(file);
            }else if(context instanceof NewLoginActivity){
                ((NewLoginActivity) context).setApkFile(file);
            }
            context.startActivityForResult(intent, 11);
        }else {
            context.startActivity(intent);
        }
    }

    public static void showDialog(Context context, BaseEntity<DialogBean> response,String msg){
        if (response == null || response.code == null) return;
        if ("201".equals(response.code) && response.data != null && response.data.getDialog_info() != null) {
            DialogBean.DialogInfoBean info = response.data.getDialog_info();
            // is_allow_call decides two things: whether the second button gets a label, and
            // whether confirming dials call_phone. When it is false, confirm does nothing here.
            boolean isTwoButton = info.isIs_allow_call();
            String[] btnList = new String[2];
            for (int i = 0; i < info.getButtons().size(); i++) {
                btnList[i] = info.getButtons().get(i).getText();
            }
            HintDialog dialog = new HintDialog(context
                    , info.getDialog_title()
                    , 2131034239
                    , info.getDialog_notice()
                    , btnList[0]
                    , isTwoButton ? btnList[1] : "");
            dialog.setListener(new HintDialog.HintDialogListener() {
                @Override
                public void onConfirm() {
                    if (isTwoButton) {
                        callPhone(info.getCall_phone(),context);
                    }
                }
                @Override
                public void onCancel() {
                }
            });
            dialog.show();
            return;
        }
        // Any code other than 201, or a 201 without dialog info, falls back to a toast of the
        // server's msg.
        ToastUtilsKt.showToast(response.msg);
    }
}
