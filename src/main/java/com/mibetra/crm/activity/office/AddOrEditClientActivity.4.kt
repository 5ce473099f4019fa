package com.mibetra.crm.activity.office

import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.amap.api.location.AMapLocation
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.adapter.office.visit.ImageAdapter
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.RefreshEvent
import com.mibetra.crm.utils.LocationUtils
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import app.office.client.api.ReceiveApi
import app.shared.base.office.client.detail.DetailApi
import app.bootstrap.PermissionHelper
import app.bootstrap.StringUtils
import app.bootstrap.UserPrefs
import app.util.click.ClickThrottle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, DetailApi.DetailCallback {
    private lateinit var binding: ActivityAddOrEditClientBinding
    private val editTexts: MutableList<EditText> = ArrayList()
    private var gridLayoutManager: GridLayoutManager? = null
    private lateinit var imagePaths: MutableList<String>
    private var longitude = 0f
    private var basicInfo: ClientInfoBean.BasicInfoBean? = null
    private var config: ConfigBean? = null
    private var checkPhoneDialog: CheckPhoneDialog? = null
    private var selectedRegion: RegionBean? = null
    private var selectedText: String? = null
    private var selectedSubRegion: RegionBean? = null
    private var clientId: String? = null
    private var editPhoneEnabled = false
    private var checked = false
    private var selectedType: String = "0"
    private var addMode = true

    fun initListener() {
        binding.toolbar.backButton.setOnClickListener { view -> onBackClick(view) }
        binding.include.resetButton.setOnClickListener { view -> onResetClick(view) }
        ClickThrottle.throttleClicks(binding.include.addReservePhoneButton, 1000L) {
            addReservePhoneView(null)
        }
        ClickThrottle.throttleClicks(binding.include.addAssistButton, 1000L) {
            addAssistContact(null, null)
        }
        ClickThrottle.throttleClicks(binding.include.refreshButton, 1000L) {
            if (isFormValid) return@throttleClicks
            refreshData()
        }
        ClickThrottle.throttleClicks(binding.include.locationButton, 1000L) {
            if (isFormValid) return@throttleClicks
            LocationUtils.requestLocation(this, { loc: AMapLocation ->
                address = loc.city + loc.district + loc.street + loc.streetNum + loc.aoiName
                waterMaskView?.setAddressText(address)
                // Narrowing to Float keeps about 7 significant digits, so 116.397128 is stored as
                // roughly 116.3971.
                latitude = loc.latitude.toFloat()
                longitude = loc.longitude.toFloat()
            })
        }
        ClickThrottle.throttleClicks(binding.include.formItemLayout, 1000L) {
            // The tag must hold a FormListBean; a null or differently typed tag throws here.
            val bean = binding.include.formItemLayout.tag as ConfigBean.FormListBean
            showFormChoiceDialog(binding.include.formItemText, bean)
        }
        ClickThrottle.throttleClicks(binding.include.clientSourceLayout, 1000L) {
            if (isFormValid) return@throttleClicks
            // Until onConfig has run, config is null and the tap does nothing; an empty list also
            // shows no dialog.
            if (!config?.channel_type_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755071), config?.channel_type_list, binding.include.clientSource)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientCharacterLayout, 1000L) {
            if (isFormValid) return@throttleClicks
            if (!config?.client_role_type_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755070), config?.client_role_type_list, binding.include.clientCharacter)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientDecisionLayout, 1000L) {
            if (isFormValid) return@throttleClicks
            if (!config?.is_supervisor_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755094), config?.is_supervisor_list, binding.include.clientDecision)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientIntentionLayout, 1000L) {
            if (isFormValid) return@throttleClicks
            if (!config?.intention_level_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755092), config?.intention_level_list, binding.include.clientIntention)
            }
        }
    }

    override fun init() {
        super.init()
        val serializableExtra = intent.getSerializableExtra("CLIENT_INFO")
        // 带入客户信息时为编辑模式，否则为新增
        if (serializableExtra != null) {
            // The extra must be a BasicInfoBean, or this cast throws.
            val bean = serializableExtra as ClientInfoBean.BasicInfoBean
            basicInfo = bean
            clientId = bean.client_id
            editPhoneEnabled = bean.isEdit_phone_button
            addMode = false
            binding.toolbar.titleView.text = getString(R.string.Edit_client_information_details)
            fillForm2()
            binding.saveText.visibility = View.GONE
            lockFormControls()
        } else {
            addMode = true
            binding.toolbar.titleView.text = getString(R.string.Add_client_information_details)
            binding.saveText.isEnabled = false
        }
        // The config loads in both add and edit mode, and onConfig fills the form when it arrives.
        ReceiveApi.loadConfig(this@AddOrEditClientActivity, UserPrefs.getToken(this@AddOrEditClientActivity), this)

        ClickThrottle.throttleClicksDefault(binding.titleText) { view: View? -> onClearClick(view) }
        ClickThrottle.throttleClicksDefault(binding.saveText) { view: View? -> onClientLevelClick(view) }
        editTexts.add(binding.include.clientPhone)
        gridLayoutManager = binding.include.imageRecycler.getLayoutManager() as GridLayoutManager?
        imagePaths = ArrayList()
        binding.include.imageRecycler.setAdapter(
            ImageAdapter(
                imagePaths,
                object : ImageAdapter.PhotoActionListener {
                    override fun onItemClick(position: Int) {
                        applyIndex(position)
                    }

                    override fun onAddClick() {
                        PermissionHelper.requestCameraStoragePermission(this@AddOrEditClientActivity) {
                            selectPhoto()
                        }
                    }
                })
        )
        initWaterMask()

        LocationUtils.getLocationInfo(this) { loc ->
            address = loc.city + loc.district + loc.street + loc.streetNum + loc.aoiName
            waterMaskView?.setAddressText(address)
            latitude = loc.latitude.toFloat()
            longitude = loc.longitude.toFloat()
            // Only this first fix is persisted; refreshing through the location button updates the
            // fields but does not call saveLocation.
            UserPrefs.saveLocation(this, latitude, longitude)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideDialog(refreshEvent: RefreshEvent) {
        // Only remove events close the phone check dialog; other refresh events leave it open.
        if (refreshEvent.isRemove) {
            if (checkPhoneDialog != null) {
                checkPhoneDialog?.dismiss()
            }
        }
    }

    fun addAssistContact(name: String?, phone: String?) {
        val childCount = binding.include.assistContainer.getChildCount()
        // At most two assist contacts are allowed; further calls return without adding a row.
        if (childCount == 2) return
        val assistView = LayoutInflater.from(this@AddOrEditClientActivity).inflate(R.layout.item_add_assist_contact, null)
        val clearBtn = assistView.findViewById<TextView>(R.id.item_assist_clear_btn)
        val nameEt = assistView.findViewById<TextView>(R.id.item_assist_name)
        val phoneEt = assistView.findViewById<TextView>(R.id.item_assist_number)
        val nameTitle: TextView = assistView.findViewById(R.id.assist_contract_title_name)
        markFieldRequired(nameTitle)
        val phoneTitle: TextView = assistView.findViewById(R.id.assist_contract_title_phone)
        markFieldRequired(phoneTitle)
        // Prefill only when both name and phone are non-empty; if either is missing, both fields
        // stay blank.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone)) {
            nameEt.text = name
            phoneEt.text = phone
        }
        // The tag is computed before addView, so the first assist row gets 3 and the second gets
        // 4.
        clearBtn.tag = binding.include.assistContainer.getChildCount() + 3
        clearBtn.setOnClickListener { view -> onTabClick(view) }

        binding.include.assistContainer.addView(assistView)
        // Once the second row is in, the title shows the two-row limit and the hint is revealed.
        if (binding.include.assistContainer.getChildCount() == 2) {
            binding.include.assistTitleText.setText("添加辅助联系人（最多2个）")
            binding.include.assistHintView.setVisibility(View.VISIBLE)
        }
    }

    /**
     * Keep the config before filling the form so later choice dialogs can read its lists.
     */
    override fun onConfig(configBean: ConfigBean) {
        config = configBean
        fillForm()
    }
}
