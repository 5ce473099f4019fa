/*
 * Shows one approval's details. It reads the approval id from the launching intent, loads the
 * detail through ApprovalApi, then shows or hides the approve, reject and revoke buttons from the
 * flags in the result and fills the process list and an optional header. The loaded detail is kept
 * in approvalDetail, and the approve handler reads it again when clicked. Each button opens
 * AuditActionActivity with the same approval id and sub type but a different opType: 1 to approve,
 * 2 to reject, 3 to revoke. An ActionAuditEvent delivered on the main thread reloads the detail,
 * so the screen follows the action taken.
 */
package com.mibetra.crm.activity.office.audit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.audit.ApprovalApi
import app.util.showToast
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.audit.ApprovalProcessAdapter
import com.mibetra.crm.bean.office.audit.ApprovalDetailBean
import com.mibetra.crm.databinding.ActivityAuditDetailBinding
import com.mibetra.crm.event.office.client.ActionAuditEvent
import com.mibetra.crm.widget.customwidget.AuditDetailInfoHeaderView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AuditDetailActivity: BaseActivity() {

    private lateinit var bind: ActivityAuditDetailBinding
    /**
     * Created together with the activity; each successful load feeds it a new process list and,
     * when present, a new header.
     */
    private val processAdapter = ApprovalProcessAdapter()

    // REGION Vars

    private var approvalId: String = ""
    /**
     * Null until the first load succeeds; onAdoptClick ignores clicks while it is still null.
     */
    private var approvalDetail: ApprovalDetailBean? = null

    // !REGION

     fun readApprovalId() {
        // A missing extra becomes an empty string, which finishes the activity; start() is the
        // launcher that puts this extra.
        approvalId = intent.getStringExtra("approval_id") ?: ""
        if (approvalId.isEmpty()) {
            finish()
        }
    }

     fun setupViews() {
        bind.toolbar.leftIv.setOnClickListener { onCloseClick(this, it) }
        bind.toolbar.tvTitle.text = "审批详情"

        bind.recyclerView.adapter = processAdapter
    }

     fun fetchDetail() {
        ApprovalApi.loadDetail(this, approvalId, object : ApprovalApi.DetailCallback {
            override fun onDetailLoaded(detail: ApprovalDetailBean) {
                approvalDetail = detail
                // The bottom area shows when at least one action is allowed. For example, only
                // revoke_btn true keeps it visible with just the revoke button showing.
                if (detail.adopt_btn || detail.refuse_btn || detail.revoke_btn) {
                    bind.contentLayout.visibility = View.VISIBLE
                } else {
                    bind.contentLayout.visibility = View.GONE
                }
                bind.approveButton.visibility = if (detail.adopt_btn) View.VISIBLE else View.GONE
                bind.rejectButton.visibility = if (detail.refuse_btn) View.VISIBLE else View.GONE
                bind.revokeButton.visibility = if (detail.revoke_btn) View.VISIBLE else View.GONE
                if (detail.client_transfer != null) {
                    // Empty when there are no process steps; otherwise the process title, falling
                    // back to the default heading when that title is null or empty.
                    val title = if (detail.approval_process?.list.isNullOrEmpty()) ""
                        else detail
                            .approval_process
                            ?.title
                            .orEmpty()
                            .ifEmpty { "审批进程" }

                    // Set only when the detail carries a client_transfer; the header also receives
                    // the computed title and the detail's type.
                    processAdapter.setHeaderView(
                        AuditDetailInfoHeaderView(
                            this@AuditDetailActivity,
                            detail.client_transfer,
                            title,
                            detail.type
                        )
                    )
                }
                detail.approval_process?.let {
                    processAdapter.setList(it.list)
                }
                // Listeners are rebound on every load, so each click uses the sub_type from the
                // most recent detail.
                val subType = detail.sub_type
                bind.rejectButton.setOnClickListener { onRefuseClick(subType, this@AuditDetailActivity, it) }
                bind.revokeButton.setOnClickListener { onRevokeClick(subType, this@AuditDetailActivity, it) }
                bind.approveButton.setOnClickListener { onAdoptClick(subType, this@AuditDetailActivity, it) }
            }

            override fun onError(throwable: Throwable) = handleError(throwable)
        })
    }

    companion object {
        /**
         * @param approvalId 审批id
         */
        @JvmStatic
        fun start(ctx: Context, approvalId: String) {
            val intent = Intent(ctx, AuditDetailActivity::class.java).apply {
                putExtra("approval_id", approvalId)
            }
            ctx.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Clears the window background so only the inflated layout draws behind the content.
        window.setBackgroundDrawable(null)
        bind = ActivityAuditDetailBinding.inflate(layoutInflater)
        setContentView(bind.root)

        // The id must be read before fetchDetail, which sends it to ApprovalApi.
        readApprovalId()
        setupViews()

        fetchDetail()
    }

    /**
     * Any ActionAuditEvent triggers a full reload of the same approval id, which refreshes the
     * buttons, header and list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun actionAuditEvent(e: ActionAuditEvent) {
        fetchDetail()
    }

    private fun onCloseClick(activity: AuditDetailActivity, view: View) {
        activity.finish()
    }

    private fun onRefuseClick(subType: Int, activity: AuditDetailActivity, view: View) {
        // A sub_type of -1 is refused with a toast before any navigation; all three action
        // handlers start with this same guard.
        if (subType == -1) {
            showToast("提交类型有误")
            return
        }
        AuditActionActivity.start(
            activity = activity,
            subType = subType,
            approvalId = activity.approvalId,
            opType = 2)
    }

    private fun onRevokeClick(subType: Int, activity: AuditDetailActivity, view: View) {
        if (subType == -1) {
            showToast("提交类型有误")
            return
        }
        AuditActionActivity.start(
            activity = activity,
            subType = subType,
            approvalId = activity.approvalId,
            opType = 3)
    }


    private fun onAdoptClick(subType: Int, activity: AuditDetailActivity, view: View) {
        if (subType == -1) {
            showToast("提交类型有误")
            return
        }
        // Approval needs the loaded detail, so a click before the first load finishes does
        // nothing.
        val detail = activity.approvalDetail ?: return
        // For customer transfers, approval opens only while check_sales_status is true; otherwise
        // a toast asks the user to reject instead and nothing opens.
        if (detail.isCustomerTransfer) {
            if (detail.check_sales_status) {
                AuditActionActivity.start(
                    activity = activity,
                    subType = subType,
                    approvalId = activity.approvalId,
                    opType = 1)
            } else {
                showToast("该客户目前已不在原销售名下，申请作废，请拒绝！")
            }
        } else {
            AuditActionActivity.start(
                activity = activity,
                subType = subType,
                approvalId = activity.approvalId,
                opType = 1)
        }
    }
    
}
