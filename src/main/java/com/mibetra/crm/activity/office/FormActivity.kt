/*
 * Builds a form screen at runtime from a server-supplied list of field definitions, then sends the
 * entered values to one of several endpoints chosen by the form type extra. Launcher.start packs
 * the extras, and onCreate reads them in initData. initData requests the form definition; on
 * success, createFormViews adds one widget per field and records it in inputViews under its
 * column_map. Choice widgets call applyFormRules when they finish, which resets the required flags
 * and lets selected options make related columns required. Location fixes feed both the watermark
 * address and the coordinates attached to follow-up submissions, and onSubmitClick validates the
 * registered widgets before dispatching.
 */
package com.mibetra.crm.activity.office

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.office.ControlDataListItemEntity
import com.mibetra.crm.bean.office.follow.AddAccompanyFollowResp
import com.mibetra.crm.bean.office.follow.ClientSellerEntity
import com.mibetra.crm.databinding.ActivityFormBinding
import com.mibetra.crm.event.DateEvent
import com.mibetra.crm.event.office.client.AddAccompanyEvent
import com.mibetra.crm.event.office.client.AddAuditEvent
import com.mibetra.crm.event.office.client.AddDealWaitEvent
import com.mibetra.crm.event.office.client.AddFollowEvent
import com.mibetra.crm.utils.LocationUtils
import com.mibetra.crm.widget.customwidget.DropDownMultipleView
import com.mibetra.crm.widget.customwidget.DropDownRadioView
import com.mibetra.crm.widget.customwidget.FormDefaultDataView
import com.mibetra.crm.widget.customwidget.MultilineInputView
import com.mibetra.crm.widget.customwidget.MustInputFrameLayout
import com.mibetra.crm.widget.customwidget.NumberInputView
import com.mibetra.crm.widget.customwidget.SelectCityView
import com.mibetra.crm.widget.customwidget.SelectControlDataView
import com.mibetra.crm.widget.customwidget.SelectDateView
import com.mibetra.crm.widget.customwidget.SelectLocationView
import com.mibetra.crm.widget.customwidget.SelectMultipleView
import com.mibetra.crm.widget.customwidget.SelectPicOrCameraView
import com.mibetra.crm.widget.customwidget.SelectSingleView
import com.mibetra.crm.widget.customwidget.SingleLineInputView
import com.mibetra.crm.widget.customwidget.SplitLineView
import com.mibetra.crm.widget.water.WaterMaskView
import ui.callback.Callback
import app.office.OfficeFormApi
import app.util.click.ClickThrottle
import app.bootstrap.StringUtils
import app.bootstrap.EmptyUtils
import app.util.showToast
import app.util.date.NetworkTime
import app.crm.picker.ControlItemCallback
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FormActivity : BaseActivity() {

    /**
     * Assigned in onCreate before initData and init run, since both reach the toolbar and
     * containers through it.
     */
    private lateinit var bind: ActivityFormBinding
    private var formType: String = ""
    /**
     * Widgets keyed by column_map; applyFormRules and onSubmitClick only see fields stored here,
     * so type-10 split lines are never validated or submitted. A repeated column_map replaces the
     * earlier entry while both views stay on screen.
     */
    private val inputViews = mutableMapOf<String, MustInputFrameLayout>()
    /**
     * Field definitions in response order; applyFormRules reads required, type, only_allow_photo
     * and options from here rather than from the widgets.
     */
    private val formItems = mutableListOf<FormResEntity.FormItemEntity>()
    /**
     * Created in setupWaterMask during init; the address, company and time texts are set on it,
     * and type-13 widgets receive this same instance.
     */
    private lateinit var waterMaskView: WaterMaskView
    /**
     * 0.0 means no fix yet; onSubmitClick treats either coordinate being exactly 0.0 as missing.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Follow-up data waiting for a location fix; the callback nulls it after use, so a second
     * callback cannot submit the same data again.
     */
    private var pendingFollow: MutableMap<String, String>? = null
    /**
     * Stays -1 until the form definition loads, and onSubmitClick refuses to submit while it is
     * -1, including after a failed load.
     */
    private var exampleId: Int = -1
    private var logId: String = ""
    private var clientId: String = ""
    private var dealWithId: String = ""
    /**
     * Replaced by the extra in initData and handed to every FormDefaultDataView.
     */
    private var clientSeller: ClientSellerEntity = ClientSellerEntity()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityFormBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initData()
        init()
    }

    override fun init() {
        super.init()
        setupWaterMask()
        // The address is the location fields joined with no separator, e.g. city "A" + district
        // "B" + street "C" gives "ABC..."; the coordinates are kept for follow-up submissions.
        LocationUtils.getLocationInfo(this) { mAMapLocation ->
            //加载水印信息
            waterMaskView.setAddressText(
                mAMapLocation.city +
                        mAMapLocation.district +
                        mAMapLocation.street +
                        mAMapLocation.streetNum +
                        mAMapLocation.aoiName
            )
            latitude = mAMapLocation.latitude
            longitude = mAMapLocation.longitude
        }
        bind.toolbar.leftIv.setOnClickListener { onBackClick(it) }
        // The submit button goes through ClickThrottle with a 1000 ms window before reaching
        // onSubmitClick.
        ClickThrottle.throttleClicks(bind.submitText, 1000L) { onSubmitClick(it) }
    }

    private fun initData() {
        // Missing string extras become empty strings; logId is only used for crm_accompany,
        // dealWithId only for crm_follow_up, and clientId only in the form request.
        formType = intent.getStringExtra("form_type") ?: ""
        clientSeller =
            intent.getSerializableExtra("client_seller_entity") as ClientSellerEntity
        dealWithId = intent.getStringExtra("deal_with_id") ?: ""
        logId = intent.getStringExtra("log_id") ?: ""
        clientId = intent.getStringExtra("client_id") ?: ""
        if (StringUtils.isEmpty(formType)) {
            finish()
        }
        // The definition is looked up by formType and clientId; widgets appear only after this
        // callback runs.
        OfficeFormApi.loadFormRes(this, formType, clientId, object :
            OfficeFormApi.FormResCallback {
            override fun onSuccess(entity: FormResEntity?) {
                entity?.let {
                    // exampleId is set even when app_body is empty, so a form with no fields can
                    // still submit just example_id.
                    exampleId = it.example_id
                    if (!StringUtils.isEmpty(it.name)) {
                        bind.toolbar.tvTitle.text = it.name
                    }
                    if (!EmptyUtils.isListEmpty(it.app_body)) {
                        formItems.addAll(it.app_body)
                        createFormViews(formItems)
                    }
                }


            }

            // On failure no widgets are built and exampleId stays -1, so submitting later only
            // shows the initialization toast.
            override fun onError(e: Throwable?) {
                handleError(e)
            }

        })

    }

    private fun setupWaterMask() {
        //水印View
        waterMaskView = WaterMaskView(this)
        waterMaskView.setCompanyText(this)
        NetworkTime.syncTime(this)
    }

    /**
     * Delivered on the main thread; each DateEvent overwrites the watermark's time text.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateEvent(mDateEvent: DateEvent) {
        waterMaskView.setTimeText(mDateEvent.mDate)
    }


    /**
     * Chooses a widget class per type code; types 5–8 pass a Callback whose onDone reruns
     * applyFormRules, and type 7 also clears follow images. Type 10 only adds a divider, and any
     * code not listed here, e.g. 9, gets no widget at all.
     */
    private fun createFormViews(data: List<FormResEntity.FormItemEntity>) {
        data[0].column_map

        data.forEachIndexed { _, itemData ->
            when (itemData.type) {

                1 -> {
                    val inputView = SingleLineInputView(this, itemData)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)
                }

                2 -> {
                    val inputView = MultilineInputView(this, itemData)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                3 -> {
                    val inputView = NumberInputView(this, itemData)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                4 -> {
                    val inputView = SelectDateView(this, itemData)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                5 -> {
                    val inputView = SelectSingleView(this, itemData, object : Callback {
                        override fun onDone() {
                            applyFormRules()
                        }

                    })
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                6 -> {
                    val inputView = SelectMultipleView(this, itemData, object : Callback {
                        override fun onDone() {
                            applyFormRules()
                        }

                    })
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                7 -> {
                    val inputView = DropDownRadioView(this, itemData, object : Callback {
                        override fun onDone() {
                            applyFormRules()
                            refreshFollowImage(itemData)
                        }

                    })
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                8 -> {
                    val inputView = DropDownMultipleView(this, itemData, object : Callback {
                        override fun onDone() {
                            applyFormRules()
                        }

                    })
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                10 -> {
                    bind.formContainer.addView(SplitLineView(this, itemData))

                }

                11 -> {
                    val inputView =
                        SelectCityView(this, itemData, bind.viewContainer)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)
                }

                12 -> {
                    val inputView =
                        SelectLocationView(this, itemData)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                // Shares the activity's single watermark view, so address and time updates apply
                // to every picture widget.
                13 -> {
                    val inputView =
                        SelectPicOrCameraView(
                            this,
                            waterMaskView,
                            itemData
                        )
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                14 -> {

                    // When a control item is picked, each entry in its list whose key equals a
                    // registered column fills that column's type-15 widget. For example, an entry
                    // with key "K", name "A" and value "1" sets tv to "A" and edtValue to "1";
                    // matches on other widget types are ignored.
                    val inputView =
                        SelectControlDataView(this, itemData, object : ControlItemCallback {
                            override fun onItemSelected(entity: ControlDataListItemEntity) {
                                if (!EmptyUtils.isListEmpty(entity.list)) {
                                    entity.list.forEach { c ->
                                        inputViews.forEach { (key, view) ->
                                            if (c.key == key) {
                                                // 15: default data widget
                                                if (view.getWidgetType() == 15) {
                                                    val inputView =
                                                        (inputViews[key] as FormDefaultDataView)
                                                    inputView.tv = c.name
                                                    inputView.edtValue = c.value
                                                }
                                            }
                                        }
                                    }
                                }

                            }

                        })

                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)

                }

                // Receives the clientSeller entity read from the intent.
                15 -> {
                    val inputView =
                        FormDefaultDataView(this, itemData, clientSeller)
                    inputViews[itemData.column_map] = inputView
                    bind.formContainer.addView(inputView)
                }

            }
        }
    }


    /**
     * Runs in two passes. The first resets every widget to its server required flag and resets
     * picture widgets to their only_allow_photo setting with the watermark off. The second applies
     * relate_column from every selected option. Because the reset comes first, deselecting an
     * option undoes its effect: if B has required 0 and option X on A relates to B, selecting X
     * makes B required, and deselecting X then rerunning returns B to optional.
     */
    private fun applyFormRules() {
        // Each widget is matched to its definition by column_map, a nested scan of widgets ×
        // items.
        inputViews.forEach { (tag_code, inputView) ->
            formItems.forEachIndexed { index, _ ->
                if (tag_code == formItems[index].column_map) {
                    inputView.setMust(formItems[index].required == 1)
                    // 13: picture / camera widget
                    if (inputView.getWidgetType() == 13) {
                        (inputViews[formItems[index].column_map] as SelectPicOrCameraView).setOnlyAllowPhoto(
                            formItems[index].only_allow_photo == 1
                        )
                        (inputViews[formItems[index].column_map] as SelectPicOrCameraView).setNeedWaterMark(
                            false
                        )
                    }
                }
            }

        }


        inputViews.forEach { (tag_code, _) ->
            formItems.forEachIndexed { index, _ ->
                if (tag_code == formItems[index].column_map) {
                    // Only choice types 5–8 carry options, and every selected option contributes,
                    // so a multiple selection can apply several relate_column lists.
                    if (formItems[index].type == 5
                        || formItems[index].type == 6
                        || formItems[index].type == 7
                        || formItems[index].type == 8
                    ) {
                        formItems[index].options.forEach { iti ->
                            if (iti.selected) {
                                applyRelateColumns(iti.relate_column)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * A null list does nothing. Each matched column is forced required, and for type-13 widgets
     * photo-only and watermark are switched on only when the flag is 1; this method never switches
     * them off, which is left to the first pass of applyFormRules.
     */
    private fun applyRelateColumns(relateColumn: List<FormResEntity.FormItemEntity.FormOptionEntity.RelateColumnEntity>?) {
        relateColumn?.forEach { rc ->

            inputViews.forEach { (ic, inputView) ->
                if (ic == rc.value) {
                    inputView.setMust(true)
                    if (rc.only_allow_photo == 1) {
                        if (inputView.getWidgetType() == 13) {
                            (inputView as SelectPicOrCameraView).setOnlyAllowPhoto(true)
                        }
                    }
                    if (rc.add_watermark == 1) {
                        if (inputView.getWidgetType() == 13) {
                            (inputView as SelectPicOrCameraView).setNeedWaterMark(true)
                        }
                    }

                }
            }


        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Builds the payload: example_id plus the text of every non-empty widget under its column_map,
     * with empty values left out instead of sent blank.
     */
    private fun onSubmitClick(view: View) {
        val submitData = mutableMapOf<String, String>()
        if (exampleId == -1) {
            showToast("表单初始化失败")
            return
        }
        submitData["example_id"] = exampleId.toString()

        for ((itemTag, inputView) in inputViews) {
            // mutableMapOf keeps insertion order, so widgets are checked in form order and the
            // first invalid one aborts with its content text as the toast message.
            if (!inputView.getContentValue().isValid()) {
                showToast(inputView.getContentValue().text())
                return
            }
            if (!StringUtils.isEmpty(inputView.getContentValue().text())) {
                submitData[itemTag] = inputView.getContentValue().text()
            }
        }
        // Follow-ups need coordinates; without a fix the data is stashed in pendingFollow and a
        // new location request finishes the submission from its callback.
        if (formType == "crm_follow_up") {
            if (latitude == 0.0 || longitude == 0.0) {
                showToast("获取位置中...")
                pendingFollow = submitData
                LocationUtils.getLocationInfo(this) {
                    latitude = it.latitude
                    longitude = it.longitude
                    // Returns when pendingFollow was already consumed, so a repeated callback
                    // cannot submit twice.
                    val data = pendingFollow ?: return@getLocationInfo
                    pendingFollow = null
                    data["latitude"] = latitude.toString()
                    data["longitude"] = longitude.toString()
                    submitFollow(data)

                }
            } else {
                submitData["latitude"] = latitude.toString()
                submitData["longitude"] = longitude.toString()
                submitFollow(submitData)

            }

        } else if (formType == "crm_accompany") {
            // Links the accompany record to the follow log passed in as log_id; on success
            // listeners get AddAccompanyEvent and the screen closes.
            submitData["follow_log_id"] = logId
            OfficeFormApi.addAccompanyFollow(this, submitData,
                object : OfficeFormApi.AddFollowCallback {
                    override fun onSuccess(data: AddAccompanyFollowResp) {
                        EventBus.getDefault()
                            .post(AddAccompanyEvent())
                        showToast("添加成功")
                        finish()
                    }

                    override fun onError(e: Throwable?) {
                        showToast("添加失败" + e?.message)
                    }

                })


        } else if (formType == "crm_customer_transfer") {
            // For transfers, the display text (tv) of the type-15 widget under
            // CRM_TRANSFER_OPERATING is sent as client_operation_name.
            var operatingUid = ""

            for ((itemTag, inputView) in inputViews) {
                if (itemTag == "CRM_TRANSFER_OPERATING"
                    && inputView.getWidgetType() == 15
                ) {
                    operatingUid =
                        (inputViews[itemTag] as FormDefaultDataView).tv
                    break
                }
            }

            // Empty or missing: show that widget's must hint, or the initialization message when
            // the column is absent or is not a FormDefaultDataView.
            if (StringUtils.isEmpty(operatingUid)) {
                showToast((inputViews["CRM_TRANSFER_OPERATING"] as? FormDefaultDataView)?.getMustHint() ?: "表单初始化失败")
                return
            }
            submitData["client_operation_name"] = operatingUid

            OfficeFormApi.submitForm(this, submitData, object : OfficeFormApi.SubmitCallback {
                override fun onSuccess(data: Any) {
                    EventBus.getDefault().post(AddAuditEvent())
                    showToast("添加成功")
                    finish()
                }

                override fun onError(throwable: Throwable) {
                    showToast("添加失败" + throwable.message)
                }
            })


        } else if (formType == "crm_deal_with") {
            // Deal-with forms send only the collected fields; a form type matching none of these
            // branches does nothing on submit.
            OfficeFormApi.submitAction(this, submitData,
                object : OfficeFormApi.ActionCallback {
                    override fun onSuccess(data: Any) {
                        EventBus.getDefault()
                            .post(AddDealWaitEvent())
                        showToast("添加成功")
                        finish()
                    }

                    override fun onError(throwable: Throwable) {
                        showToast("添加失败" + throwable.message)
                    }
                })
        }
    }

    /**
     * dealWithId goes as its own argument beside the map; on success AddFollowEvent is posted and
     * the screen closes, while on failure it stays open with an error toast.
     */
    private fun submitFollow(submitData: Map<String, String>) {

        OfficeFormApi.dealWithRecord(
            this,
            submitData,
            dealWithId,
            object : OfficeFormApi.DealCallback {
                override fun onSuccess(data: Any?) {
                    EventBus.getDefault().post(AddFollowEvent())
                    showToast("添加成功")
                    finish()
                }

                override fun onError(throwable: Throwable?) {
                    showToast("添加失败" + throwable?.message)
                }
            }
        )

    }

    /**
     * 改变跟进框中的图片输入组件
     */

    private fun refreshFollowImage(itemData: FormResEntity.FormItemEntity) {
        // Only the follow-type dropdown triggers this, and then only the picture widget under
        // CRM_FOLLOW_IMAGE_URL has its images cleared.
        if (itemData.column_map == "CRM_FOLLOW_FOLLOW_TYPE") {
            for ((key, view) in inputViews) {
                if (key == "CRM_FOLLOW_IMAGE_URL") {
                    if (view is SelectPicOrCameraView) {
                        view.clearImages()
                    }
                }
            }
        }
    }

    /**
     * Packs all extras into one intent; the entity goes in as a Serializable extra, which initData
     * reads back with getSerializableExtra, and the optional ids default to empty strings.
     */
    companion object Launcher {

        @JvmStatic
        fun start(
            ctx: Context, form_type: String,
            clientSellerEntity: ClientSellerEntity, dealWithId: String = "",
            logId: String = "", clientId: String = ""
        ) {
            val intent = Intent(ctx, FormActivity::class.java)
            intent.putExtra("form_type", form_type)
            intent.putExtra("client_seller_entity", clientSellerEntity)
            intent.putExtra("deal_with_id", dealWithId)
            intent.putExtra("log_id", logId)
            intent.putExtra("client_id", clientId)
            ctx.startActivity(intent)
        }
    }
}
