/*
 * Adapts ViewPager2's page-change callbacks to three optional lambdas, so callers set only the
 * events they need; an unset lambda leaves just the base method running.
 */
package com.jalnedor.widget.utils.ext.view

import androidx.viewpager2.widget.ViewPager2

class PageChangeCallback : ViewPager2.OnPageChangeCallback() {
    var selectedListener: ((Int) -> Unit)? = null
    var scrolledListener: ((position: Int, positionOffset: Float, positionOffsetPixels: Int) -> Unit)? = null
    var scrollStateListener: ((state: Int) -> Unit)? = null

    /**
     * state is one of ViewPager2's SCROLL_STATE_ constants: idle, dragging or settling.
     */
    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)
        scrollStateListener?.invoke(state)
    }

    /**
     * positionOffset runs from 0 up to, not including, 1 as the page at position moves toward the
     * next.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        scrolledListener?.invoke(position, positionOffset, positionOffsetPixels)
    }

    override fun onPageSelected(position: Int) {
        super.onPageSelected(position)
        selectedListener?.invoke(position)
    }
}
