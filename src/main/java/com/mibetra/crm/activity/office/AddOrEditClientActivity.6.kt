package com.mibetra.crm.activity.office

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.bootstrap.StringUtils
import app.bootstrap.UserPrefs
import app.main.base.util.showToast
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ReceiveBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import org.json.JSONArray

/**
 * The activity passes itself as the callback to the ReceiveApi calls below.
 */
class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {
    var province: RegionBean? = null

    var city: RegionBean? = null

    var county: RegionBean? = null

    var town: RegionBean? = null

    var address: String? = null
    var longitude: Float = 0.toFloat()
    var latitude: Float = 0.toFloat()
    /**
     * This stays false until the first checkPhoneNumber call in edit mode.
     */
    private var changed: Boolean = false

    var assistContactInfo: String? = null
    var checkedValue = "0"

    var clientId: String? = null
    var basicInfo: ClientInfoBean.BasicInfoBean? = null

    private var checkPhoneDialog: CheckPhoneDialog? = null

    private var optionsBuffer: StringBuffer? = null
    var extraJsonArray: JSONArray? = null

    lateinit var bind: ActivityAddOrEditClientBinding
    private val editTexts = ArrayList<EditText>()
    /**
     * 是否是新增客户
     */
    var addMode = true
    /**
     * 是否是添加电话号码类型
     */
    internal var editPhoneEnabled: Boolean = false

    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * The loading state is cleared before the error is handled, so it does not stay on screen
     * after a failed upload.
     */
    override fun onUploadError(throwable: Throwable) {
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    fun showCheckPhoneDialog(mReceiveBean: ReceiveBean, phone: String?) {

        // A new dialog is built on each call and replaces any earlier one held in
        // checkPhoneDialog.
        checkPhoneDialog = CheckPhoneDialog(this, mReceiveBean, phone, getString(R.string.transfer_to_me), getString(R.string.check_cancel), ChannelUpdateListener(mReceiveBean, this) )


        if (checkPhoneDialog != null) {
            checkPhoneDialog!!.show(supportFragmentManager, "1")
        }

    }

    fun addReservePhoneView(phone: String?) {
        // At most two reserve phone rows are allowed, so a third call returns without inflating
        // anything.
        if (bind.include.reservePhoneLayout.childCount == 2) {
            return
        }
        val view = LayoutInflater.from(this@AddOrEditClientActivity).inflate(R.layout.layout_add_reserve_phone, null)
        val deleteTv = view.findViewById<TextView>(R.id.delete_tv)
        val reservePhoneEdit = view.findViewById<EditText>(R.id.reserve_phone_edit)
        val reservePhoneTitle = view.findViewById<View>(R.id.reserve_phone_title)
        markFieldRequired(reservePhoneTitle as TextView)
        //保存改edittext
        editTexts.add(reservePhoneEdit)

        // A prefilled number can be edited, or its row deleted, only when editPhoneEnabled is
        // true.
        if (!StringUtils.isEmpty(phone)) {
            reservePhoneEdit.setText(phone)
            reservePhoneEdit.isFocusable = editPhoneEnabled
            deleteTv.isEnabled = editPhoneEnabled
            deleteTv.visibility = if (editPhoneEnabled) View.VISIBLE else View.GONE
        }
        reservePhoneEdit.addTextChangedListener(EmptyTextWatcher())
        reservePhoneEdit.onFocusChangeListener =
            View.OnFocusChangeListener {
                    v, hasFocus -> onEditFocusChanged(this@AddOrEditClientActivity, reservePhoneEdit, v, hasFocus)
            }
        // The tag is the 1-based position this row will take, read before addView: the first row
        // gets 1 and the second gets 2.
        deleteTv.tag = bind.include.reservePhoneLayout.childCount + 1
        deleteTv.setOnClickListener { v -> onTagClick(this@AddOrEditClientActivity, v) }
        bind.include.reservePhoneLayout.addView(view)
        // Once the second row is in, the title shows the two-row limit and the hint appears.
        if (bind.include.reservePhoneLayout.childCount == 2) {
            bind.include.reservePhoneTitle.text =
                "添加备用电话（最多2个）"
            bind.include.reservePhoneHint.visibility = View.VISIBLE
        }
    }

    fun setTextAndSelectEnd(value: String?, editText: EditText) {
        editText.setText(value)
        // With a null value the field is cleared but neither focused nor given a cursor. For "abc"
        // the cursor goes to position 3, the end of the text.
        if (value != null) {
            editText.requestFocus()
            editText.setSelection(value.length)
        }
    }

    fun submitClient() {
        // A new client goes through submitReceive. When basicInfo is present, even in add mode,
        // the data goes through submitReceiveV2 with an id.
        if (addMode && basicInfo == null) {
            val userToken = UserPrefs.getToken(this)

            val clientName = bind.include.clientName.text.toString().trim()
            val phone = bind.include.phone.text.toString().trim()
            val options = optionsBuffer.toString().trim()
            val address = address
            val longitude = longitude
            val latitude = latitude
            val email = bind.include.email.text.toString().trim()
            val remark = bind.include.remark.text.toString().trim()
            val assistPhoneArr = bind.include.assistPhone.text.toString()
            val assistContactInfo = assistContactInfo
            val checkedValue = checkedValue
            val extraJsonArray = extraJsonArray.toString()
            val clientType= getViewTagText( bind.include.clientAccountLevel)
            // With no tag set on the tags view, an empty JSON array "[]" is sent.
            val clientTags = if (bind.include.tags.tag != null) bind.include.tags.tag!!.toString() else "[]"
            val nickName= bind.include.nickname.text.toString()
            val age= bind.include.age.text.toString()
            val monthlyIncome= bind.include.income.text.toString()
            val gender= bind.include.gender.tag.toString()
            val clientLevel= bind.include.level.tag.toString()
            val clientIndustry1= bind.include.industry.tag.toString()
            val clientOrigin= bind.include.source.tag.toString()
            val useTarget= bind.include.stage.tag.toString()
            val ranks= bind.include.rank.tag.toString()


            ReceiveApi.submitReceive(
                this,
                userToken,
                clientName,
                phone,
                options,
                address,
                longitude,
                latitude, email, remark, assistPhoneArr, assistContactInfo, checkedValue, extraJsonArray, clientType, clientTags,
                nickName,age,monthlyIncome,gender, clientLevel, clientIndustry1, clientOrigin, useTarget, ranks,
                this
            )
        } else {

            // A null or "0" id counts as unset and falls back to basicInfo's client_id, which can
            // still be null.
            if (clientId == null || clientId == "0") {
                clientId = basicInfo?.client_id
            }

            val id = clientId
            val userToken = UserPrefs.getToken(this)

            val clientName = bind.include.clientName.text.toString().trim()
            val phone = bind.include.phone.text.toString().trim()
            val options = optionsBuffer.toString().trim()
            val address = address
            val longitude = longitude
            val latitude = latitude
            val email = bind.include.email.text.toString().trim()
            val remark = bind.include.remark.text.toString().trim()
            val assistPhoneArr = bind.include.assistPhone.text.toString()
            val assistContactInfo = assistContactInfo
            val checkedValue = checkedValue
            val extraJsonArray = extraJsonArray.toString()
            val clientType = getViewTagText(bind.include.clientAccountLevel)
            val clientTags = if (bind.include.tags.tag != null) bind.include.tags.tag!!.toString() else "[]"
            val nickName= bind.include.nickname.text.toString()
            val age= bind.include.age.text.toString()
            val monthlyIncome= bind.include.income.text.toString()
            val gender= bind.include.gender.tag.toString()
            val clientLevel= bind.include.level.tag.toString()
            val clientIndustry1= bind.include.industry.tag.toString()
            val clientOrigin= bind.include.source.tag.toString()
            val useTarget= bind.include.stage.tag.toString()
            val ranks= bind.include.rank.tag.toString()

            ReceiveApi.submitReceiveV2(
                this,
                id,
                userToken,
                clientName,
                phone,
                options,
                address,
                longitude,
                latitude, email, remark, assistPhoneArr, assistContactInfo, checkedValue, extraJsonArray, clientType, clientTags,
                nickName,age,monthlyIncome,gender, clientLevel, clientIndustry1, clientOrigin, useTarget, ranks,
                this
            )
        }
    }

    fun setCheckPhoneDialog(checkPhoneDialog: CheckPhoneDialog?) {
        this.checkPhoneDialog = checkPhoneDialog
    }

    fun checkPhoneNumber(phone: String?) {
        // Empty input and numbers of six characters or fewer return without any message.
        if (TextUtils.isEmpty(phone) || phone!!.length <= 6) {
            return
        }
        // Masked numbers containing "****" cannot be validated, so they skip both the format check
        // and the duplicate check.
        if(phone.contains("****")){
            return
        }
        //电话号码验证是否正确
        if(!StringUtils.isPhoneNumber(phone)) {
            showToast("电话格式不正确，请检查")
            return
        }
        //查重
        if (addMode) {

            val basicInfo = basicInfo
            // With no basicInfo the check is sent with client id "0".
            val clientId = if (basicInfo != null) basicInfo.client_id else "0"
            ReceiveApi.checkReceive(this, UserPrefs.getToken(this), phone, clientId, this)
        } else {
            val clientId = clientId
            // In edit mode the first call only sets changed, so the number loaded with the client
            // is not checked against itself. Every later call runs the check.
            if (changed)
            // 只检查新输入的手机号码
                ReceiveApi.checkReceive(this, UserPrefs.getToken(this), phone, clientId, this)
            changed = true
        }
    }

    fun updateRegionText() {
        val stringBuffer = StringBuffer()
        if (province != null) {
            stringBuffer.append(province!!.region_name)
        }
        if (city != null) {
            // Without a province the city starts the text with no leading space. A city with the
            // same name as its province is skipped. For example, province "A", city "A" and county
            // "B" give "A B".
            if (province == null) {
                stringBuffer.append(city!!.region_name)
            } else if (province!!.region_name != city!!.region_name) {
                stringBuffer.append(" " + city!!.region_name)
            }
        }
        if (county != null) {
            stringBuffer.append(" " + county!!.region_name)
        }
        if (town != null) {
            stringBuffer.append(" " + town!!.region_name)
        }
        bind.include.region.setText(stringBuffer.toString())
    }
}
