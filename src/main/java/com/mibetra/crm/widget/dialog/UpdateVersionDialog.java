/*
 * Tells the user a new app version exists and then shows download progress in the same dialog.
 * showVersionInfo fills in the notice text. A tap on update_dialog requests storage permission,
 * and once it is granted, startDownload hands the request to DownloadCallback and swaps the notice
 * view for the progress view. From then on the caller drives the progress through updateProgress.
 * UpdateVersionDialog_ViewBinding assigns the view fields, so none of the view methods may run
 * before binding.
 */
package com.mibetra.crm.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.R;

import com.mibetra.crm.bean.CheckVersionEntity;
import com.mibetra.crm.widget.progress.NumberProgressBar;

import app.bootstrap.PermissionHelper;

/**
 * @desc 应用升级APK提示框
 */
public class UpdateVersionDialog extends BottomDialogDialog {
    @BindView(R.id.update_progress_version)
    public TextView update_progress_version;
    @BindView(R.id.num_progress)
    public NumberProgressBar num_progress;
    @BindView(R.id.update_progress_info)
    public TextView update_progress_info;
    @BindView(R.id.notice_view)
    public LinearLayout notice_view;
    @BindView(R.id.down_view)
    public LinearLayout down_view;
    @BindView(R.id.show_next)
    public TextView show_next;
    /**
     * Starts true and is passed to the callback as the argument of onDownloadRequested.
     */
    public boolean cancelable;
    public Context context;
    public DownloadCallback callback;

    public UpdateVersionDialog(Context context, DownloadCallback callback) {
        super(context);
        this.context = context;
        this.cancelable = true;
        this.callback = callback;
    }

    @Override
    public void initView() {
        getWindow().setGravity(Gravity.CENTER);
    }

    @Override
    public int getLayoutId() {
        return 2131427653;
    }

    /**
     * 设置更新框按钮
     */
    public void setDismissible(boolean cancelable) {
        this.cancelable = cancelable;
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        // This only ever hides show_next. A later call with true does not show it again.
        if (!cancelable) {
            show_next.setVisibility(View.INVISIBLE);
        }
    }

    public void updateProgress(int progress) {
        num_progress.setProgress(progress);
    }

    /**
     * After each call exactly one of notice_view and down_view is visible.
     */
    public void showDownloadView(boolean visable) {
        if (visable) {
            notice_view.setVisibility(View.GONE);
            down_view.setVisibility(View.VISIBLE);
        } else {
            notice_view.setVisibility(View.VISIBLE);
            down_view.setVisibility(View.GONE);
        }
    }

    public void showVersionInfo(CheckVersionEntity versionEntity) {
        if (versionEntity != null) {
            // A null entity or an empty field leaves the existing text in place. A non-empty
            // version is shown after the fixed prefix.
            if (!TextUtils.isEmpty(versionEntity.getContent())) {
                update_progress_info.setText(versionEntity.getContent());
            }
            if (!TextUtils.isEmpty(versionEntity.getVersion())) {
                update_progress_version.setText("发现新版本 V" + versionEntity.getVersion());
            }
        }
    }

    @OnClick({R.id.show_next, R.id.update_dialog})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.show_next:
                dismiss();
                break;
            case R.id.update_dialog:

                // context is cast to AppCompatActivity, so the dialog must be built with one or
                // the cast throws ClassCastException. Only onGranted is handled here, so nothing
                // in this class reacts to a denial.
                PermissionHelper.requestStoragePermission((AppCompatActivity) context, new PermissionHelper.PermissionCallback() {
                    @Override
                    public void onGranted() {
                        startDownload();
                    }
                });
                break;
        }
    }

    /**
     * 权限授予后开始下载并切换到进度视图
     */
    public final void startDownload() {
        // The callback runs before the text and views switch, and it receives the current
        // cancelable value.
        callback.onDownloadRequested(cancelable);
        update_progress_version.setText("更新中......");
        showDownloadView(true);
    }

    public interface DownloadCallback {
        void onDownloadRequested(boolean show);
    }
}
