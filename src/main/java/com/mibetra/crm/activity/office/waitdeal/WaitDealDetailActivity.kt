/*
 * Shows one to-do item and lets the user assign it, follow it up or complete it. onCreate reads
 * deal_with_id and client_id from the Intent, wires the toolbar and the three action buttons, then
 * requests the form detail. That response replaces the header view and decides which buttons show.
 * Completing the item posts ActionDealWaitEvent. That event and AddFollowEvent are both handled by
 * closing the screen. readIntentExtras has to run before loadDetail, because the request uses
 * dealWithId.
 */
package com.mibetra.crm.activity.office.waitdeal

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.activity.office.FormActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ActivityWaitDealDetailBinding
import com.mibetra.crm.event.office.client.ActionDealWaitEvent
import com.mibetra.crm.event.office.client.AddFollowEvent
import com.mibetra.crm.widget.customwidget.FollowDetailInfoHeaderView

import office.workbench.WorkbenchRequest
import app.util.ToastUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WaitDealDetailActivity : BaseActivity() {

    private lateinit var bind: ActivityWaitDealDetailBinding


    /**
     * Holds the to-do identifier that is sent to every request and child screen here. It is empty
     * when the extra is absent.
     */
    private var dealWithId: String = ""
    var clientId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Clears the window background so only the inflated layout draws behind the content.
        window.setBackgroundDrawable(null)
        bind = ActivityWaitDealDetailBinding.inflate(layoutInflater)
        setContentView(bind.root)

        readIntentExtras()
        initViews()
        loadDetail()
    }

    // ---------- 初始化：解析 Intent Extras ----------
    private fun readIntentExtras() {
        dealWithId = intent.getStringExtra("deal_with_id").orEmpty()
        clientId = intent.getStringExtra("client_id").orEmpty()
        if (dealWithId.isEmpty()) {
            // finish() does not leave onCreate, so initViews and loadDetail still run after this.
            finish()
        }
    }

    // ---------- 初始化：设置标题和按钮点击事件 ----------
    private fun initViews() {
        bind.toolbar.leftIv.setOnClickListener { onBackClick(it) }
        bind.toolbar.tvTitle.text = "待办详情"
        bind.rightTextView.setOnClickListener { onAssignClick(it) }
        bind.leftTextView.setOnClickListener { onFollowClick(it) }
        bind.bottomTextView.setOnClickListener { onFinishClick(it) }
    }

    // ---------- 加载详情 ----------
    fun loadDetail() {
        WorkbenchRequest.loadFormDetail(this, dealWithId, object : WorkbenchRequest.FormDetailListener {
            override fun onFormLoaded(data: BaseEntity<FormResEntity>) {
                // When the response carries no data, the previous header and button states stay
                // unchanged.
                data.data?.let { entity ->
                    bind.linearContainer.removeAllViews()
                    // Removing all views first keeps a single header if loadDetail runs again.
                    bind.linearContainer.addView(FollowDetailInfoHeaderView(this@WaitDealDetailActivity, entity))
                    updateButtonVisibility(data.data)
                }
            }
            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    // ---------- UI 事件处理 ----------
    fun onBackClick(view: View) {
        finish()
    }

    // ---------- 分配待办 ----------
    fun onAssignClick(view: View) {
        AssignMemberActivity.start(this, arrayListOf(dealWithId))
    }

    // ---------- 更新按钮显示（assign/follow/finish） ----------
    private fun updateButtonVisibility(e: FormResEntity) {
        // Example: with assign_btn true, follow_btn false and finish_btn true, contentLayout shows
        // the right and bottom buttons and hides the left one. With all three false, the whole bar
        // is hidden instead.
        if (!e.assign_btn && !e.follow_btn && !e.finish_btn) {
            bind.contentLayout.visibility = View.GONE
        } else {
            bind.contentLayout.visibility = View.VISIBLE
            bind.rightTextView.visibility = if (e.assign_btn) View.VISIBLE else View.GONE
            bind.leftTextView.visibility = if (e.follow_btn) View.VISIBLE else View.GONE
            bind.bottomTextView.visibility = if (e.finish_btn) View.VISIBLE else View.GONE
        }
    }

    // ---------- 跟进：打开跟进表单 ----------
    fun onFollowClick(view: View) {
        // clientId is an empty string here if the start Intent lacked client_id, because orEmpty
        // turns null into "".
        FormActivity.start(this, "crm_follow_up", ClientSellerEntity(), dealWithId, "", clientId)
    }

    // ---------- 完成待办 ----------
    fun onFinishClick(view: View) {
        // Sends status 1 for this item. On success it posts ActionDealWaitEvent, the same event
        // type this class subscribes to below.
        WorkbenchRequest.updateStatus(this, dealWithId, 1, object : WorkbenchRequest.StatusUpdateListener {
            override fun onSuccess(unused: Any?) {
                EventBus.getDefault().post(ActionDealWaitEvent())
                ToastUtils.showToast("完成待办成功")
            }
            override fun onError(throwable: Throwable) {
                handleError(throwable)
            }
        })
    }

    // ---------- 事件总线订阅 ----------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionDealWaitEvent(actionDealWaitEvent: ActionDealWaitEvent) {
        finish()
    }

    /**
     * A follow-up event closes this screen just as a completion event does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addFollowEvent(addFollowEvent: AddFollowEvent) {
        finish()
    }

    companion object {
        // ---------- 静态工具方法 ----------
        @JvmStatic
        fun start(ctx: Context, dealWithId: String, clientId: String) {
            // Uses the same extra keys that readIntentExtras reads. The screen is launched with
            // plain startActivity, unlike the search screens, which use the FilterUtils helper.
            val intent = Intent(ctx, WaitDealDetailActivity::class.java).apply {
                putExtra("deal_with_id", dealWithId)
                putExtra("client_id", clientId)
            }
            ctx.startActivity(intent)
        }
    }
}
