/*
 * Shows a form where the user picks reasons and writes details for one of five client operations,
 * chosen by the "apply_type" extra. The activity is its own BlockApi callback. init starts loading
 * the reason options, and onSelectLoaded puts them into the reason adapter. Submitting joins the
 * checked option ids and sends them with the text through the BlockApi call for that type. A
 * success toasts the server message and closes the screen with a refresh, and an error re-enables
 * submitting. Whether submitting is allowed is recomputed on every text edit and every selection
 * change.
 */
package com.mibetra.crm.activity.office

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import app.activity.ActivityStack
import app.block.BlockApi
import app.bootstrap.RegexUtils
import app.util.ToastUtils as ToastUtil
import app.util.click.ClickThrottle
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.BlockClientReasonAdapter
import com.mibetra.crm.bean.ResultMessageBean
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.block.BlockSelectBean
import com.mibetra.crm.databinding.ActivityNewBlockClientBinding
import com.mibetra.crm.event.RefreshEvent
import org.greenrobot.eventbus.EventBus

class NewBlockClientActivity : BaseActivity(), BlockApi.BlockResultCallback {

    private lateinit var bind: ActivityNewBlockClientBinding
    private var reasonAdapter: BlockClientReasonAdapter? = null
    /**
     * Besides the labels, this value sets the numeric argument for loadBlockSelect, which submit
     * call is made, and whether the detail text must pass validation.
     */
    private var applyType: String = "" //"apply_block"拉黑，“apply_remove”移除，“apply_get”领取，“apply_give_up”放弃，"apply_assign"指派
    /**
     * listId goes to every submit call; assignId is used only by the assign request.
     */
    private var listId = ""
    private var assignId = ""

