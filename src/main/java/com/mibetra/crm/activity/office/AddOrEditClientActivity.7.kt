package com.mibetra.crm.activity.office

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.provider.ContactsContract
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.activity.ActivityStack
import app.bootstrap.ToastUtils
import app.bootstrap.UserPrefs
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.ResultDetailBean
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.event.DateEvent
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.event.LocationEvent
import com.mibetra.crm.event.RefreshEvent
import com.mibetra.crm.widget.dialog.CitySelectorDialog
import com.mibetra.crm.widget.water.WaterMaskView
import k.j
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import java.io.File

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {

    lateinit var bind: ActivityAddOrEditClientBinding

    private var addMode = true

    private var waterMaskView: WaterMaskView? = null

    private var citySelectorDialog: CitySelectorDialog? = null

    private var assistType = 0

    private var province: RegionBean? = null
    private var city: RegionBean? = null
    private var county: RegionBean? = null
    private var town: RegionBean? = null
    private var clientId: String? = null
    private var latitude: Float = 0.toFloat()
    private var longitude: Float = 0.toFloat()

    private var basicInfo: ClientInfoBean.BasicInfoBean? = null

    private var avatarFile: File? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(null)

        // The binding must be assigned before the setup calls below, which read from it.
        bind = ActivityAddOrEditClientBinding.inflate(layoutInflater)

        setContentView(bind.root)

        markRequiredFields()

        initSourceViews()

        initListeners()

        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            requestCode == 1 && resultCode == Activity.RESULT_OK -> data?.let {
                val uri = it.data
                uri?.let {
                    var phone: String? = null
                    var contactsName: String? = null
                    val cursor = contentResolver.query(
                        uri,
                        arrayOf(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER),
                        null, null, null
                    )
                    cursor?.apply {
                        // Only the last row is kept. If the cursor is null or empty, phone and
                        // contactsName stay null and the chosen field gets null text.
                        while (moveToNext()) {
                            contactsName = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            phone = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: null
                            phone?.let {
                                // Strips "+86" and separators wherever they occur, so "+86
                                // 138-0000-0000" becomes "13800000000".
                                phone = phone!!.replace("+86", "")
                                    .replace("-", "")
                                    .replace("(", "")
                                    .replace(")", "")
                                    .replace(" ", "")
                            }
                        }
                    }
                    cursor?.apply { close() }
                    // assistType chooses which field receives the picked number. 0 is the client's
                    // own phone.
                    when (assistType) {
                        0 -> {
                            setTextAndSelectEnd(phone, bind.include.clientPhone)
                        }
                        1, 2 -> {
                            val container = bind.include.assistContainer
                            // assistType 1 and 2 map to assistContainer children 0 and 1.
                            val child = container.getChildAt(assistType - 1)
                            setTextAndSelectEnd(phone, child.findViewById(R.id.item_reserve_mobile))
                        }
                        else -> {
                            val container = bind.include.contractContainer
                            // assistType 3 and above map to contractContainer children from 0, so
                            // assistType 4 fills child 1. Only this branch also sets the contact
                            // name.
                            val child = container.getChildAt(assistType - 3)
                            child.findViewById<EditText>(R.id.contactsEdit).setText(contactsName)
                            setTextAndSelectEnd(phone, child.findViewById(R.id.item_assist_contract_phone))
                        }
                    }
                }
            }
            requestCode == 1004 && resultCode == Activity.RESULT_OK -> {
                avatarFile?.let {
                    EventBus.getDefault().post(LoadingEvent(true))

                    // The captured avatarFile is compressed, watermarked and converted away from
                    // the main thread, and the result is delivered on the main thread. The loading
                    // indicator turned on above is turned off on both completion and error.
                    Observable.just(it)
                        .compose(this.bindUntilDestroy<File>())
                        .r(Schedulers.c())
                        .e { file -> compressFile(this, file) }
                        .e { file -> addWatermark(this, file) }
                        .e { mBitmap -> bitmapObservable(mBitmap) }
                        .r(AndroidSchedulers.mainThread())
                        .x(object : j<File>() {
                            override fun onCompleted() {
                                EventBus.getDefault().post(LoadingEvent(false))
                            }

                            override fun onError(e: Throwable) {
                                ToastUtils.showToast("拍照失败，请重新拍照")
                                EventBus.getDefault().post(LoadingEvent(false))
                            }

                            override fun onNext(t: File) {
                                // The new path is appended before the adapter is told to redraw,
                                // so the list shows the new image.
                                mPath.add(t.absolutePath)
                                bind.include.imageList.adapter?.notifyDataSetChanged()
                                refreshHeader()
                            }
                        })
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateEvent(mDateEvent: DateEvent) {
        waterMaskView?.let {
            it.setTimeText(mDateEvent.mDate)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationEvent(event: LocationEvent) {
        citySelectorDialog = null
        bind.include.addressText.text = event.address
        // Coordinates are narrowed from the event values to Float.
        latitude = event.latitude.toFloat()
        longitude = event.longitude.toFloat()
        city?.let {
            if (it.region_id != event.item.city_id)
                citySelectorDialog?.clearProvinces()
        }
        // All four region levels are replaced together from the located item, so they stay
        // consistent with each other.
        province = RegionBean(event.item.province_id, event.item.province)
        city = RegionBean(event.item.city_id, event.item.city)
        county = RegionBean(event.item.county_id, event.item.county)
        town = RegionBean(event.item.town_id, event.item.town)
        updateRegionText()
    }

    override fun onLocationError(throwable: Throwable) {
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    fun submitClientInfo() {
        val map = HashMap<String, String>()
        val token = UserPrefs.getToken(App.get())
        map["token"] = token
        map["address"] = bind.include.addressText.text.toString().trim()
        map["client_house_number"] = bind.include.houseNumberText.text.toString().trim()
        // Region keys are sent only for levels that have been set. Unset levels are left out of
        // the request rather than sent empty.
        if (province != null) {
            map["province"] = province!!.region_name
        }
        if (city != null) {
            map["city"] = city!!.region_name
        }
        if (county != null) {
            map["county"] = county!!.region_name
        }
        if (town != null) {
            map["town"] = town!!.region_name
        }
        // Loading is shown here. onLocationError hides it again on failure.
        EventBus.getDefault().post(LoadingEvent(true))
        ReceiveApi.loadLocation(this, map, this)
    }

    fun setViewText(value: String?, view: TextView) {
        view.text = value
    }

    override fun onDetailLoaded(baseEntity: BaseEntity<ResultDetailBean>) {
        // A clientId of "0" closes any ClientInfoActivity, asks listeners to refresh and leaves
        // this screen. Any other id stays here and switches to the info view.
        if ("0" == clientId) {
            ActivityStack.getInstance().finishActivityOfClass(ClientInfoActivity::class.java)
            EventBus.getDefault().post(RefreshEvent(true))
            finish()
        } else {
            baseEntity.data?.clientDetail?.let {
                basicInfo = it.basic_info
                fillBasicInfo()
            }
            bind.apply {
                // The form is locked only when the save tag is set and differs from "1". A null
                // tag or "1" leaves the controls editable, while the save button is hidden either
                // way.
                if (saveText.tag != null && saveText.tag != "1")
                    lockFormControls()
                saveText.visibility = View.GONE
                toolbar.titleText.text = getString(R.string.office_client_info_text)
            }
        }
        ToastUtils.showToast("领取成功")
    }
}
