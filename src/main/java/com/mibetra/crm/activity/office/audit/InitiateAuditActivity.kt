/*
 * Lists the kinds of approval the user can start and reacts to a tap on one of them. The list is
 * loaded once from ApprovalApi into the adapter when the screen is created. Only the
 * customer-transfer item does anything: it first asks ApprovalApi for a count, and the answer
 * decides between opening the transfer form and showing a toast. The screen closes when an
 * AddAuditEvent arrives on the main thread.
 */
package com.mibetra.crm.activity.office.audit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.audit.ApprovalApi
import app.util.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.activity.office.FormActivity
import com.mibetra.crm.adapter.office.audit.InitiateAuditAdapter
import com.mibetra.crm.bean.office.audit.InitiateAuditItemBean
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ActivityInitiateAuditBinding
import com.mibetra.crm.event.office.client.AddAuditEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class InitiateAuditActivity: BaseActivity() {

     fun setupViews() {
        bind.toolbar.tvTitle.text = "发起审批"
        bind.toolbar.leftIv.setOnClickListener { onCloseClick(this, it) }

        bind.recycleTag.adapter = adapter
        // Taps go to onItemClick with the adapter position; the adapter argument itself is not
        // used there.
        adapter.setOnItemClickListener { baseQuickAdapter, view, position -> onItemClick(this, baseQuickAdapter, view, position) }
    }

     fun loadAuditItems() {
        ApprovalApi.loadInitiateItems(this, object : ApprovalApi.InitiateListCallback {
            override fun onItemsLoaded(items: List<InitiateAuditItemBean>) {
                adapter.setList(items)
            }

            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    private lateinit var bind: ActivityInitiateAuditBinding
    /**
     * Created with the activity, so it already exists when setupViews attaches it in onCreate.
     */
    private val adapter = InitiateAuditAdapter()
    companion object {
        @JvmStatic
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, InitiateAuditActivity::class.java))
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(null)
        bind = ActivityInitiateAuditBinding.inflate(layoutInflater)
        setContentView(bind.root)

        setupViews()

        loadAuditItems()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addAuditEvent(e: AddAuditEvent) {
        finish()
    }

    private fun onCloseClick(activity: InitiateAuditActivity, view: View) {
        activity.finish()
    }

    private fun onItemClick(
        activity: InitiateAuditActivity,
        baseQuickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int) {
        // Reads the bean by position from the adapter's data, so the position must lie within the
        // list set by loadAuditItems.
        val item = adapter.data[position] as InitiateAuditItemBean
        // Items with any other label, or with no label, are ignored.
        if (!item.label.isNullOrEmpty() && item.label == "crm_customer_transfer") {
            ApprovalApi.loadPendingCount(this, object : ApprovalApi.CountCallback {
                override fun onCountLoaded(count: Int) {
                    // A count of 1 shows the holding-limit toast, and 2 opens FormActivity for a
                    // transfer with an empty ClientSellerEntity. Any other value, for example 0,
                    // shows the unexpected-data toast.
                    when (count) {
                        1 -> showToast("持有客户已达上限，请先放弃部分客户后再申请！")
                        2 -> FormActivity.start(activity, "crm_customer_transfer", ClientSellerEntity())
                        else -> showToast("返回数据异常")
                    }
                }

                override fun onError(throwable: Throwable) {
                    val errorMessage = throwable.message
                    // Uses the throwable's message when it has one, and a fixed network-error text
                    // otherwise.
                    showToast(if (errorMessage.isNullOrEmpty()) "网络异常" else errorMessage)
                }

            })
        }
    }
}
