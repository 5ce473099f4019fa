/*
 * Checks the server for a newer app version, then shows the update dialog, downloads the APK and
 * installs it. checkVersion asks app.update.UpdateChecker with this object as listener, and
 * onSuccess hands the reply to handleVersion. handleVersion either installs an already downloaded
 * APK or shows UpdateVersionDialog, whose download request runs download. The body is written to a
 * cache file on an OkHttp callback thread, which posts progress, completion and failure as
 * messages 1, 2 and 3 to a main-thread Handler. handleVersion fills versionInfo, apkFile and
 * downloadUrl, which install and download read.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.mibetra.crm.MainActivity;
import com.mibetra.crm.activity.login.NewLoginActivity;
import com.mibetra.crm.bean.CheckVersionEntity;
import com.mibetra.crm.bean.base.BaseEntity;
import com.mibetra.crm.core.App;
import com.mibetra.crm.event.VersionEvent;
import com.mibetra.crm.widget.dialog.UpdateVersionDialog;

import app.activity.ActivityStack;
import app.net.ReleaseConfig;
import app.update.UpdateChecker.UpdateListener;

import app.util.ToastUtilsKt;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class UpdateChecker implements UpdateListener, UpdateVersionDialog.DownloadCallback {

    private static final String TAG = "k0";

    private Context context;
    private String downloadUrl = "";
    private CheckVersionEntity versionInfo = null;
    private UpdateVersionDialog updateDialog;
    private File apkFile;
    private String apkName;
    private boolean showToast = false;
    /**
     * Becomes true only with the first progress message, and false on completion or failure. While
     * it is true, installOrDownload refuses to install.
     */
    private boolean downloading = false;
    private boolean forceUpdate = false;

    public UpdateChecker(Context context) {
        this.context = context;
    }

    @Override
    public void onError(Throwable e) {
        if (showToast) ToastUtilsKt.showToast(e.getMessage());
    }

    @Override
    public void onSuccess(BaseEntity<CheckVersionEntity> response) {
        handleVersion(response.data);
    }

    @Override
    public void onDownloadRequested(boolean toBackground) {
        startDownload();
    }

    public void installOrDownload() {
        if (downloading) {
            ToastUtilsKt.showToast("新版本正在下载");
            return;
        }
        installApk();
    }

    public void checkVersion(boolean showToast) {
        // Does nothing unless the activity this object was built with is on top of ActivityStack,
        // so a screen in the background never starts a check.
        if (!ActivityStack.getInstance().isTopActivity(context.getClass())) return;
        this.showToast = showToast;
        app.update.UpdateChecker.checkVersion(context, FilterUtils.getVersionName(context), showToast, this);
    }

    private void handleVersion(CheckVersionEntity data) {
        if (data == null) {
            if (showToast) ToastUtilsKt.showToast("当前已是最新版本！");
            return;
        }

        versionInfo = data;
        // The server version is stored even when it turns out not to be newer.
        UserPrefs.setVersionName(context, String.valueOf(data.getVersion()));

        if (!StringUtils2.isLessThan(FilterUtils.getVersionName(context), versionInfo.getVersion())) {
            if (showToast) ToastUtilsKt.showToast("当前已是最新版本！");
            return;
        }

        String localApkName = UserPrefs.getVersionApkName(context);
        apkName = "CRM" + versionInfo.getVersion() + ".apk";
        apkFile = FileCacheUtils.getFile(apkName);

        // A recorded APK version that the installed app already reaches is stale. The file for the
        // new name is deleted and the record cleared, so a fresh download follows.
        if (!TextUtils.isEmpty(localApkName) && !StringUtils2.isLessThan(FilterUtils.getVersionName(context), localApkName)) {
            if (apkFile.exists()) apkFile.delete();
            UserPrefs.setVersionApkName(context, "");
        }

        if (!TextUtils.isEmpty(versionInfo.getForced_update()) && versionInfo.getForced_update().equals("1")) {
            forceUpdate = true;
        }

        EventBus.getDefault().post(new VersionEvent());

        // version_apk_name is set only after a finished download. A match with the server version
        // plus an existing file therefore means the APK is complete, and it is installed without
        // downloading.
        if (!TextUtils.isEmpty(UserPrefs.getVersionApkName(context))
                && String.valueOf(versionInfo.getVersion()).equals(UserPrefs.getVersionApkName(context))
                && apkFile.exists()) {
            installOrDownload();
            return;
        }

        // A relative apk_path is resolved against the release server URL; an absolute one is used
        // unchanged.
        if (!StringUtils.isUrl(versionInfo.getApk_path())) {
            downloadUrl = ReleaseConfig.serverUrl() + versionInfo.getApk_path();
        } else {
            downloadUrl = versionInfo.getApk_path();
        }

        // The dialog is built once and reused, and a context that is not an AppCompatActivity gets
        // none. Each showing resets it to the info view at zero progress.
        if (updateDialog == null) {
            if (!(context instanceof AppCompatActivity)) return;
            updateDialog = new UpdateVersionDialog(context, this);
        }
        updateDialog.setDismissible(!forceUpdate);
        updateDialog.showDownloadView(false);
        updateDialog.showVersionInfo(versionInfo);
        updateDialog.updateProgress(0);
        updateDialog.show();
    }

    private void installApk() {
        if (!apkFile.exists()) return;
        // A forced update installs through the hosting activity's own installApk; otherwise the
        // installer starts without waiting for a result.
        if (forceUpdate) {
            if (context instanceof MainActivity) {
                ((MainActivity) context).installApk(apkFile);
            } else if (context instanceof NewLoginActivity) {
                ((NewLoginActivity) context).installApk(apkFile);
            }
        } else {
            IntentUtils.installApk(apkFile.getAbsolutePath(), (AppCompatActivity) context, false);
        }
    }

    private void startDownload() {
        new Thread(this::download).start();
    }

    // 1：下载进度，2：下载完成，3：下载失败
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    if (updateDialog != null && updateDialog.isShowing()) {
                        updateDialog.updateProgress(msg.arg1);
                    }
                    downloading = true;
                    break;
                // Case 2 has no break. After recording the downloaded version and installing, it
                // also runs case 3, which closes the dialog and clears downloading.
                case 2:
                    UserPrefs.setVersionApkName(context, versionInfo.getVersion());
                    installApk();
                case 3:
                    if (updateDialog != null) updateDialog.cancel();
                    downloading = false;
                    break;
            }
            super.handleMessage(msg);
        }
    };

    private void download() {
        try {
            Request.Builder builder = new Request.Builder();
            builder.url(downloadUrl);
            Request request = builder.build();
            App.getHttpClient().newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    handler.sendEmptyMessage(3);
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    InputStream is = null;
                    byte[] buf = new byte[1024 * 100];
                    int len = 0;
                    int lastPro = 0;
                    FileOutputStream fos = null;
                    try {
                        if (!apkFile.exists()) apkFile.createNewFile(); // 创建文件
                        ResponseBody body = response.body(); // 获取ResponseBody
                        if (body == null) {
                            // A missing body is handled like a network failure and ends as message
                            // 3.
                            onFailure(call, new IOException("body为空"));
                            return;
                        }

                        long total = body.contentLength();
                        long sum = 0;
                        is = body.byteStream(); // 获取输入流
                        fos = new FileOutputStream(apkFile); // 把流信息写入文件
                        // 循环读取流中的数据
                        while ((len = is.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                            sum += len;
                            // Progress is a percentage of contentLength, posted only at 100 or
                            // after gaining at least 5 points. With a total of 2,000,000 bytes,
                            // 100,000 written gives 5 and is posted; 180,000 gives 9 and is not,
                            // since 9 is below 5 + 5.
                            int progress = (int) (sum * 1.0f / total * 100);
                            if (progress == 100 || lastPro + 5 <= progress) {
                                lastPro = progress;
                                Message msg = new Message();
                                msg.what = 1;
                                msg.arg1 = progress;
                                handler.sendMessage(msg);
                            }
                        }
                        fos.flush();
                        // Sent only once the stream reaches its end and the file is flushed.
                        handler.sendEmptyMessage(2);
                    } catch (Exception e) {
                        // Any read or write error removes the partial file, so a later check
                        // cannot take it for a finished APK. Failure is then reported through
                        // onFailure.
                        if (apkFile.exists()) apkFile.delete();
                        onFailure(call,new IOException("文件读写失败"));
                        e.printStackTrace();
                    } finally {
                        if (is != null) is.close();
                        if (fos != null) fos.close();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
