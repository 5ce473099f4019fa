/*
 * Shows one follow-up record, with a paged list of accompaniment entries for the same follow id
 * underneath. A form query sets the header and the footer actions. reload runs the form request
 * and the list request together. Pull-to-refresh, an added accompaniment and an edited follow-up
 * each reset page to 1 and run both requests again. The form reply decides which of the edit and
 * accompany buttons appear, where they lead, and which header the list shows. The page callback
 * ends the spinner and fills the adapter.
 */
package com.mibetra.crm.activity.office.follow

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.activity.office.FormActivity
import com.mibetra.crm.activity.office.FormEditActivity
import com.mibetra.crm.adapter.office.follow.FollowAndAccompanyAdapter
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.base.BaseListEntity
import com.mibetra.crm.bean.office.follow.AccompanyFollowListItemEntity
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ActivityFollowDetailBinding
import com.mibetra.crm.event.office.client.AddAccompanyEvent
import com.mibetra.crm.event.office.client.EditFollowEvent
import com.mibetra.crm.widget.customwidget.FollowDetailInfoHeaderView
import app.office.follow.AccompanyFollow
import app.bootstrap.EmptyUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FollowDetailActivity : BaseActivity() {
    private lateinit var binding: ActivityFollowDetailBinding

    private var followId: String = ""
    private var sellerEntity: ClientSellerEntity = ClientSellerEntity()

    /**
     * Set by the page callback to the page number it fetched, and only when that page had items.
     * Load-more asks for the page after it.
     */
    private var page = 1
    private val pageSize = 10
    private val adapter = FollowAndAccompanyAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)

        binding = ActivityFollowDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        readIntent()
        initViews()

        reload()
    }

    /**
     * Every caller in this class passes pageSize as size. The callback is tagged with targetPage,
     * so first-page and later-page replies are handled apart.
     */
    private fun loadPage(
        targetPage: Int,
        size: Int
    ) {
        AccompanyFollow.getAccompanyFollowList(
            this,
            followId,
            targetPage,
            size,
            FollowPageCallback(targetPage, this)
        )
    }

    // Ends the refresh or load-more state; non-empty results replace or extend the list.
    private class FollowPageCallback(
        private val page: Int,
        private val activity: FollowDetailActivity
    ) : AccompanyFollow.FollowListCallback {
        override fun onListLoaded(data: BaseListEntity<List<AccompanyFollowListItemEntity>>) {
            if (page == 1) {
                activity.binding.refreshLayout.finishRefresh()
                // An empty first page leaves whatever the adapter already holds, so a refresh that
                // returns nothing keeps the previous items on screen.
                if (!EmptyUtils.isListEmpty(data.data)) {
                    activity.adapter.setList(data.data)
                }
            } else {
                activity.binding.refreshLayout.finishLoadMore()
                if (!EmptyUtils.isListEmpty(data.data)) {
                    activity.adapter.addData(data.data)
                    // The page is taken from the request rather than incremented: a non-empty
                    // reply for page 3 sets page to 3 whatever it held before.
                    activity.page = page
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

    /**
     * Runs separately from the list request, so the header and buttons may update before or after
     * the first page arrives.
     */
    private fun loadFormInfo() {
        AccompanyFollow.getAccompanyForm(
            this,
            followId,
            "2",
            object : AccompanyFollow.FormCallback {
                override fun onFormLoaded(data: BaseEntity<FormResEntity>) {
                    // A reply without data leaves the footer, buttons and header as they were.
                    data.data?.let {
                        // The footer is hidden only when neither action is offered.
                        if (!it.edit_btn && !it.accompany_btn) {
                            binding.footerLayout.visibility = View.GONE
                        } else {
                            binding.footerLayout.visibility = View.VISIBLE
                        }
                        binding.editButton.visibility = if (it.edit_btn) View.VISIBLE else View.GONE
                        binding.editButton.text = it.edit_msg
                        // Click handlers are set on every reply even when the button is hidden,
                        // and they read followId when clicked.
                        binding.editButton.setOnClickListener {
                            FormEditActivity.start(this@FollowDetailActivity, "crm_follow_up", followId)
                        }
                        binding.followButton.visibility =
                            if (it.accompany_btn) View.VISIBLE else View.GONE
                        binding.followButton.setOnClickListener {
                            FormActivity.Launcher.start(
                                this@FollowDetailActivity,
                                "crm_accompany",
                                sellerEntity,
                                "",
                                followId
                            )
                        }
                        // The header is rebuilt from this reply's form data, so it reflects the
                        // latest reload.
                        adapter.setHeaderView(FollowDetailInfoHeaderView(this@FollowDetailActivity, it))
                    }
                }

                override fun onError(throwable: Throwable) {
                    handleError(throwable)
                }
            }
        )
    }

    private fun reload() {
        loadFormInfo()
        loadPage(page, pageSize)
    }

    private fun readIntent() {
        // Reads the same key that launch writes.
        followId = intent.getStringExtra("FOLLOW_ID") ?: ""
        sellerEntity =
            intent.getSerializableExtra("client_seller_entity") as ClientSellerEntity

        if (followId.isEmpty()) {
            finish()
        }
    }

    private fun initViews() {
        binding.toolbar.leftIv.setOnClickListener { finish() }
        binding.toolbar.tvTitle.text = "跟进详情"

        binding.recyclerView.adapter = adapter

        binding.refreshLayout.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                page = 1
                loadFormInfo()
                loadPage(page, pageSize)
            }

            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadPage(page + 1, pageSize)
            }
        })
    }

    /**
     * EventBus delivers this on the main thread. Going back to page 1 requeries both the form and
     * the list, so a new accompaniment shows up at the top of the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAccompanyEvent(addAccompanyEvent: AddAccompanyEvent) {
        page = 1
        reload()
    }

    /**
     * Same reset as addAccompanyEvent, so edited fields and button states are fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editFollowEvent(editFollowEvent: EditFollowEvent) {
        page = 1
        reload()
    }

    companion object Navigator {
        @JvmStatic
        fun launch(
            ctx: Context,
            followId: String,
            clientSellerEntity: ClientSellerEntity
        ) {
            // Both keys must stay identical to the ones readIntent reads.
            Intent(ctx, FollowDetailActivity::class.java).apply {
                putExtra("FOLLOW_ID", followId)
                putExtra(
                    "client_seller_entity",
                    clientSellerEntity
                )
            }.also(ctx::startActivity)
        }
    }
}
