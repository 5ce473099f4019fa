package com.mibetra.crm.activity.office

import android.annotation.SuppressLint
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.activity.ActivityStack
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.bootstrap.ToastUtils
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ClientLevelBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.event.RefreshEvent
import com.mibetra.crm.widget.dialog.SingleChoiceDialog
import com.mibetra.crm.widget.dialog.SingleChoiceShowSureDialog
import org.greenrobot.eventbus.EventBus

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {
    lateinit var textWatcher: TextWatcher
    lateinit var bind: ActivityAddOrEditClientBinding
    var addMode = true
    var config: ConfigBean? = null
    var basicInfo: ClientInfoBean.BasicInfoBean? = null
    var longitude = 0f
    var address: String? = null
    var province: RegionBean? = null
    var city: RegionBean? = null
    var changed = false

    fun fillForm() {
        // Without a config no form is built and no default choice is marked.
        if (config == null) return
        // 根据配置创建动态表单
        val formList = config!!.form_list
        for (i in formList.indices) {
            val bean = formList[i]
            // The tag and remark items use fixed layouts, so they skip the dynamic row code via
            // continue.
            if (bean.title == "标签") {
                bind.clientInfo.tagLayout.visibility = View.VISIBLE
                bind.clientInfo.tagLayout.tag = formList[i]
                if (bean.is_required == "1") {
                    bind.clientInfo.tagLabel.text = bind.clientInfo.tagLabel.text.toString().replace("*", "")
                    val clientCustomerTag = findViewById<TextView>(R.id.client_customer_tag)
                    markTabRequired(clientCustomerTag)
                    bind.clientInfo.tagValue.addTextChangedListener(textWatcher)
                }
                // 填充已有的标签
                if (basicInfo != null) {
                    bind.clientInfo.tagValue.setText(basicInfo!!.client_label)
                    if (bean.options != null) {
                        // Saved labels are joined with "、" and matched against option titles, not
                        // ids, so a renamed option is no longer preselected.
                        basicInfo!!.client_label.split("、").forEach {
                            for (j in bean.options.indices) {
                                if (it == bean.options[j].title) {
                                    bean.options[j].isSelected = true
                                }
                            }
                        }
                    }
                }
                continue
            } else if (bean.title == "备注") {
                bind.clientInfo.noteLayout.visibility = View.VISIBLE
                bind.clientInfo.noteLayout.tag = formList[i]
                applyMaxWordLimit(bean)
                bind.clientInfo.noteCount.text = "/${bean.max_word}"
                if (bean.is_required == "1") {
                    val remarkTitle = findViewById<TextView>(R.id.client_info_note_title)
                    setRemarkHint(remarkTitle, bean.min_word, bean.max_word, true)
                    bind.clientInfo.noteInput.addTextChangedListener(textWatcher)
                } else {
                    val remarkTitle = findViewById<TextView>(R.id.client_info_note_title)
                    setRemarkHint(remarkTitle, bean.min_word, bean.max_word, false)
                }
                bind.clientInfo.noteInput.setText(basicInfo?.remarks)
                continue
            } else if (addMode && basicInfo != null && bind.clientInfo.dynamicContainer.childCount > 0) {
                var find = false
                for (j in 0 until bind.clientInfo.dynamicContainer.childCount) {
                    val childView = bind.clientInfo.dynamicContainer.getChildAt(j)
                    val title = childView.findViewById<TextView>(R.id.form_title).text.toString().replace("*", "")
                    if (title == bean.title) {
                        val content = childView.findViewById<EditText>(R.id.form_edit_text)
                        for (configInfo in basicInfo!!.config_info) {
                            if (configInfo.form_id == bean.id) {
                                content.setText(configInfo.text)
                                // Type "1" holds typed text only. Other types keep chosen option
                                // ids in data, comma separated, e.g. "3,7" selects the options
                                // with ids "3" and "7".
                                if (configInfo.type != "1") {
                                    for (s in configInfo.data.split(",")) {
                                        for (bb in bean.options) {
                                            if (bb.id == s) {
                                                bb.isSelected = true
                                            }
                                        }
                                    }
                                }
                                // Only the first config_info entry with this form_id is applied.
                                break
                            }
                        }
                        find = true
                        break
                    }
                }
                // With no title match, the loop goes on to inflate a new row for this item.
                if (find) continue
            }

            @SuppressLint("InflateParams") val inflate = LayoutInflater.from(this).inflate(R.layout.view_dynamic_add, null)
            val llInput = inflate.findViewById<View>(R.id.form_click)
            val tvTitle = inflate.findViewById<TextView>(R.id.form_title)
            val etInput = inflate.findViewById<EditText>(R.id.form_edit_text)
            val viewArrow = inflate.findViewById<ImageView>(R.id.form_iv_arrow)

            tvTitle.text = bean.title
            llInput.tag = bean
            etInput.tag = bean
            markFieldRequired(tvTitle)
            // Type "1" is free text, and the hint shows its length range, e.g. min 2 and max 10
            // give "(字数限制为2-10位)". Equal limits show one number.
            if (formList[i].type == "1") {
                viewArrow.visibility = View.GONE
                if (bean.min_word == bean.max_word) {
                    etInput.hint = formList[i].title + "(字数限制为${bean.min_word}位)"
                } else {
                    etInput.hint = formList[i].title + "(字数限制为${bean.min_word}-${bean.max_word}位)"
                }
            } else {
                etInput.hint = bean.title
                // Other types can't be typed into. Their value comes from the click handlers on
                // the row and the field.
                etInput.isFocusable = false
                etInput.isFocusableInTouchMode = false
                viewArrow.visibility = View.VISIBLE
                llInput.setOnClickListener { onFormItemClick(etInput, it) }
                etInput.setOnClickListener { onFormEditClick(etInput, it) }
            }
            // 填充已有输入框内容
            if (basicInfo != null) {
                // Every config_info entry with this title is applied, so a later match overwrites
                // the text. isSelected is only ever set here, never cleared, so earlier selections
                // stay.
                for (configInfo in basicInfo!!.config_info) {
                    if (configInfo.title == bean.title) {
                        etInput.setText(configInfo.text)
                        if (bean.options != null) {
                            for (s in configInfo.data.split(",")) {
                                for (bb in bean.options) {
                                    if (bb.id == s) {
                                        bb.isSelected = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Only required fields get the shared watcher, so only they trigger its checks.
            if (formList[i].is_required == "1") {
                etInput.addTextChangedListener(textWatcher)
                tvTitle.text = tvTitle.text.toString().replace("*", "")
                markTabRequired(tvTitle)
            }


            bind.clientInfo.dynamicContainer.addView(inflate)
        }
        // The section stays hidden when config gives no dynamic items. It is never hidden again
        // here.
        if (bind.clientInfo.dynamicContainer.childCount > 0) {
            bind.clientInfo.dynamicSection.visibility = View.VISIBLE
        }
        // 设置返回的初始配置意向等级客户单选
        if (config!!.intention_level_list != null) {
            // 默认选中
            if (bind.clientInfo.intentionLevelView.tag != null) {
                for (i in config!!.intention_level_list) {
                    if (i.id == bind.clientInfo.intentionLevelView.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 是否主要决策人
        if (config!!.is_supervisor_list != null) {
            // 默认选中
            if (bind.clientInfo.supervisorView.tag != null) {
                for (i in config!!.is_supervisor_list) {
                    if (i.id == bind.clientInfo.supervisorView.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 角色类型单选
        if (config!!.client_role_type_list != null) {
            // 默认选中
            if (bind.clientInfo.roleTypeView.tag != null) {
                for (i in config!!.client_role_type_list) {
                    if (i.id == bind.clientInfo.roleTypeView.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 客户等级 client_level
        if (config!!.client_level != null) {
            // 默认选中
            if (bind.clientInfo.clientLevelView.tag != null) {
                for (i in config!!.client_level) {
                    if (i.id == bind.clientInfo.clientLevelView.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
    }

    /**
     * The chosen position is passed on with the same list and target view.
     */
    fun showSingleChoiceDialog(title: String?, list: List<ClientLevelBean>?, textView: TextView) {
        val singleChoiceDialog = SingleChoiceDialog(this, list) { position ->
            onClientLevelSelected(list, textView, position)
        }
        singleChoiceDialog.setTitleText(title)
        singleChoiceDialog.showAt(findViewById(R.id.add_or_edit_client_container))
    }

    fun showSingleChoiceSureDialog(title: String?, list: List<ClientLevelBean>?, textView: TextView?, isTop: Boolean) {
        val singleChoiceShowSureDialog = SingleChoiceShowSureDialog(true, this, list) { position ->
            onClientLevelPicked(list, textView, isTop, position)
        }
        singleChoiceShowSureDialog.setTitleText(title)
        singleChoiceShowSureDialog.showAt(findViewById(R.id.add_or_edit_client_container))
    }

    /**
     * Runs when the save succeeds. Loading is hidden before any screen closes.
     */
    override fun onSuccessWithData(data: Any?) {
        // 更新loading状态
        updateLoading(LoadingEvent(false))
        ToastUtils.showToast("修改成功")
        // 关闭客户详情页并发送刷新事件
        ActivityStack.getInstance().finishActivityOfClass(ClientInfoActivity::class.java)
        EventBus.getDefault().post(RefreshEvent(true))
        finish()
    }
}
