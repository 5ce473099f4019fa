package com.mibetra.crm.activity.office

import android.graphics.Rect
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.mibetra.crm.R
import app.bootstrap.IntentUtils
import app.bootstrap.StringUtils
import common.module.base.util.showToast
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.ImageInfo
import com.mibetra.crm.bean.ImageUpBean
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.ReceiveBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import e.n.a
import org.json.JSONArray

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback  {

    private var address: String? = null
    var checkPhoneDialog: CheckPhoneDialog? = null
        private set
    private var latitude: Float = 0F// 纬度
    private var longitude: Float = 0F// 经度
    private var gridLayoutManager: GridLayoutManager? = null //多图片(查看大图)
    private var textWatcher: TextWatcher? = null
    private lateinit var imagePaths: MutableList<String>//图片列表
    private var clientId: String? = null
    private var basicInfo: ClientInfoBean.BasicInfoBean? = null //客户基本信息
    private var province: RegionBean? = null //区域
    private var city: RegionBean? = null //区域
    private var county: RegionBean? = null //区域
    private var town: RegionBean? = null //区域
    private var receiveBean: ReceiveBean? = null
    private var addMode = true
    private var editPhoneEnabled = false// 编辑手机号开关
    private lateinit var binding: ActivityAddOrEditClientBinding


    /**
     * Items that are not laid out return null from findViewByPosition, so their bounds stay an
     * empty Rect (all zeros) and only on-screen thumbnails get real screen bounds.
     */
    fun showImagePreview(focusIndex: Int) {
        val infos = mutableListOf<ImageInfo>()
        (0 until imagePaths.size).forEach { p ->
            val imageUrl = imagePaths[p]
            val imageInfo = ImageInfo(imageUrl)
            val view = gridLayoutManager?.findViewByPosition(p)
            val bounds = Rect()
            if (view != null) {
                val imageView = view.findViewById<ImageView>(R.id.image)
                imageView.getGlobalVisibleRect(bounds)
            }
            imageInfo.setBounds(bounds)
            infos.add(imageInfo)
        }
        val previewBuilder = a.a(this)
        previewBuilder.c(infos)
        previewBuilder.b(focusIndex)
        previewBuilder.e(false)
        previewBuilder.f(a.a_2.Dot)
        previewBuilder.g()
    }

    fun fillBasicInfo() {
        // Does nothing when basicInfo is null; the field is read once so later steps use the same
        // snapshot.
        val info = basicInfo ?: return
        binding.include.let {
            setViewText(info.client_name, it.clientName)
            setViewText(info.client_mobile, it.clientPhone)
            setViewText(info.wechat_no, it.clientWechatName)
            setViewText(info.company_name, it.clientCompanyName)
            setViewText(info.channel_type_name, it.clientSource)
            setViewText(info.client_role_type_name, it.clientCharacter)
            setViewText(info.is_supervisor_name, it.clientDecision)
            setViewText(info.intention_level_name, it.clientIntention)
            setViewText(info.client_address, it.clientAddress)
            setViewText(info.client_house_number, it.clientHouseNumber)
            setViewText(info.floor, it.clientFloor)
            val isChannelMatch = getString(R.string.refer_to_friend) == info.channel_type_name
            if (isChannelMatch) {
                val isOld = binding.saveText.tag == 1
                if (binding.saveText.tag != null && !isOld && receiveBean != null) {
                    if (receiveBean!!.is_allow_unknown_visits == 1) {
                        binding.include.unknownVisitLayout.visibility = View.VISIBLE
                    }
                }
            }
            // Set before the phone rows below are filled, because every reused backup and contact
            // row takes its enabled state from this flag.
            editPhoneEnabled = info.isEdit_phone_button
            binding.include.clientPhone.isEnabled = editPhoneEnabled
            binding.include.editPhoneButton.visibility = if (editPhoneEnabled) View.VISIBLE else View.GONE

            setViewTag(binding.include.clientSource, info.channel_type)
            setViewTag(binding.include.clientCharacter, info.client_role_type)
            setViewTag(binding.include.clientDecision, info.is_supervisor)
            setViewTag(binding.include.clientIntention, info.intention_level)
            setViewTag(binding.include.clientCustomerTagContent, info.client_label_id)

            clientId = basicInfo?.client_id
        }

        //备用号码
        var backupMobileCount = 0
        // The loop runs over the larger of the server list and the rows already shown. For
        // example, 2 server numbers and 3 existing rows gives 3 passes: the third row keeps its
        // edited text and only has its enabled state refreshed.
        if (!info.backup_mobile.isNullOrEmpty()) {
            backupMobileCount = info.backup_mobile.size
        }
        if (binding.include.backupPhoneLayout.childCount > 0) {
            if (backupMobileCount < binding.include.backupPhoneLayout.childCount) { //相等则以编辑后的为准
                backupMobileCount = binding.include.backupPhoneLayout.childCount
            }
        }
        (0 until backupMobileCount).forEach { bm ->

            if (binding.include.backupPhoneLayout.getChildAt(bm) != null) {
                val layoutView = binding.include.backupPhoneLayout.getChildAt(bm)
                val etPhone = layoutView.findViewById<EditText>(R.id.et_reserve_phone)
                if (info.backup_mobile != null && info.backup_mobile.size > bm) {
                    etPhone.setText(info.backup_mobile[bm])
                }
                layoutView.isEnabled = editPhoneEnabled
                etPhone.isEnabled = editPhoneEnabled
                layoutView.findViewById<TextView>(R.id.delete_phone).isEnabled = editPhoneEnabled
            } else {
                // Reached only when there are more server entries than rows, so the index is
                // within backup_mobile.
                addReservePhoneView(info.backup_mobile[bm])
            }
        }

        //其他联系人
        var secondaryCount = 0
        // Same rule as the backup numbers: existing rows are reused and new rows are added only
        // for extra server entries.
        if (!info.secondary_contact.isNullOrEmpty()) {
            secondaryCount = info.secondary_contact.size
        }
        if ( binding.include.secondaryContactLayout.childCount > 0) {
            if (secondaryCount < binding.include.secondaryContactLayout.childCount) {  //相等则以编辑后的为准
                secondaryCount = binding.include.secondaryContactLayout.childCount
            }
        }

        (0 until secondaryCount).forEach { sc ->

            if ( binding.include.secondaryContactLayout.getChildAt(sc) != null) {  //有复用的view
                val layoutView = binding.include.secondaryContactLayout.getChildAt(sc)
                val etContactName = layoutView.findViewById<EditText>(R.id.et_contact_name)
                val etPhone = layoutView.findViewById<EditText>(R.id.et_phone)
                if (info.secondary_contact != null && info.secondary_contact.size > sc) {
                    val item = info.secondary_contact[sc]
                    etContactName.setText(item.name)
                    etPhone.setText(item.phone)
                }
                etPhone.isEnabled = editPhoneEnabled
                layoutView.findViewById<EditText>(R.id.contact_layout).isEnabled = editPhoneEnabled
            } else {  //需要新增的view
                val item = info.secondary_contact[sc]
                addAssistContact(item.name, item.phone)
            }
        }

        //地址
        if (!StringUtils.isEmpty(info.client_area)) { //有客户区域
            // Parts map by position to province, city, county and town. For example, "p,c,d" sets
            // the first three, and town keeps whatever value it had before.
            val areaArr = info.client_area.split(",".toRegex()).toTypedArray()
            if (areaArr.isNotEmpty()) {
                province = RegionBean(areaArr[0], info.province)
            }
            if (areaArr.size > 1) {
                city = RegionBean(areaArr[1], info.city)
                // 比较结果未使用
                if (province?.region_name == city?.region_name){}
            }

            if (areaArr.size > 2) {
                county = RegionBean(areaArr[2], info.county)
            }
            if (areaArr.size > 3) {
                town = RegionBean(areaArr[3], info.town)
            }
            binding.include.areaText.text = info.client_area_text
        }
        // Only "0" and "否" leave the box unchecked; any other value, null included, checks it.
        binding.include.doNotDisturbCheck.isChecked = (info.do_not_disturb != "0" && info.do_not_disturb != "否")

        val isZero = latitude == 0.0F
        if (!isZero && info.latitude > 0.0f) {
            latitude = info.latitude
            longitude = info.longitude
        }
        // Runs after the region and coordinate fields are set, so fillForm sees them.
        fillForm()
    }

     /**
      * Always stores a two-element array with empty strings for missing parts. For example, (null,
      * "123") stores ["","123"].
      */
     fun buildContactJson(contactName:String?,phoneStr:String?){
         val jsonArray = JSONArray()
         if (contactName.isNullOrEmpty()) {
             jsonArray.put("")
         } else {
             jsonArray.put(contactName)
         }
         if (phoneStr.isNullOrEmpty()) {
             jsonArray.put("")
         } else {
             jsonArray.put(phoneStr)
         }
         address = jsonArray.toString()
    }

    /**
     * Only swaps an existing LengthFilter for one using max_word and keeps the other filters in
     * order. If the field has no LengthFilter, no limit is added.
     */
    fun applyMaxWordLimit(item: ConfigBean.FormListBean) {
        val editText = binding.include.remarkEdit
        val filters = editText.filters
        val inputFilters = Array(filters.size) { filters[it] }
        for ((f, filter) in filters.withIndex()) {
            if (filter is InputFilter.LengthFilter) {
                inputFilters[f] = InputFilter.LengthFilter(item.max_word)
            } else {
                inputFilters[f] = filter
            }
        }
        // The filters are assigned as a new array, so the change goes through the setter.
        editText.filters = inputFilters
    }



    //————————————————————————————————————————————————————————————————————————
    // 图片上传完成后的回调
    //————————————————————————————————————————————————————————————————————————
    override fun onImagesUploaded(list: List<ImageUpBean>) {
        if (list.isNotEmpty()) {
            // Submission needs one uploaded URL per local image. A count mismatch stops here
            // without submitting.
            if (list.size != imagePaths.size) {
                showToast("图片上传数量不对")
                return
            }
            val imagePaths = mutableListOf<String>()
            list.forEach {
                imagePaths.add(it.img_url)
            }
            // The uploaded URLs are passed to submitClient as JSON on the view's tag; the
            // imagePaths field keeps its own entries.
            binding.include.imageListView.tag = App.app.gson.toJson(imagePaths)
            submitClient()
        } else {
            // An empty result is treated as a failed upload and nothing is submitted.
            showToast("图片上传出了问题")
        }
    }

    fun lockFormControls() {
        binding.include.submitButton.isEnabled = false
        binding.include.clientSource.setTextColor( IntentUtils.getColor( R.color.text_second) )
        binding.include.tipText.visibility = View.GONE
    }

}
