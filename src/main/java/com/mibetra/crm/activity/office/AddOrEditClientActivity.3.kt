package com.mibetra.crm.activity.office

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.module.core.util.ActivityUtils
import app.bootstrap.KeyboardUtils
import app.bootstrap.PermissionHelper
import app.bootstrap.ToastUtils
import app.module.core.util.mask.WaterMaskHelper
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.LocationItemBean
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.ReceiveBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.event.office.client.AddClientEvent
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import com.mibetra.crm.widget.dialog.HintDialog
import com.mibetra.crm.widget.dialog.MultipleChoiceDialog
import com.mibetra.crm.widget.water.WaterMaskView
import org.greenrobot.eventbus.EventBus

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {

    private var currentType = 0
    private lateinit var textWatcher: TextWatcher
    private var formItem: ConfigBean.FormListBean? = null
    private var receiveBean: ReceiveBean? = null
    private lateinit var bind: ActivityAddOrEditClientBinding
    private var waterMaskView: WaterMaskView? = null
    private var sourceId: String? = null
    private var scale = 0f
    private var cityBean: RegionBean? = null
    private lateinit var mPath: List<String>
    private var countyBean: RegionBean? = null
    private var isEdit = false
    private var townBean: RegionBean? = null
    private var isFromMain = false

    /** true while the soft keyboard is shown */
    private var keyboardShowing = false
    private var firstLoad = true
    private val editTexts: MutableList<EditText> = ArrayList()

    fun initListeners() {
        val act = this@AddOrEditClientActivity

        // One shared watcher refreshes the header whenever any of the fields it is attached to
        // changes.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                refreshHeader()
            }
        }

        setupClickListeners()

        bind.clientInfo.switchView.setOnCheckedChangeListener { button, isChecked ->
            onCheckedChanged(act, button, isChecked)
        }

        bind.clientInfo.nameInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the plain character count of the name, with no upper bound displayed.
                bind.clientInfo.nameCount.setText(s.toString().length.toString())
            }
        })

        bind.clientInfo.phoneView.addTextChangedListener(textWatcher)
        bind.clientInfo.companyView.addTextChangedListener(textWatcher)
        bind.clientInfo.addressView.addTextChangedListener(textWatcher)
        bind.clientInfo.contactView.addTextChangedListener(textWatcher)
        bind.clientInfo.remarkInput.addTextChangedListener(textWatcher)
        bind.clientInfo.phoneInput.addTextChangedListener(textWatcher)
        bind.clientInfo.addressInput.addTextChangedListener(textWatcher)
        bind.clientInfo.areaView.addTextChangedListener(textWatcher)
        bind.clientInfo.cityView.addTextChangedListener(textWatcher)

        // sourceId is set in initSourceViews, so that must run first; while it is still null this
        // check passes and the contact inputs are watched too.
        if (sourceId != "1") {
            bind.clientInfo.contactInput.addTextChangedListener(textWatcher)
            bind.clientInfo.contactPhoneInput.addTextChangedListener(textWatcher)
        }

        KeyboardUtils.get(this@AddOrEditClientActivity).setListener(object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardHide() {
                keyboardShowing = false
                // When the keyboard closes, the text of whichever input still has the focus is
                // applied through applyText.
                for (et in editTexts) {
                    if (et.hasFocus()) applyText(et.text.toString())
                }
            }

            override fun onKeyboardShow() {
                keyboardShowing = true
            }
        })

        bind.clientInfo.addressInput.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFormFocusChanged(act, view, hasFocus)
        }

        bind.clientInfo.remarkInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // The counter reads like "37/200"; this only shows the length and does not limit
                // it.
                bind.clientInfo.remarkCount.setText("${s.length}/200")
            }
        })
    }

    fun showFormChoiceDialog(view: View, form: ConfigBean.FormListBean) {
        // While an input still holds the focus, this tap only closes the keyboard and the dialog
        // is not opened.
        if (consumeFocusedInput()) return
        // Round-tripping through Gson gives the dialog its own copy, so choices made in it change
        // formItem and never the passed-in form.
        formItem = App.app.gson.fromJson(App.app.gson.toJson(form), ConfigBean.FormListBean::class.java)

        val act = this@AddOrEditClientActivity
        val dialog = MultipleChoiceDialog(this@AddOrEditClientActivity, formItem) {
            onFormOptionsSelected(act, form, view)
        }
        dialog.toggle(findViewById(R.id.rootLayout))
    }

    fun initSourceViews() {
        sourceId = App.app.currentUser.source.source_id
        // For source "2" the house number and floor titles are marked as required and the floor
        // row is shown.
        if (sourceId == "2") {
            markTabRequired(findViewById<View>(R.id.tv_house_number) as TextView)
            markTabRequired(findViewById<View>(R.id.client_floor_title) as TextView)
            bind.clientInfo.floorRow.visibility = View.VISIBLE
        }
    }

    fun initWaterMask() {
        waterMaskView = WaterMaskView(this)
        waterMaskView?.setCompanyText(this)
        WaterMaskHelper.attach(this)
    }

    /**
     * The loading state is cleared first, then listeners are told through EventBus before
     * RESULT_OK is set and the screen closes.
     */
    override fun onApproved(origin: Any?) {
        updateLoading(LoadingEvent(false))
        EventBus.getDefault().post(AddClientEvent())
        ToastUtils.show("添加客户成功")

        val intent = Intent(this, MyClientActivity::class.java)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    fun requestLocationPermission() {
        PermissionHelper.requestContactsPermission(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // The picker is started only after the permission is granted, and request code 1
                // identifies its result.
                ActivityUtils.startForResult(this@AddOrEditClientActivity, 1)
            }
        })
    }

    override fun onReceiveSea(bean: ReceiveBean?) {
        updateLoading(LoadingEvent(false))
        receiveBean = bean
        // receiveBean is replaced even when the result is null, but the dialog only appears for a
        // non-null bean.
        if (bean != null) {
            showCheckPhoneDialog(bean, bean.sea_name)
        }
    }

    /** Hides the keyboard if shown; returns true when an input still holds the focus. */
    fun consumeFocusedInput(): Boolean {
        if (keyboardShowing) {
            KeyboardUtils.hide(this)
            for (et in editTexts) {
                if (et.hasFocus()) {
                    return true
                }
            }
        }
        return false
    }

    override fun onMessage(message: String) {
        updateLoading(LoadingEvent(false))
        val dialog = HintDialog(
            this@AddOrEditClientActivity,
            "",
            message,
            "返回",
            "我知道了"
        )
        dialog.setListener(object : HintDialog.HintDialogListener {
            // Only confirming closes the screen; cancelling leaves it open.
            override fun onConfirm() {
                this@AddOrEditClientActivity.finish()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun onError2(t: Throwable) {
        bind.saveText.setTag(null)
        updateLoading(LoadingEvent(false))
        handleError(t)
    }

    override fun onReceiveBackup(bean: ReceiveBean?) {
        updateLoading(LoadingEvent(false))
        if (bean != null) {
            checkPhoneDialog = CheckPhoneDialog(
                this@AddOrEditClientActivity,
                bean,
                bean.sea_name,
                getString(R.string.go_see),
                getString(R.string.return_back),
                object : CheckPhoneDialog.CheckPhoneListener {
                    override fun onConfirm() {
                        finish()
                    }

                    override fun onCancel() {}
                }
            )
            checkPhoneDialog?.show(supportFragmentManager, "2")
        }
    }

    override fun onConfigError(t: Throwable) {
        handleError(t)
    }

    fun showRegionSwitchDialog(item: LocationItemBean) {
        val dialog = HintDialog(
            this@AddOrEditClientActivity,
            null,
            item.getMessage(),
            "切换",
            "取消"
        )
        dialog.setListener(object : HintDialog.HintDialogListener {
            override fun onConfirm() {
                // A fresh buffer holds the ids comma-joined in order, with null levels left out;
                // province 11, city 1101, county 110101 and no town give "11,1101,110101".
                optionsBuffer = StringBuffer()
                if (item.getProvince_id() != null) optionsBuffer?.append(item.getProvince_id())
                if (item.getCity_id() != null) optionsBuffer?.append("," + item.getCity_id())
                if (item.getCounty_id() != null) optionsBuffer?.append("," + item.getCounty_id())
                if (item.getTown_id() != null) optionsBuffer?.append("," + item.getTown_id())

                // Confirm and cancel take the same next step; only confirm replaces optionsBuffer
                // first. With the region layout gone the screen reloads, otherwise the images in
                // mPath are uploaded.
                if (bind.clientInfo.regionLayout.getVisibility() == View.GONE) {
                    reload()
                } else {
                    ReceiveApi.uploadImages(mPath, this@AddOrEditClientActivity, bindUntilDestroy(), this@AddOrEditClientActivity)
                }
            }

            override fun onCancel() {
                if (bind.clientInfo.regionLayout.getVisibility() == View.GONE) {
                    reload()
                } else {
                    ReceiveApi.uploadImages(mPath, this@AddOrEditClientActivity, bindUntilDestroy(), this@AddOrEditClientActivity)
                }
            }
        })
        dialog.show()
    }

    override fun onLocation(bean: BaseEntity<LocationItemBean>) {
        val data = bean.data
        // A message in the location result is shown to the user before going on; without one the
        // flow continues straight away.
        if (data != null && data.message != null) {
            showRegionSwitchDialog(bean.data)
        } else {
            if (bind.clientInfo.regionLayout.getVisibility() == View.GONE) {
                submitClient()
            } else {
                // The images are uploaded only while the region layout is visible; when it is gone
                // the client is submitted directly.
                ReceiveApi.uploadImages(mPath, this, bindUntilDestroy(), this)
            }
        }
    }
}
