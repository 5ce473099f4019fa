/*
 * Load-more footer. startLoading shows the spinner and loading text, complete hides the whole
 * footer, and state records which of the two ran last. Clicks go to the callback given to
 * setLoadingMoreFooterClickCallback.
 */
package com.mibetra.crm.mrecyclerview

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.widget.refresh.LoadMoreState
import app.widget.refresh.LoadMoreView
import app.widget.refresh.OnViewClickListener
import com.mibetra.crm.R

class LoadingMoreFooter constructor(context: Context) : LinearLayout(context),
    View.OnClickListener, LoadMoreView {

    lateinit var loadingText: TextView
    lateinit var loadingView: SpinView
    private lateinit var context: Context

    init {
        this.context = context
    }
    var state: LoadMoreState? = null
    private var clickCallback: OnViewClickListener? = null

    override fun startLoading() {
        loadingView.visibility = VISIBLE
        loadingText.text = context.getText(R.string.lz_listview_foot_hint_loading)
        visibility = VISIBLE
        // Removes any click listener while loading, so a tap cannot start a second load.
        setOnClickListener(null)
        state = LoadMoreState.STATE_LOADING
    }

    override fun complete() {
        loadingText.text = context.getText(R.string.lz_listview_foot_hint_loading)
        visibility = GONE
        setOnClickListener(null)
        state = LoadMoreState.STATE_COMPLETE
    }

    /**
     * True only while a load is running; the list view checks it so that scrolling does not start
     * another load.
     */
    override fun hasMore(): Boolean{
        return state === LoadMoreState.STATE_LOADING
    }

    override fun onClick(v: View) {
        clickCallback?.onClick(v)
    }

    fun setLoadingMoreFooterClickCallback(loadingMoreFooterClickCallback: OnViewClickListener) {
        this.clickCallback = loadingMoreFooterClickCallback
    }

    override fun setViewVisibility(visibility: Int) {
        this.visibility = visibility
    }
}
