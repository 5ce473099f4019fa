package com.mibetra.crm.activity.office

import android.os.Build
import android.text.Html
import android.view.View
import android.widget.TextView
import app.office.search.ResultDetail
import app.office.client.api.ReceiveApi
import app.core.crm.util.ToastUtil
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.ResultDetailBean
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.widget.dialog.CitySelectorDialog
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {
    private lateinit var bind: ActivityAddOrEditClientBinding

    private var longitude = 0F

    /**
     * 基本信息
     */
    private var basicInfo: ClientInfoBean.BasicInfoBean? = null

    /**
     * 检查字数限制
     *
     * @param text    标签内文本
     * @param bean    标签配置
     */
    private fun checkWordLimit(text: String, bean: ConfigBean.FormListBean): Boolean {
        // A max_word below 1 means the field has no length limit, so min_word is not checked
        // either.
        if (bean.max_word < 1) {
            return true
        }
        // Both bounds are inclusive: with min 2 and max 10, lengths 2 through 10 pass.
        if (text.length in bean.min_word..bean.max_word) {
            return true
        }
        val prompt : String
        // Equal bounds give a single count, e.g. "字数限制为11位" rather than "11至11位".
        if (bean.min_word == bean.max_word) {
            prompt = bean.title + "字数限制为" + bean.min_word + "位"
        } else {
            prompt = bean.title + "字数限制为" + bean.min_word + "至" + bean.max_word + "位"
        }
        ToastUtil.showToast(prompt)
        return false
    }

    override fun onError3(throwable: Throwable) {
        // The loading state is cleared before the error is handled.
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    override fun onResultLoaded(baseEntity: BaseEntity<ResultDetailBean>) {

    }

    override fun onEmptySuccess(e: Any?) {

    }

    private fun getBackupMobile(index: Int): String {
        val backupMobile = basicInfo?.backup_mobile

        // Returns "" when there is no client, no backup numbers, or the index is past the end.
        if (!backupMobile.isNullOrEmpty() && backupMobile.size > index) {
            return backupMobile[index]
        }

        return ""
    }

    /**
     * 设置tab必填
     */

    private fun markTabRequired(textView: TextView) {
        // The current label text is reused, so calling this twice on one view adds two asterisks.
        val tabName = textView.text
        val tabString = "<font color='#1467FF'>*</font>$tabName"

        // The two-argument fromHtml exists only from API 24; older devices use the one-argument
        // form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(tabString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(tabString)
        }
    }

    /**
     * 字段名前加白色星号
     */

    private fun markFieldRequired(textView: TextView) {
        val tabName = textView.text
        // Same asterisk prefix as required tabs, but white.
        val fieldString = "<font color='#FFFFFF'>*</font>$tabName"

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(fieldString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(fieldString)
        }
    }

    /**
     * 标记必填参数
     */

    private fun markRequiredFields() {
        markTabRequired(bind.include.clientNameTab)
        markTabRequired(bind.include.clientPhoneTab)
        markTabRequired(bind.include.clientInfoCityTab)
        markTabRequired(bind.include.clientAddressTab)
        markTabRequired(bind.include.clientSourceTab)
        markTabRequired(bind.include.clientCharacterTab)
        markTabRequired(bind.include.clientDecisionTab)
        markTabRequired(bind.include.clientIntentionTab)

        markFieldRequired(bind.include.clientCompanyNameTab)
        markFieldRequired(bind.include.clientWechatNameTab)
        // The house number label is only marked when the user has a source whose id is not "2".
        if (App.getApp().currentUser.source != null && "2" != App.getApp().currentUser.source.source_id) {
            markFieldRequired(bind.include.tvHouseNumber)
        }
        markFieldRequired(bind.include.clientDisturbNameTab)
        markFieldRequired(bind.include.clientCustomerTag)
    }

    private fun getSecondaryPhone(index:Int): String {
        val list = basicInfo?.secondary_contact
        // Returns "" when the contact at this index or its phone is missing.
        return list?.getOrNull(index)?.phone ?: ""
    }

    private fun setRemarkHint(textView: TextView, wordMin:Int, wordMax:Int, isRequired:Boolean) {
        val hintString:String = if (isRequired) {
            "<font color='#1467FF'>*</font>备注(备注字数限制为$wordMin" + "至" + wordMax + "位)"
        } else {
            "备注(备注字数限制为$wordMin" + "至" + wordMax + "位)"
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            textView.text = Html.fromHtml(hintString, Html.FROM_HTML_MODE_LEGACY)
        } else {
            textView.text = Html.fromHtml(hintString)
        }
    }

    private fun buildSecondaryContactsJson(contactName1: String,phone1: String,contactName2: String,phone2: String): String {
        val list = ArrayList<ClientInfoBean.SecondaryContact>()
        // 已有客户信息时，缺少的联系人用空联系人占位
        if (contactName1.isNotEmpty()) {
            val contact1 = ClientInfoBean.SecondaryContact()
            contact1.name = contactName1
            contact1.phone = phone1
            list.add(contact1)
        }else if (basicInfo != null) {
            list.add(ClientInfoBean.SecondaryContact())
        }

        if (contactName2 != "") {
            val contact2 = ClientInfoBean.SecondaryContact()
            contact2.name = contactName2
            contact2.phone = phone2
            list.add(contact2)
        }else if (basicInfo != null) {
            list.add(ClientInfoBean.SecondaryContact())
        }
        val array = JSONArray()
        for (contact in list) {
            val jsonObject = JSONObject()
            try {
                jsonObject.put("name", contact.name)
                jsonObject.put("phone", contact.phone)
                array.put(jsonObject)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        return array.toString()
    }

    private fun setViewTag(view: View, value: Any?) {
        view.tag = value
    }

    private fun getViewTagText(textView: TextView): String {
        return textView.tag?.toString() ?: ""
    }

    private var citySelectorDialog: CitySelectorDialog? = null

    /**
     * 显示省市区选择弹窗
     */
    private fun showCitySelector() {
        // Built once and reused, so later calls go to the same dialog instance.
        if (citySelectorDialog == null) {
            citySelectorDialog = CitySelectorDialog(this) { province, city, county, town ->
                onRegionSelected(this, province, city, county, town)
            }
        }
        citySelectorDialog?.toggle(findViewById(R.id.btn_simple_parent))
    }

}
