/*
 * Shows the accompaniment records for one log id in a paged list, under a header that names the
 * client and the seller. launch puts the id and a ClientSellerEntity into the intent, and
 * readIntent takes them out. initViews wires the adapter, the header and the pull gestures. Each
 * page request goes through AccompanyFollow with a callback that writes back into binding, adapter
 * and page. A refresh always asks for page 1, while load-more asks for the page after the last one
 * that returned items.
 */
package com.mibetra.crm.activity.office.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.follow.FollowAndAccompanyAdapter
import com.mibetra.crm.bean.base.BaseListEntity
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ActivityAccompanyDetailBinding
import com.mibetra.crm.widget.customwidget.AccompanyDetailHeaderView
import app.office.follow.AccompanyFollow
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener

class AccompanyDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityAccompanyDetailBinding

    private var logId: String = ""
    private var sellerEntity: ClientSellerEntity = ClientSellerEntity()

    /**
     * Last page shown so far. It moves forward only when a later page comes back with items, so an
     * empty load-more reply makes the next load-more ask for the same page again.
     */
    private var page = 1
    private val pageSize = 10
    private val adapter = FollowAndAccompanyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)

        binding = ActivityAccompanyDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // readIntent must run before initViews because the header is built from sellerEntity.
        // reload comes last because its callback uses the refresh layout and adapter set up in
        // initViews.
        readIntent()
        initViews()

        reload()
    }

    private fun reload() = loadPage(page)

    private fun loadPage(targetPage: Int) {
        AccompanyFollow.getAccompanyFollowList(
            this,
            logId,
            targetPage,
            pageSize,
            AccompanyListCallback(targetPage, this)
        )
    }

    // Ends the refresh or load-more state; the first page replaces the list, later pages append to it.
    private class AccompanyListCallback(
        private val page: Int,
        private val activity: AccompanyDetailActivity
    ) : AccompanyFollow.FollowListCallback {
        override fun onListLoaded(data: BaseListEntity<List<AccompanyFollowListItemEntity>>) {
            // The branch follows the page stored when the request was made, not the activity's
            // current page, so each reply ends the spinner that started it.
            if (page == 1) {
                activity.binding.refreshLayout.finishRefresh()
                activity.adapter.setList(data.data)
            } else {
                activity.binding.refreshLayout.finishLoadMore()
                if (data.data?.isNotEmpty() == true) {
                    activity.adapter.addData(data.data)
                    // Incrementing stays in step because onLoadMore requests page + 1: with page
                    // at 2, page 3 is requested and a non-empty reply moves page to 3.
                    activity.page++
                }
            }
        }

        override fun onError(throwable: Throwable) {
            if (page == 1) {
                activity.binding.refreshLayout.finishRefresh()
            } else {
                activity.binding.refreshLayout.finishLoadMore()
            }
            activity.handleError(throwable)
        }
    }

    private fun readIntent() {
        // The keys read here must match the ones launch writes.
        logId = intent.getStringExtra("log_id") ?: ""
        sellerEntity =
            intent.getSerializableExtra("client_seller_entity") as ClientSellerEntity

        if (logId.isEmpty()) {
            finish()
        }
    }

    private fun initViews() {
        binding.toolbar.leftIv.setOnClickListener { finish() }
        binding.toolbar.tvTitle.text = "陪同详情"

        binding.recyclerView.adapter = adapter

        adapter.addHeaderView(
            AccompanyDetailHeaderView(
                this,
                sellerEntity.clientName,
                sellerEntity.sellerName
            )
        )

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Resetting page before the request makes later load-more requests count on from
                // the first page again.
                page = 1
                loadPage(page)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(page + 1)
            }
        })
    }

    companion object Navigator {
        @JvmStatic
        fun launch(
            ctx: Context,
            logId: String,
            clientSellerEntity: ClientSellerEntity
        ) {
            // The entity goes in as an extra that readIntent reads back with getSerializableExtra
            // under the same key.
            Intent(ctx, AccompanyDetailActivity::class.java).apply {
                putExtra(
                    "log_id",
                    logId
                )
                putExtra(
                    "client_seller_entity",
                    clientSellerEntity
                )
            }.also(ctx::startActivity)
        }
    }
}
