/*
 * Inflates layout_empty into itself and sets up four views: hint, detail, image and retry. Every
 * public show method goes through show, which sets the texts, hides empty lines, toggles the retry
 * view and makes the layout visible. hideContent only hides it. message is the one piece of state
 * shared between calls, set by showMessage and reused by showEmpty. showError sorts failures into
 * three cases by exception type.
 */
package com.mibetra.crm.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.mibetra.crm.R;

import app.util.exception.ApiException;
import app.util.exception.ServerException;
import app.util3.LoginRedirector;

/**
 * 空数据/出错时盖在内容上的提示布局（layout_empty）。
 * showMessage 等显示提示，hideContent 把本布局隐藏；出错时可点击重试。
 */
public class EmptyLayout extends FrameLayout {

    public interface OnClickReTryListener {
        void onClickReTry(View view);
    }

    private TextView hintText;
    private TextView detailText;
    private ImageView emptyImage;
    private TextView retryText;
    /**
     * Set only by showMessage. It stays null until then, so showEmpty hides the hint line.
     */
    private String message;
    private OnClickReTryListener onClickReTryListener;

    public EmptyLayout(Context context) {
        this(context, null);
    }

    public EmptyLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_empty, this, true);
        hintText = view.findViewById(R.id.empty_hint1);
        detailText = view.findViewById(R.id.empty_hint2);
        emptyImage = view.findViewById(R.id.empty_img);
        retryText = view.findViewById(R.id.error_retry);
        // Taps with no listener set do nothing.
        retryText.setOnClickListener(v -> {
            if (onClickReTryListener != null) {
                onClickReTryListener.onClickReTry(v);
            }
        });
    }

    public void setOnClickReTryListener(OnClickReTryListener listener) {
        this.onClickReTryListener = listener;
    }

    /**
     * 显示空提示，message 也作为之后 showEmpty 的提示语
     */
    public void showMessage(String message) {
        this.message = message;
        showEmpty();
    }

    /**
     * 显示空提示和一行说明
     */
    public void showMessageWithDetail(String message, String detail) {
        // Leaves message unchanged, so a later showEmpty still shows the earlier showMessage text.
        show(message, detail, false);
    }

    /**
     * 用最近一次 showMessage 的提示语显示空状态
     */
    public void showEmpty() {
        show(message, null, false);
    }

    /**
     * 显示请求失败的原因和重试按钮；登录失效（ApiException）时转到登录页
     */
    public void showError(Context context, Throwable e) {
        if (e instanceof ApiException) {
            // An ApiException both starts the login redirect and leaves its message visible with
            // retry.
            LoginRedirector.redirectToLogin(context, e.getMessage());
            show(e.getMessage(), null, true);
        } else if (e instanceof ServerException) {
            show(e.getMessage(), null, true);
        } else {
            // Any other error shows a fixed message.
            show("请求失败，请稍后重试！", null, true);
        }
    }

    /**
     * 隐藏本提示布局，露出内容
     */
    public void hideContent() {
        setVisibility(GONE);
    }

    /**
     * An empty or null message or detail hides its line. The image is always shown, and retry is
     * shown only when asked for.
     */
    private void show(String message, String detail, boolean retry) {
        hintText.setText(message);
        hintText.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
        detailText.setText(detail);
        detailText.setVisibility(TextUtils.isEmpty(detail) ? GONE : VISIBLE);
        emptyImage.setVisibility(VISIBLE);
        retryText.setText("点击重试");
        retryText.setVisibility(retry ? VISIBLE : GONE);
        // Needed because hideContent sets GONE. Each show call brings the layout back.
        setVisibility(VISIBLE);
    }
}
