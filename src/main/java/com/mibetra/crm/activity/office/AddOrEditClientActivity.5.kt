package com.mibetra.crm.activity.office

import android.text.TextUtils
import android.view.View
import android.widget.EditText
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.bootstrap.StringUtils
import app.bootstrap.ToastUtils
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AddOrEditClientActivity :
    BaseActivity(),
    ReceiveApi.ReceiveCallback,
    ResultDetail.DetailCallback {

    var config: ConfigBean? = null

    lateinit var bind: ActivityAddOrEditClientBinding

    var optionsBuffer: StringBuffer? = null
    var extraJsonArray: JSONArray? = null
    var assistContactInfo: String? = null

    var province: RegionBean? = null
    var city: RegionBean? = null
    var county: RegionBean? = null
    var town: RegionBean? = null
    var basicInfo: ClientInfoBean.BasicInfoBean? = null
    var longitude: Float = 0F

    lateinit var mPath: MutableList<String>

    /**
     * Checks run in this order and each failure shows a toast and returns, so nothing is built or
     * sent until every check passes.
     */
    fun submitForm() {
        when {
            !StringUtils.matchesPattern(
                bind.clientInfo.clientPhoneInput.text.toString().trim(),
                basicInfo?.client_mobile
            ) -> {
                ToastUtils.showToast("电话格式不正确，请检查")
                return
            }
        }

        var backupMobile1 = ""
        // A missing row or an empty field leaves the backup as "" and skips its checks.
        if (bind.clientInfo.backupPhoneContainer.childCount > 0) {
            backupMobile1 = bind.clientInfo.backupPhoneContainer.getChildAt(0)
                .findViewById<EditText>(R.id.tv_).text.toString().trim()
            if (!TextUtils.isEmpty(backupMobile1)) {
                when {
                    !StringUtils.matchesPattern(
                        backupMobile1,
                        getBackupMobile(0)
                    ) -> {
                        ToastUtils.showToast("第一个备用电话格式不正确，请检查")
                        return
                    }
                }
                when {
                    // Compared against the trimmed client phone.
                    backupMobile1 == bind.clientInfo.clientPhoneInput.text.toString().trim() -> {
                        ToastUtils.showToast("第一个备用电话不可与客户电话重复")
                        return
                    }
                }
            }
        }
        var backupMobile2 = ""
        if (bind.clientInfo.backupPhoneContainer.childCount > 1) {
            backupMobile2 = bind.clientInfo.backupPhoneContainer.getChildAt(1)
                .findViewById<EditText>(R.id.tv_).text.toString().trim()
            if (!TextUtils.isEmpty(backupMobile2)) {
                when {
                    !StringUtils.matchesPattern(
                        backupMobile2,
                        getBackupMobile(1)
                    ) -> {
                        ToastUtils.showToast("第二个备用电话格式不正确，请检查")
                        return
                    }
                }
                when {
                    backupMobile2 == bind.clientInfo.clientPhoneInput.text.toString().trim() -> {
                        ToastUtils.showToast("第二个备用电话不可与客户电话重复")
                        return
                    }
                }
            }
        }
        when {
            // Runs only when both backups are filled, so two empty backups are never treated as
            // duplicates.
            !StringUtils.isEmpty(backupMobile1)
                    && !StringUtils.isEmpty(backupMobile2)
                    && backupMobile2 == backupMobile1 -> {
                ToastUtils.showToast("备用电话不可重复")
                return
            }
        }

        var secondaryPhone1 = ""
        var secondaryPhone2 = ""
        var secondaryContact1 = ""
        var secondaryContact2 = ""
        // 辅助联系人
        if (bind.clientInfo.assistContactContainer.childCount > 0) {
            secondaryContact1 = bind.clientInfo.assistContactContainer.getChildAt(0)
                .findViewById<EditText>(R.id.assist_contact).text.toString().trim()
            secondaryPhone1 = bind.clientInfo.assistContactContainer.getChildAt(0)
                .findViewById<EditText>(R.id.assist_contact_phone).text.toString().trim()

            val isEmptyContact1 = secondaryContact1.isEmpty()
            val isEmptyPhone1 = secondaryPhone1.isEmpty()

            val shouldReturnForPhone1 =
                !isEmptyContact1 || !isEmptyPhone1  // 如果不全为空
            // A row passes only when both fields are empty, or the contact is filled and the phone
            // matches getSecondaryPhone(0). For example, an empty contact with a valid phone
            // fails, and a filled contact with a bad phone fails.
            val shouldReturnForContact1 =
                isEmptyContact1 || !StringUtils.matchesPattern(
                    secondaryPhone1,
                    getSecondaryPhone(0)
                )  // 或者联系人为空或电话不匹配

            if (shouldReturnForPhone1 && shouldReturnForContact1) {
                ToastUtils.showToast("第一位辅助联系人信息请填写完整，或请检查联系人电话是否正确")
                return
            }
        }
        if (bind.clientInfo.assistContactContainer.childCount > 1) {
            secondaryContact2 = bind.clientInfo.assistContactContainer.getChildAt(1)
                .findViewById<EditText>(R.id.assist_contact).text.toString().trim()
            secondaryPhone2 = bind.clientInfo.assistContactContainer.getChildAt(1)
                .findViewById<EditText>(R.id.assist_contact_phone).text.toString().trim()

            val isEmptyContact2 = secondaryContact2.isEmpty()
            val isEmptyPhone2 = secondaryPhone2.isEmpty()

            val shouldReturnForPhone2 =
                !isEmptyContact2 || !isEmptyPhone2  // 如果不全为空
            // Same rule as the first row, checked against getSecondaryPhone(1).
            val shouldReturnForContact2 =
                isEmptyContact2 || !StringUtils.matchesPattern(
                    secondaryPhone2,
                    getSecondaryPhone(1)
                )  // 或者联系人为空或电话不匹配

            if (shouldReturnForPhone2 && shouldReturnForContact2) {
                ToastUtils.showToast("第二位辅助联系人信息请填写完整，或请检查联系人电话是否正确")
                return
            }
        }

        if (!StringUtils.isValidAddress(bind.clientInfo.addressInput.text.toString().trim())) {
            ToastUtils.showToast(resources.getString(R.string.address_error_desc))
            return
        }

        // A new buffer on each submit. Province and city are required, while county and town are
        // appended only when set. Ids 1, 2 and 3 give "1,2,3".
        optionsBuffer = StringBuffer()

        if (null == province) {
            ToastUtils.showToast("所在地区不全，请填写选择")
            return
        } else {
            optionsBuffer?.append(province?.region_id)
        }

        if (null == city) {
            ToastUtils.showToast("所在地区不全，请填写选择")
            return
        } else {
            optionsBuffer?.append("," + city?.region_id)
        }

        if (null != county) {
            optionsBuffer?.append("," + county?.region_id)
        }
        if (null != town) {
            optionsBuffer?.append("," + town?.region_id)
        }

        // Summary and photos are required only while the photo layout is visible. mPath is read
        // only on this path, so it must be initialised whenever the layout is shown.
        if (bind.clientInfo.photoLayout.visibility == View.VISIBLE) {
            // Counts the untrimmed text, so spaces count toward the 10 characters.
            if (bind.clientInfo.summaryInput.text.length < 10) {
                ToastUtils.showToast("陌拜总结字数不能少于10字符")
                return
            }
            if (mPath.size < 3) {
                ToastUtils.showToast("请拍摄至少3张现场照片")
                return
            }
            // The values travel to the later submit through view tags, and they are reset to ""
            // when the layout is hidden.
            bind.clientInfo.summaryInput.tag = bind.clientInfo.summaryInput.text
            bind.clientInfo.photoContainer.tag = App.getInstance().gson.toJson(mPath)
        } else {
            bind.clientInfo.summaryInput.tag = ""
            bind.clientInfo.photoContainer.tag = ""
        }


        extraJsonArray = JSONArray()
        var obj: JSONObject
        // With no config, extraJsonArray stays empty.
        config?.apply {
            for (bean: ConfigBean.FormListBean in form_list) {
                obj = JSONObject()
                try {
                    obj.put("form_id", bean.id)
                    // 录入
                    var inputStr = ""
                    if (bean.type == "1") {
                        // 录入项
                        val isRequired = bean.is_required
                        // The "备注" item reads the separate remark field, not the form container.
                        if (bean.title == "备注") {
                            inputStr = bind.clientInfo.remarkInput.text.toString().trim()
                        } else {
                            for (index in 0 until bind.clientInfo.formContainer.childCount) {
                                val et = bind.clientInfo.formContainer.getChildAt(index)
                                    .findViewById<EditText>(R.id.text)
                                // Each row's EditText must carry its FormListBean as its tag, or
                                // this cast throws. If no title matches, inputStr stays empty and
                                // the item is omitted.
                                val editTag = et.tag as ConfigBean.FormListBean
                                if (editTag.title == bean.title) {
                                    inputStr = et.text.toString().trim()
                                    break
                                }
                            }
                        }
                        // This return sits inside the inline apply, so a failed word limit aborts
                        // the whole submitForm, not just this item. Optional fields left empty
                        // skip the limit.
                        if ("1" == isRequired || !TextUtils.isEmpty(inputStr)) {
                            if (!checkWordLimit(inputStr, bean)) {
                                return
                            }
                        }
                    } else {
                        // 是否选中
                        if (bean.title != "标签") {
                            val stringBuffer = StringBuffer()
                            for (option: ConfigBean.FormListBean.OptionsBean in bean.options) {
                                if (option.isSelected) {
                                    stringBuffer.append(option.id).append(",")
                                }
                            }
                            val idStr: String = stringBuffer.toString()
                            if (!TextUtils.isEmpty(idStr.trim())) {
                                // Drops the trailing comma. Selected ids 3 and 7 build "3,7," and
                                // send "3,7".
                                inputStr = stringBuffer.substring(0, idStr.length - 1)
                            }
                        } else {
                            // Tag selections go onto tagView.tag as a JSON array, such as
                            // ["3","7"], or null when none are selected. inputStr stays empty, so
                            // this form never enters extraJsonArray.
                            val selectedIds = mutableListOf<String>()

                            // 遍历options列表
                            for (i in bean.options.indices) {
                                if (bean.options[i].isSelected) {
                                    selectedIds.add(bean.options[i].id)
                                }
                            }

                            if (selectedIds.isNotEmpty()) {
                                bind.clientInfo.tagView.tag = App.getInstance().gson.toJson(selectedIds)
                            } else {
                                bind.clientInfo.tagView.tag = null
                            }
                        }

                    }
                    "form_id=${bean.id},data=$inputStr"
                    // Items with empty data are left out, so unfilled optional fields send no
                    // entry.
                    if ("" != inputStr) {
                        obj.put("data", inputStr)
                        extraJsonArray?.put(obj)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        buildContactJson(backupMobile1, backupMobile2)
        assistContactInfo = buildSecondaryContactsJson(
            secondaryContact1,
            secondaryPhone1,
            secondaryContact2,
            secondaryPhone2
        )

        "后台配置项数据：$extraJsonArray"
        // Called last, after the contact JSON and the form data have been built.
        submitClientInfo()
    }
}