    override fun init() {

        bind.toolbar.leftIv.setOnClickListener {
            finish()
        }

        applyType = intent.getStringExtra("apply_type") ?: ""
        listId = intent.getStringExtra("LIST_ID") ?: ""
        assignId = intent.getStringExtra("ASSIGN_ID") ?: ""

        // Block and give-up pass 2 to loadBlockSelect, the other three pass 1. Any other type
        // keeps the layout's default labels, loads no options and sends nothing on submit.
        when (applyType) {
            "apply_block" -> {
                bind.toolbar.tvTitle.text = "拉黑原因"
                bind.etBlockClient.hint = "请填写拉黑详情，即详细描述您所遇到的情况"
                bind.tvPhone.text = "请选择拉黑原因"
                BlockApi.loadBlockSelect(this, intent.getStringExtra("OPERATE_ID"), 2, this)
            }
            "apply_remove" -> {
                bind.toolbar.tvTitle.text = "移出原因"
                bind.etBlockClient.hint = "请填写移除详情，即详细描述您所遇到的情况"
                bind.tvPhone.text = "请选择移出原因"
                BlockApi.loadBlockSelect(this, intent.getStringExtra("OPERATE_ID"), 1, this)
            }
            "apply_get" -> {
                bind.toolbar.tvTitle.text = "领取原因"
                bind.etBlockClient.hint = "请填写领取详情，即详细描述您所遇到的情况"
                bind.tvPhone.text = "请选择领取原因"
                BlockApi.loadBlockSelect(this, intent.getStringExtra("OPERATE_ID"), 1, this)
            }
            "apply_give_up" -> {
                bind.toolbar.tvTitle.text = "放弃原因"
                bind.etBlockClient.hint = "请填写放弃详情，即详细描述您所遇到的情况"
                bind.tvPhone.text = "请选择放弃原因"
                BlockApi.loadBlockSelect(this, intent.getStringExtra("OPERATE_ID"), 2, this)
            }
            "apply_assign" -> {
                bind.toolbar.tvTitle.text = "指派原因"
                bind.etBlockClient.hint = "请填写指派详情，即详细描述您所遇到的情况"
                bind.tvPhone.text = "请选择指派原因"
                BlockApi.loadBlockSelect(this, intent.getStringExtra("OPERATE_ID"), 1, this)
            }
        }


        // Sets the counter once for the starting text, so an empty field shows "0 / 200" before
        // any edit happens.
        setTextCount(bind.etBlockClient.text.length)

        bind.etBlockClient.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                setTextCount(s.length)
                refreshSubmitState()
            }
        })

        // Each change of checked reasons re-runs refreshSubmitState, so the submit control follows
        // the selection as well as the text.
        reasonAdapter = BlockClientReasonAdapter(this, object : BlockClientReasonAdapter.SelectionListener {
            override fun onSelectionChanged() = refreshSubmitState()
        })
        bind.listClient.adapter = reasonAdapter

        // Taps go through ClickThrottle with a 1000 ms window.
        ClickThrottle.throttleClicks(bind.tvName, 1000L) {

            val checkedList = reasonAdapter?.getItems()?.filter { it.isCheck } ?: emptyList()

            // Builds a comma-joined id list, for example checked ids 3 and 7 give "3,7,"; the
            // trailing comma is cut below to give "3,7".
            var ids = ""
            checkedList.forEach {
                ids += it.setting_options_id.toString() + ","
            }

            // With nothing checked, the user gets a toast and the control stays enabled.
            if (TextUtils.isEmpty(ids)) {
                ToastUtil.showToast(getString(R.string.text_select_apply))
                return@throttleClicks
            }

            // Disabled before the request so repeat taps cannot send it twice; only onError
            // enables it again, since success closes the screen.
            bind.tvName.isEnabled = false

            if (ids.isNotEmpty() && ids.lastIndexOf(",") == ids.length - 1) {
                ids = ids.substring(0, ids.length - 1)
            }

            if (applyType == "apply_block") {
                applyBlock(ids)
            } else if (applyType == "apply_remove") {
                applyRemove(ids)
            } else if (applyType == "apply_get") {
                applyGet(ids)
            } else if (applyType == "apply_assign") {
                applyAssign(ids)
            } else if (applyType == "apply_give_up") {
                applyGiveUp(ids)
            }
        }
    }

    private fun applyBlock(ids: String) {
        BlockApi.submitBlockForm(this, listId, ids, bind.etBlockClient.text.toString(), this)
    }

    private fun applyAssign(ids: String) {
        // Unlike the other calls, assign sends assignId first and passes listId after the reason
        // ids.
        BlockApi.submitBlockFormWithType(this, assignId, ids, listId, bind.etBlockClient.text.toString(), this)
    }

    private fun applyGiveUp(ids: String) {
        BlockApi.deleteBlock(this, listId, ids, bind.etBlockClient.text.toString(), this)
    }

    private fun applyGet(ids: String) {
        BlockApi.updateBlockState(this, listId, ids, bind.etBlockClient.text.toString(), this)
    }

    private fun applyRemove(ids: String) {
        BlockApi.addBlock(this, listId, ids, bind.etBlockClient.text.toString(), this)
    }

    /**
     * mode is taken from select_options and later decides how refreshSubmitState counts a
     * selection. The first item is pre-checked before it is handed to the adapter, and selectFirst
     * is then called on the adapter.
     */
    override fun onSelectLoaded(data: BlockSelectBean) {
        reasonAdapter?.mode = data.select_options
        data.list?.let { if (it.isNotEmpty()) it.first().isCheck = true }
        reasonAdapter?.setItems(data.list)
        reasonAdapter?.selectFirst()
    }

    /**
     * All five success callbacks act the same whichever request finished: show the returned
     * message, then finishWithRefresh.
     */
    override fun onSaveSuccess(entity: BaseEntity<ResultMessageBean>?) {
        ToastUtil.showToast(entity?.msg)
        finishWithRefresh()
    }

    override fun onUpdateSuccess(entity: BaseEntity<ResultMessageBean>?) {
        ToastUtil.showToast(entity?.msg)
        finishWithRefresh()
    }

    override fun onDeleteSuccess(entity: BaseEntity<Any>?) {
        ToastUtil.showToast(entity?.msg)
        finishWithRefresh()
    }

    override fun onAddSuccess(entity: BaseEntity<ResultMessageBean>?) {
        ToastUtil.showToast(entity?.msg)
        finishWithRefresh()
    }


    override fun onSubmitSuccess(entity: BaseEntity<ResultMessageBean>?) {
        ToastUtil.showToast(entity?.msg)
        finishWithRefresh()
    }

    /**
     * Re-enabling lets the user retry after a failed request; the error itself goes to
     * handleError.
     */
    override fun onError(e: Throwable?) {
        bind.tvName.isEnabled = true
        handleError(e)
    }

    private fun finishWithRefresh() {
        // Closes ClientInfoActivity instances in the stack, posts a RefreshEvent for subscribers,
        // then finishes this screen.
        ActivityStack.getInstance().finishActivityOfClass(ClientInfoActivity::class.java)
        EventBus.getDefault().post(RefreshEvent())
        finish()
    }

    private fun refreshSubmitState() {
        val adapter = reasonAdapter
        if (adapter != null) {
            // In mode 0 a selection means checkedPosition is 0 or more; in any other mode at least
            // one item must be checked. Without an adapter only the text check applies.
            val hasSelection = if (adapter.mode == 0) {
                adapter.checkedPosition >= 0
            } else {
                adapter.checkedCount > 0
            }

            if (!hasSelection) {
                bind.tvName.isEnabled = false
                return
            }
        }

        val content = bind.etBlockClient.text.toString()

        // 拉黑和放弃原因不需要填写内容
        val contentValid = if (applyType == "apply_block" || applyType == "apply_give_up") {
            true
        } else {
            // For remove, get and assign, the text must pass RegexUtils.isWordText before
            // submitting is enabled.
            RegexUtils.isWordText(content)
        }

        bind.tvName.isEnabled = contentValid
    }


    private fun setTextCount(count: Int) {
        // Shows the current length against 200, for example "12 / 200".
        bind.btnSave.text = "$count / 200"
    }

    companion object {
        @JvmStatic
        fun launch(
            context: Context,
            type: String,
            ids: String,
            assignId: String,
            operateId: String
        ) {
            // These four extras are exactly the keys init reads back; OPERATE_ID is used only to
            // load the reason options.
            val starter = Intent(context, NewBlockClientActivity::class.java)
            starter.putExtra("apply_type", type)
            starter.putExtra("LIST_ID", ids)
            starter.putExtra("ASSIGN_ID", assignId)
            starter.putExtra("OPERATE_ID", operateId)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding must exist before init, because init and every callback read bind.
        bind = ActivityNewBlockClientBinding.inflate(layoutInflater)
        setContentView(bind.root)
        init()
    }
}
