/*
 * ImageView that spins its progress image by redrawing it rotated in 30-degree steps from a
 * self-reposting runnable, which runs only while the view is attached to a window.
 */
package com.mibetra.crm.mrecyclerview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.widget.ImageView
import com.mibetra.crm.R

@SuppressLint("AppCompatCustomView")
class SpinView(context: Context, attrs: AttributeSet) : ImageView(context, attrs) {
    private var spinRunnable: Runnable? = null
    private var spinning = false
    private var frameDelay = 0
    private var rotation = 0f

    init {
        initSpin()
    }

    fun initSpin() {
        setImageResource(R.mipmap.progress_circle_grey)
        frameDelay = 250
        spinRunnable = object : Runnable {
            override fun run() {
                // Wraps after a full turn: 330 plus 30 becomes 0. With the default 250 ms delay,
                // one turn takes 3 seconds.
                rotation += 30f
                rotation = if (rotation < 360) rotation else rotation - 360
                invalidate()
                // Reposts itself only while attached; detaching clears spinning, which ends the
                // loop.
                if (spinning) {
                    postDelayed(this, frameDelay.toLong())
                }
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        spinning = true
        post(spinRunnable)
    }

    override fun onDetachedFromWindow() {
        spinning = false
        super.onDetachedFromWindow()
    }

    override fun onDraw(canvas: Canvas) {
        // The canvas is rotated about the view's centre before the image draws, so the drawable
        // itself stays unchanged.
        canvas.rotate(rotation, (width / 2).toFloat(), (height / 2).toFloat())
        super.onDraw(canvas)
    }

    fun setAnimationSpeed(s: Float) {
        // Sets twelve frames per second scaled by s: for example, s = 2 gives 41 ms per frame.
        frameDelay = (1000 / 12f / s).toInt()
    }
}
