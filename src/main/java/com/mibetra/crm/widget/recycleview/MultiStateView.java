/*
 * A FrameLayout that holds one state value and shows only the view for that state: the first child
 * added from outside, used as content, or a progress bar, an error panel or an empty text built in
 * the constructor. The built views are added through super.addView, so the overridden addView
 * never takes them for content. Every later addView and every real state change reruns
 * applyViewState, which sets each of the four views to VISIBLE or GONE.
 */
package com.mibetra.crm.widget.recycleview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mibetra.crm.R;

/**
 * 多状态布局：内容、错误、空、加载中四种状态，同一时间只显示其中一种。
 * 布局里写在本View下的子View就是内容View，其余三种状态的View由本类创建。
 */
public class MultiStateView extends FrameLayout {

    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    public interface ErrorClickListener {
        void onErrorClick(View view);
    }

    private View contentView;
    private View loadingView;
    private View errorView;
    private View emptyView;
    /**
     * Starts at content, so inflated children show until a state is set.
     */
    private int viewState = VIEW_STATE_CONTENT;
    private ErrorClickListener errorClickListener;

    public MultiStateView(Context context) {
        this(context, null);
    }

    public MultiStateView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MultiStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initStateViews(context);
    }

    private void initStateViews(Context context) {
        ProgressBar progressBar = new ProgressBar(context);
        loadingView = progressBar;
        // Loading, error and empty views are added here, before any inflated child, so they come
        // first among the children.
        addStateView(loadingView, LayoutParams.WRAP_CONTENT);

        TextView errorText = new TextView(context);
        errorText.setId(R.id.tv_multi_state_error_msg);
        errorText.setText("加载失败，点击重试");
        errorText.setTextColor(Color.parseColor("#999999"));
        errorText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        errorText.setGravity(Gravity.CENTER);
        // Only the retry text is clickable; the message line above it is not.
        errorText.setOnClickListener(view -> {
            if (errorClickListener != null) {
                errorClickListener.onErrorClick(view);
            }
        });
        // 列表页（BaseListActivity）把出错提示写进 tv_error_text，列表 Fragment 写进 tv_multi_state_error_msg
        LinearLayout error = new LinearLayout(context);
        error.setOrientation(LinearLayout.VERTICAL);
        error.setGravity(Gravity.CENTER);
        TextView messageText = new TextView(context);
        messageText.setId(R.id.tv_error_text);
        messageText.setTextColor(Color.parseColor("#999999"));
        messageText.setGravity(Gravity.CENTER);
        error.addView(messageText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        error.addView(errorText, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        errorView = error;
        addStateView(errorView, LayoutParams.MATCH_PARENT);

        TextView emptyText = new TextView(context);
        emptyText.setText("暂无数据");
        emptyText.setTextColor(Color.parseColor("#999999"));
        emptyText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        emptyText.setGravity(Gravity.CENTER);
        emptyView = emptyText;
        addStateView(emptyView, LayoutParams.MATCH_PARENT);
    }

    private void addStateView(View view, int size) {
        // The same size is used for width and height, so the spinner wraps and centres while the
        // error and empty views fill the frame.
        LayoutParams params = new LayoutParams(size, size, Gravity.CENTER);
        view.setVisibility(GONE);
        // Going through super skips the override below, so state views never become contentView;
        // index -1 appends.
        super.addView(view, -1, params);
    }

    /**
     * ViewGroup's other addView overloads, and so layout inflation, end here; only the first
     * outside child becomes contentView, and later ones are never hidden by state changes.
     */
    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        // 布局里声明的子View作为内容View
        if (contentView == null) {
            contentView = child;
        }
        super.addView(child, index, params);
        // Reapplying hides the content at once if a non-content state was set before it was added.
        applyViewState();
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        // Setting the current state again does nothing.
        if (state != viewState) {
            viewState = state;
            applyViewState();
        }
    }

    /**
     * A value other than the four constants hides all four views.
     */
    private void applyViewState() {
        if (contentView != null) {
            contentView.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        }
        if (loadingView != null) {
            loadingView.setVisibility(viewState == VIEW_STATE_LOADING ? VISIBLE : GONE);
        }
        if (errorView != null) {
            errorView.setVisibility(viewState == VIEW_STATE_ERROR ? VISIBLE : GONE);
        }
        if (emptyView != null) {
            emptyView.setVisibility(viewState == VIEW_STATE_EMPTY ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        setViewState(VIEW_STATE_CONTENT);
    }

    public void showLoading() {
        setViewState(VIEW_STATE_LOADING);
    }

    public void showError() {
        setViewState(VIEW_STATE_ERROR);
    }

    public void showEmpty() {
        setViewState(VIEW_STATE_EMPTY);
    }

    /**
     * Returns the whole panel, in which tv_error_text and tv_multi_state_error_msg can be found by
     * id.
     */
    public View getErrorView() {
        return errorView;
    }

    public void setErrorClick(ErrorClickListener listener) {
        this.errorClickListener = listener;
    }

    /**
     * 页面销毁时调用，解除对点击回调的引用
     */
    public void release() {
        // Only the error listener is dropped; the state and the views stay as they were.
        errorClickListener = null;
    }
}
