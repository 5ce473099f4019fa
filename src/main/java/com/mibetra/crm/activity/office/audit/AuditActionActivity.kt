/*
 * Collects a reason and submits one approval action (approve, reject or withdraw) for the approval
 * named in the intent. start packs subType, approvalId and opType into extras, and onCreate reads
 * them back, finishing when any of them is missing. setupViews labels the page by action type and
 * wires submit. Submit requires non-blank text and calls the matching ApprovalApi method. On
 * success it posts ActionAuditEvent on the default EventBus, shows a toast and closes; errors go
 * to handleError.
 */
package com.mibetra.crm.activity.office.audit

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import app.audit.ApprovalApi
import app.bootstrap.StringUtils
import app.util.showToast
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.databinding.ActivityAuditActionBinding
import com.mibetra.crm.event.office.client.ActionAuditEvent
import org.greenrobot.eventbus.EventBus

/**
 * 审批操作页: 同意/拒绝/撤销 + 输入原因.
 */
class AuditActionActivity : BaseActivity() {

    private var type = -1
    private var actionType = -1
    private var approvalId = ""
    private lateinit var bind: ActivityAuditActionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityAuditActionBinding.inflate(layoutInflater)
        setContentView(bind.root)
        readIntentExtras()
        setupViews()
    }

    private fun readIntentExtras() {
        type = intent.getIntExtra("type", -1)
        actionType = intent.getIntExtra("action_type", -1)
        approvalId = intent.getStringExtra("approval_id") ?: ""
        // finish() only schedules the close, so onCreate still goes on to setupViews with these
        // fallback values.
        if (type == -1 || StringUtils.isEmpty(approvalId) || actionType == -1) {
            finish()
        }
    }

    private fun setupViews() {
        bind.toolbar.leftIv.setOnClickListener { finish() }
        // An action type outside 1..3 leaves the default labels, and submit then does nothing
        // after its non-empty check.
        when (actionType) {
            1 -> {
                bind.toolbar.tvTitle.setText("同意审批")
                bind.nameText.setText("同意原因")
            }

            2 -> {
                bind.toolbar.tvTitle.setText("拒绝审批")
                bind.nameText.setText("拒绝原因")
            }

            3 -> {
                bind.toolbar.tvTitle.setText("撤销审批")
                bind.nameText.setText("撤销原因")
            }
        }
        bind.inputEdit.addTextChangedListener(RemarkTextWatcher(bind))
        bind.submitButton.setOnClickListener {
            // The text is trimmed, so a reason of only spaces is rejected. The toast reuses the
            // label, e.g. "请填写拒绝原因" for action 2.
            val remark = bind.inputEdit.text.toString().trim()
            if (StringUtils.isEmpty(remark)) {
                showToast("请填写${bind.nameText.text}")
                return@setOnClickListener
            }
            when (actionType) {
                // The three actions use different callback interfaces but succeed the same way:
                // post the event, toast, finish.
                1 -> ApprovalApi.approve(
                    this,
                    remark,
                    approvalId,
                    type,
                    object : ApprovalApi.SimpleCallback {
                        override fun onSuccess(baseEntity: Any?) {
                            EventBus.getDefault().post(ActionAuditEvent())
                            showToast("同意审批成功")
                            finish()
                        }

                        override fun onError(e: Throwable) = handleError(e)
                    })

                2 -> ApprovalApi.reject(
                    this,
                    remark,
                    approvalId,
                    type,
                    object : ApprovalApi.ActionCallback {
                        override fun onSuccess(baseEntity: Any?) {
                            EventBus.getDefault().post(ActionAuditEvent())
                            showToast("拒绝审批成功")
                            finish()
                        }

                        override fun onError(e: Throwable) = handleError(e)
                    }
                )

                3 -> ApprovalApi.withdraw(
                    this,
                    remark,
                    approvalId,
                    type,
                    object : ApprovalApi.StatusCallback {
                        override fun onSuccess(sign: Any?) {
                            EventBus.getDefault().post(ActionAuditEvent())
                            showToast("撤销审批成功")
                            finish()
                        }

                        override fun onError(e: Throwable) = handleError(e)
                    }
                )
            }
        }
    }

    private class RemarkTextWatcher(
        private val binding: ActivityAuditActionBinding
    ) : TextWatcher {

        override fun beforeTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        /**
         * The counter uses the untrimmed length, so "ab " shows "3/500". Empty text shows "0/500",
         * the same result the length formula would give.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            val remark = s.toString()
            if (remark.isEmpty()) {
                binding.titleText.setText("0/500")
            } else {
                binding.titleText.setText("${remark.length}/500")
            }
        }

        override fun afterTextChanged(s: Editable) {}
    }

    companion object {
        /**
         * opType selects the action as in setupViews. subType and approvalId must be set, or the
         * page closes at once.
         */
        fun start(activity: Context, subType: Int, approvalId: String, opType: Int) {
            // These extra keys must match the ones read in readIntentExtras, or the page closes on
            // open.
            val intent = Intent(activity, AuditActionActivity::class.java)
            intent.putExtra("type", subType)
            intent.putExtra("approval_id", approvalId)
            intent.putExtra("action_type", opType)
            activity.startActivity(intent)
        }
    }
}
