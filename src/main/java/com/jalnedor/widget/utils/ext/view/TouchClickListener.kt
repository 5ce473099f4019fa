/*
 * Watches touches passing through a RecyclerView without taking them, and clicks the RecyclerView
 * when a down/up pair looks like a tap. ACTION_DOWN stores position and time; ACTION_UP compares
 * against them.
 */
package com.jalnedor.widget.utils.ext.view

import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView
import app.scale.px.PxConverter
import kotlin.math.abs

/**
 * 按下和抬起的位置相差很小且间隔不足1秒时，视为一次点击，调用RecyclerView的performClick
 */
class TouchClickListener : RecyclerView.OnItemTouchListener {
    var downX: Float = 0f
    var downY: Float = 0f
    var downTime: Long = 0
    lateinit var recyclerView: RecyclerView

    override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}

    override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {
    }

    override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        when (e.action) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                downTime = System.currentTimeMillis()
            }
            MotionEvent.ACTION_UP -> {
                val upX = e.x
                val upY = e.y
                val upTime = System.currentTimeMillis()
                // Each axis is checked on its own, so drifting under the limit on both still
                // counts, e.g. 6 px right and 6 px down in 300 ms when the limit is 10 px.
                if (abs(upX - downX) < PxConverter.designToScreenPx(10) &&
                    abs(upY - downY) < PxConverter.designToScreenPx(10) &&
                    upTime - downTime < 1000) {
                    // Clicks the RecyclerView itself, not the touched child.
                    recyclerView.performClick()
                }
            }
        }
        // Never intercepting leaves scrolling and item touches to RecyclerView and its children.
        return false
    }
}
