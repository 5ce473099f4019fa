/*
 * Pull-to-refresh header whose visible height follows the finger. A small state machine (normal,
 * release-to-refresh, refreshing, done) drives its arrow, spinner and hint text. The list view
 * feeds drag distance into onMove and calls onRelease when the finger lifts; both compare the
 * content's layout height with mMeasuredHeight, which is the threshold for starting a refresh.
 * Height is changed through headerContent's layout params, either directly or through a 300 ms
 * animation. The state field keeps animations and refreshes from being restarted.
 */
package com.mibetra.crm.mrecyclerview

import android.animation.ValueAnimator
import android.view.View
import android.view.animation.Animation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.refresh.RefreshState
import com.mibetra.crm.R
import java.text.SimpleDateFormat
import java.util.Date

class ArrowRefreshHeader protected constructor() :
    LinearLayout(null) {
    lateinit var headerContent: LinearLayout
    lateinit var timeText: TextView
    lateinit var statusText: TextView
    private var state: RefreshState? = null
    private lateinit var rotateUpAnimation: Animation
    private lateinit var rotateDownAnimation: Animation
    /**
     * Full header height: dragging past it arms a refresh, and a running refresh parks the header
     * at this height.
     */
    var mMeasuredHeight = 0
    lateinit var progressView: SpinView
    lateinit var arrowImageView: ImageView

    /**
     * Formatted anew on each read as month-day and 24-hour time with seconds, no year; shown as
     * the last-update time.
     */
    val currentTime: String
        get(){
            val formatter = SimpleDateFormat("MM-dd HH:mm:ss")
            return formatter.format(Date())
        }

    fun isRefreshingOrDone(): Boolean {
        return state === RefreshState.STATE_REFRESHING || state === RefreshState.STATE_DONE
    }

    fun resetToNormal() {
        timeText.text = currentTime
        arrowImageView.visibility = View.VISIBLE
        progressView.visibility = View.INVISIBLE
        // The arrow rotates back only when leaving release-to-refresh, so repeated calls while
        // already normal do not replay the animation.
        if (state === RefreshState.STATE_RELEASE_TO_REFRESH) {
            arrowImageView.startAnimation(rotateDownAnimation)
        }
        if (state === RefreshState.STATE_REFRESHING) {
            arrowImageView.clearAnimation()
        }
        statusText.setText(R.string.lz_listview_header_hint_normal)
        state = RefreshState.STATE_NORMAL
    }

    val currentLayoutHeight: Int
        get() {
            val layoutParams = headerContent.layoutParams as LayoutParams
            return layoutParams.height
        }

    /**
     * 下拉时随手指移动改变头部高度
     * @param delta 手指移动的距离
     */
    fun onMove(delta: Float) {
        // Upward drags are ignored while the header is fully collapsed, so an ordinary upward
        // scroll neither grows nor resets it.
        if (currentLayoutHeight > 0 || delta > 0) {
            val newHeight = delta.toInt() + currentLayoutHeight
            setVisibleHeight(newHeight)
            if (!isRefreshingOrDone()) {
                // Compares the height just applied: with mMeasuredHeight 150, a height of 140 and
                // a delta of 20 give 160, which switches to release-to-refresh.
                if (currentLayoutHeight > mMeasuredHeight) {
                    showReleaseToRefresh()
                } else {
                    resetToNormal()
                }
            }
        }
    }

    /**
     * 正在刷新中的状态栏显示效果
     */
    fun showRefreshing() {
        timeText.text = currentTime
        arrowImageView.clearAnimation()
        arrowImageView.visibility = View.INVISIBLE
        progressView.visibility = View.VISIBLE
        statusText.setText(R.string.lz_listview_header_hint_loading)
        state = RefreshState.STATE_REFRESHING
    }

    /**
     * 松手时根据头部高度决定是否开始刷新
     * @return 是否开始刷新
     */
    fun onRelease(): Boolean {
        currentLayoutHeight
        val origin = currentLayoutHeight
        var isOnRefresh = false
        // 超过头部高度且不在刷新中时开始刷新
        if (origin > mMeasuredHeight) {
            if (!isRefreshingOrDone()) {
                showRefreshing()
                isOnRefresh = true
            }
        }
        // A running refresh settles at the full header height; otherwise, including a drag that
        // stopped short, the header collapses to 0.
        val destination =
            if (state === RefreshState.STATE_REFRESHING) mMeasuredHeight else 0
        animateHeight(destination)
        return isOnRefresh
    }

    private fun setVisibleHeight(height: Int) {
        var refreshedHeight = height
        // Clamped at 0 because an upward delta can be larger than the current height.
        if (refreshedHeight < 0) refreshedHeight = 0
        val lp = headerContent.layoutParams as LayoutParams
        lp.height = refreshedHeight
        headerContent.layoutParams = lp
    }

    /**
     * 准备刷新状态栏状态显示定义
     */
    fun showReleaseToRefresh() {
        arrowImageView.visibility = View.VISIBLE
        progressView.visibility = View.INVISIBLE
        // The arrow flip and text change happen once, on entering this state, not on every move
        // event.
        if (state !== RefreshState.STATE_RELEASE_TO_REFRESH) {
            arrowImageView.clearAnimation()
            arrowImageView.startAnimation(rotateUpAnimation)
            statusText.setText(R.string.lz_listview_header_hint_release)
        }
        state = RefreshState.STATE_RELEASE_TO_REFRESH
    }

    fun animateHeight(to: Int) {
        val animator = ValueAnimator.ofInt(currentLayoutHeight, to)
        animator.duration = 300
        animator.addUpdateListener { animation: ValueAnimator ->
            setVisibleHeight(
                animation.animatedValue as Int
            )
        }
        animator.start()
    }

    fun setArrowImageView(resId: Int){
        arrowImageView.setImageResource(resId)
    }

    /**
     * Expands to the full height with an animation and shows the refreshing look, as when a
     * refresh starts from code without a drag.
     */
    fun setState(stateRefreshing: RefreshState){
        state = stateRefreshing
        animateHeight(mMeasuredHeight)
        showRefreshing()
    }
}
