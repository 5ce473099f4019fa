/*
 * A loading indicator built on NormalDialog: a centered dialog with a rotating image and an
 * optional notice text. showNotice sets or hides the text and starts the rotation, and cancel
 * stops it. Back press cancels the dialog, while outside touches do not.
 */
package com.mibetra.crm.widget.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.mibetra.crm.R;

import app.bootstrap.StringUtils;

public class LoadDialog extends NormalDialog {
    /**
     * These fields have no initializers, so the values ButterKnife sets inside NormalDialog's
     * constructor are not overwritten when this subclass's field initialization runs afterwards.
     */
    @BindView(R.id.container)
    public LinearLayout container;
    @BindView(R.id.load_notice)
    public TextView load_notice;
    @BindView(R.id.load_progress)
    public ImageView load_progress;


    public LoadDialog(Context context) {
        super(context);
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_load;
    }

    @Override
    public void configureWindow() {
        this.setCancelable(true);// 设置是否可以按返回键、搜索键、拍照键取消
        setCanceledOnTouchOutside(false);// 设置窗口外点击取消
        this.getWindow().setGravity(Gravity.CENTER);// 控制dialog显示在中间
    }

    /**
     * 显示提示信息
     */
    public void showNotice(String noticeTxt) {
        // A non-empty text also switches the container background. An empty text only hides the
        // notice and leaves any background set by an earlier call.
        if (!StringUtils.isEmpty(noticeTxt)) {
            load_notice.setFocusable(true);
            load_notice.setText(noticeTxt);
            load_notice.setVisibility(View.VISIBLE);
            container.setBackgroundResource(R.drawable.default2);
        } else {
            load_notice.setVisibility(View.GONE);
        }
        // The rotation restarts on every call, whether or not a notice is shown.
        startProgressAnimation();
    }

    @Override
    public void cancel() {
        super.cancel();
        if (load_progress != null) {
            load_progress.clearAnimation();
        }
    }

    /**
     * 开始动画
     */
    public final void startProgressAnimation() {
        // A fresh animation is loaded on each call, and the linear interpolator keeps the rotation
        // speed constant through every cycle.
        Animation loadAnimation = AnimationUtils.loadAnimation(this.getContext(), R.anim.load_progress);
        LinearInterpolator linearInterpolator = new LinearInterpolator();//匀速
        loadAnimation.setInterpolator(linearInterpolator);
        if (load_progress != null) {
            load_progress.startAnimation(loadAnimation);
        }
    }
}
