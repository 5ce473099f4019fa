package com.mibetra.crm.activity.office

import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import app.bootstrap.StringUtils
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.util.click.ClickThrottle

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {

    // 视图绑定
    private lateinit var bind: ActivityAddOrEditClientBinding

    // 地址信息
    private var province: RegionBean? = null
    private var city: RegionBean? = null
    private var county: RegionBean? = null
    private var town: RegionBean? = null

    // 基础信息
    private var assistType = 0
    private var basicInfo: ClientInfoBean.BasicInfoBean?= null
    private var imagePaths: List<String>? = null
    private var addMode = true
    //编辑情况手机号是否可以编辑
    private var editPhoneEnabled = false
    private var clientType:String?=null

    private var latitude = 0f
    private var longitude = 0f

    private var textWatcher:TextWatcher?=null



    /**
     * 更新提交按钮状态
     *
     * 逻辑说明：
     * 1. 获取所有必填字段的内容
     * 2. 检查每个必填字段是否有值
     * 3. 如果所有必填字段都有值，启用保存和提交按钮
     * 4. 否则禁用保存和提交按钮
     */
    fun updateSubmitState() {
        // 检查第一组必填字段（客户姓名、手机号、地址、详细地址）
        val name = bind.include.clientName.text.toString().trim()
        val mobile = bind.include.clientMobile.text.toString().trim()
        val address = bind.include.clientArea.text.toString().trim()
        val detailedAddress = bind.include.clientAddress.text.toString().trim()

        // 检查第二组必填字段（渠道、类型、角色、建议）并校验是否有值且符合条件
        val channel = bind.include.clientSource.text.trim().isNotEmpty()
        val type = bind.include.clientCharacter.text.trim().isNotEmpty()
        val role = bind.include.clientDecision.text.trim().isNotEmpty()
        val suggestion = bind.include.clientIntention.text.trim().isNotEmpty()

        // 如果所有基本字段都有值
        if (name.isNotEmpty() &&
            mobile.isNotEmpty() &&
            address.isNotEmpty() &&
            detailedAddress.isNotEmpty() &&
            channel &&
            type &&
            role &&
            suggestion){

            // 类型为"2"时楼层与门牌号也必须填写，且楼层不能为"0"
            if(clientType=="2"){
                val mounts=bind.include.clientFloor.text.toString().trim()
                val time=bind.include.clientHouseNumber.text.toString().trim()
                // When clientType is "2", both floor and house number must be filled, and a floor
                // of exactly "0" counts as unfilled.
                if (!(mounts.isNotEmpty() && time.isNotEmpty() && mounts != "0")){
                    // titleText and saveText are always enabled or disabled together, on every
                    // path.
                    bind.titleText.isEnabled = false
                    bind.saveText.isEnabled = false
                    return
                }
            }
            // 检查配置表单字段
            if (bind.include.clientLabelLayout.visibility == View.VISIBLE) {
                // The layout's tag holds its form config. Only is_required == "1" makes the field
                // mandatory; any other value, including null, leaves it optional.
                val formConfig = bind.include.clientLabelLayout.tag as ConfigBean.FormListBean
                if (formConfig.is_required == "1") {
                    val value = bind.include.clientLabel.text.toString().trim()
                    if (value.isEmpty()) {
                        bind.titleText.isEnabled = false
                        bind.saveText.isEnabled = false
                        return
                    }
                }
            }

            if (bind.include.optionalFieldLayout.visibility == View.VISIBLE){
                val formConfig = bind.include.optionalFieldLayout.tag as ConfigBean.FormListBean
                if (formConfig.is_required == "1") {
                    val value = bind.include.optionalFieldInput.text.toString().trim()
                    if (value.isEmpty()) {
                        bind.titleText.isEnabled = false
                        bind.saveText.isEnabled = false
                        return
                    }
                }
            }
            if (bind.include.customFormContainer.childCount > 0) {
                val count = bind.include.customFormContainer.childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val tf = bind.include.customFormContainer.getChildAt(i)
                            .findViewById<EditText>(R.id.value_TF)
                        // Each row's value_TF carries its own config in its tag. The first empty
                        // required row disables both buttons and stops the check.
                        val formConfig = tf.tag as ConfigBean.FormListBean
                        if (formConfig.is_required == "1") {
                            if (TextUtils.isEmpty(tf.text.toString().trim())) {
                                bind.titleText.isEnabled = false
                                bind.saveText.isEnabled = false
                                return
                            }
                        }
                    }
                }
            }
            // 所有条件都满足，启用按钮
            bind.titleText.isEnabled = true
            bind.saveText.isEnabled = true
        } else {
            // 任一条件不满足，禁用按钮
            bind.titleText.isEnabled = false
            bind.saveText.isEnabled = false
        }

    }

    fun fillBasicInfo() {
        // Does nothing until basicInfo is set. Every field is then filled from that one snapshot.
        if (basicInfo != null) {
            val info = basicInfo!!

            // 填充基础信息
            bind.include.clientName.setText(info.client_name)
            bind.include.clientMobile.setText(info.client_mobile)
            // In edit mode the phone field and its tip follow editPhoneEnabled together.
            bind.include.clientMobile.isEnabled = editPhoneEnabled
            bind.include.mobileEditTip.visibility=if (editPhoneEnabled) View.VISIBLE else View.GONE
            bind.include.clientWechat.setText(info.wechat_no)
            bind.include.clientCompany.setText(info.company_name)
            // The text holds the display name and the tag holds the code behind it.
            bind.include.clientSource.text = info.channel_type_name
            bind.include.clientSource.tag = info.channel_type
            bind.include.clientCharacter.text = info.client_role_type_name
            bind.include.clientCharacter.tag = info.client_role_type
            bind.include.clientDecision.text = info.is_supervisor_name
            bind.include.clientDecision.tag = info.client_role_type
            bind.include.clientDecision.tag = info.is_supervisor
            bind.include.clientIntention.text = info.intention_level_name
            bind.include.clientIntention.tag = info.intention_level
            bind.include.clientLabel.tag = info.client_label_id

            // The account level row is shown only for member_type "2". The selector is wired only
            // when can_edit_level is 1.
            if (info.member_type == "2"){
                bind.include.clientAccountLevel.text = info.client_level_name
                bind.include.clientAccountLevel.tag = info.client_level
                bind.include.accountLevelLayout.visibility = View.VISIBLE
                if(info.can_edit_level==1){
                    bind.include.accountLevelArrow.visibility= View.VISIBLE
                    // Taps within 1000 ms of the previous one are dropped, and taps are ignored
                    // while readOnly.
                    ClickThrottle.throttleClicks(bind.include.accountLevelSelect, 1000L){
                        if (readOnly) {
                            return@throttleClicks
                        }
                        showSelectorDialog(getString(R.string.client_level),config?.client_level,
                            bind.include.clientAccountLevel,false)
                    }
                }else{
                    bind.include.accountLevelArrow.visibility= View.GONE

                }
            }
            // 填充辅助电话
            if (info.backup_mobile.orEmpty().isNotEmpty()) {
                val backupMobile = info.backup_mobile
                if (backupMobile.isNotEmpty()) {
                    for (i in 0..backupMobile.size - 1) {
                        addReservePhoneView(backupMobile[i])
                    }
                }
            }

            // 填充地址信息
            if (!StringUtils.isEmpty(info.client_area)) {
                // client_area is split on commas into province, city, county and town, in that
                // order. For example, "a,b,c" fills province, city and county. town is only set
                // when a fourth part exists.
                val array = info.client_area.split(",")
                if (array.isNotEmpty()) {
                    province = RegionBean(array[0], info.province)
                }
                if (array.size > 1) {
                    city = RegionBean(array[1], info.city)
                }
                if (array.size > 2) {
                    county = RegionBean(array[2], info.county)
                }
                if (array.size > 3) {
                    town = RegionBean(array[3], info.town)
                }
                bind.include.clientArea.setText(info.client_area_text)
            }
            bind.include.clientAddress.setText(info.client_address)
            bind.include.clientHouseNumber.setText(info.client_house_number)
            bind.include.clientFloor.setText(info.floor)

            // 填充辅助联系人
            if (info.secondary_contact.orEmpty().isNotEmpty()) {
                val contacts = info.secondary_contact
                if (contacts.isNotEmpty()) {
                    for (i in 0..contacts.size - 1) {
                        val contact = contacts[i]
                        addAssistContact(contact.name, contact.phone)
                    }
                }
            }

            // 填充其他信息
            bind.include.doNotDisturb.isChecked = info.do_not_disturb!="0"&&info.do_not_disturb!="否"

            // 填充经纬度
            if (info.latitude > 0) {
                latitude = info.latitude
                longitude = info.longitude
            }
        }
    }
}
