/*
 * Loads an editable form for one log entry, builds a custom input widget for each form item, keeps
 * the required and photo rules in step with the choices made, and submits the entered values. The
 * start helper passes form_type and log_id as extras. onCreate inflates the layout and calls
 * initData, which checks the extras, starts a location lookup for the crm_follow_up type, and
 * requests the form. When the form arrives it records example_id, creates the widgets and calls
 * init to wire the submit button. Submit gathers values from inputViews, adds the coordinates and
 * sends them through OfficeFormApi.
 */
package com.mibetra.crm.activity.office

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.office.OfficeFormApi
import app.office.follow.AccompanyFollow
import ui.callback.Callback
import app.bootstrap.StringUtils
import app.util.ToastUtils
import app.util.date.NetworkTime
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.FormResEntity
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.databinding.ActivityFormBinding
import com.mibetra.crm.event.DateEvent
import com.mibetra.crm.event.office.client.EditFollowEvent
import com.mibetra.crm.utils.LocationUtils
import com.mibetra.crm.widget.customwidget.DropDownMultipleView
import com.mibetra.crm.widget.customwidget.DropDownRadioView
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
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class FormEditActivity : BaseActivity() {

    companion object {
        /**
         * initData finishes the activity at once if either extra is empty, so callers must pass
         * non-empty values for both.
         */
        fun start(ctx: Context, form_type: String, log_id: String) {
            val intent = Intent(ctx, FormEditActivity::class.java)
            intent.putExtra("form_type", form_type)
            intent.putExtra("log_id", log_id)
            ctx.startActivity(intent)
        }
    }

    /**
     * The getter is public and the setter private; it is assigned in onCreate before initData uses
     * the toolbar and containers.
     */
    lateinit var bind: ActivityFormBinding
        private set
    private var formType: String = ""
    private var logId: String = ""
    /**
     * -1 stands for a form that has not loaded; onSubmitClick refuses to submit while it holds
     * this value.
     */
    private var exampleId: Int = -1
    /**
     * Raw form items, kept so the rule passes can look up required flags and options by
     * column_map.
     */
    private var formItems: MutableList<FormResEntity.FormItemEntity> = ArrayList()
    /**
     * Keyed by column_map. LinkedHashMap keeps form order, so validation reports the first invalid
     * field in display order. Split lines are never added here, so they are neither validated nor
     * submitted.
     */
    private val inputViews: MutableMap<String, MustInputFrameLayout> = LinkedHashMap()
    private lateinit var waterMaskView: WaterMaskView
    /**
     * 0.0 means no fix has been received yet; submit treats either coordinate being zero as
     * missing.
     */
    private var latitude: Double = 0.0
    private var longitude: Double = 0.0
    /**
     * Holds the collected parameters while a location lookup is pending. The location callback
     * takes them once and clears them, so a later callback cannot submit again.
     */
    private var pendingEdit: MutableMap<String, String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setBackgroundDrawable(null)
        bind = ActivityFormBinding.inflate(layoutInflater)
        setContentView(bind.root)
        initData()
    }

    /**
     * onFormLoaded calls this after the widgets exist, and that call attaches the submit listener.
     */
    override fun init() {
        super.init()
        bind.submitText.setOnClickListener { onSubmitClick(it) }
    }

    /**
     * The watermark view must exist before createViews runs, because picture widgets (type 13)
     * receive this same instance; onDateEvent later sets its time text.
     */
    private fun initWaterMask() {
        val `$this$apply` = WaterMaskView(this)
        `$this$apply`.setCompanyText(this)
        waterMaskView = `$this$apply`
        NetworkTime.syncTime(this)
    }

    private fun onSubmitClick(v: View) {
        val params: MutableMap<String, String> = LinkedHashMap()
        if (exampleId == -1) {
            ToastUtils.showToast("表单初始化失败")
            return
        }
        params["example_id"] = exampleId.toString()
        // Stops at the first widget whose content is not valid and shows that widget's text as the
        // message. Empty texts are left out, so fields A="x" and B="" produce {example_id, A=x}.
        for ((key, value) in inputViews.entries) {
            if (!value.getContentValue().isValid()) {
                ToastUtils.showToast(value.getContentValue().getText())
                return
            }
            if (!StringUtils.isEmpty(value.getContentValue().getText())) {
                params[key] = value.getContentValue().getText()
            }
        }
        if (formType == "crm_follow_up") {
            // A position lying exactly on the equator or the prime meridian also counts as missing
            // and triggers a new lookup.
            if (latitude != 0.0 && longitude != 0.0) {
                params["latitude"] = latitude.toString()
                params["longitude"] = longitude.toString()
                submitEdit(params)
            } else {
                ToastUtils.showToast("获取位置中...")
                // The same map is kept for the callback, which adds the coordinates to it before
                // submitting.
                pendingEdit = params
                LocationUtils.getLocationInfo(this) { it ->
                    latitude = it.latitude
                    longitude = it.longitude
                    // If pendingEdit was already used or cleared, the callback only stores the new
                    // coordinates.
                    val data = pendingEdit ?: return@getLocationInfo
                    pendingEdit = null
                    data["latitude"] = latitude.toString()
                    data["longitude"] = longitude.toString()
                    submitEdit(data)
                }
            }
        }
    }

    private fun onBackClick(v: View) {
        finish()
    }

    private fun initData() {
        initWaterMask()
        bind.toolbar.leftIv.setOnClickListener { onBackClick(it) }
        // Missing extras become empty strings so that the single emptiness check below covers both
        // cases.
        formType = intent.getStringExtra("form_type") ?: ""
        logId = intent.getStringExtra("log_id") ?: ""
        if (StringUtils.isEmpty(formType) || StringUtils.isEmpty(logId)) {
            ToastUtils.showToast("参数错误!")
            finish()
            return
        }
        if (formType == "crm_follow_up") {
            bind.toolbar.tvTitle.setText("编辑跟进")
            // Runs alongside the form request. The address parts are joined with no separator for
            // the watermark, and the coordinates are kept for a later submit.
            LocationUtils.getLocationInfo(this) {
                val address = it.city + it.district + it.street + it.streetNum + it.aoiName
                waterMaskView.setAddressText(address)
                latitude = it.latitude
                longitude = it.longitude
            }
        }
        AccompanyFollow.getAccompanyForm(this, logId, "1", object : AccompanyFollow.FormCallback {
            override fun onError(error: Throwable) {
                handleError(error)
            }

            override fun onFormLoaded(form: BaseEntity<FormResEntity>) {
                form.data?.let { it ->
                    exampleId = it.example_id
                    // A null or empty body creates no widgets, but example_id is still stored and
                    // init still runs.
                    if (it.app_body != null && it.app_body.isNotEmpty()) {
                        formItems.addAll(it.app_body)
                        createViews(formItems)
                    }
                    init()
                }
            }
        })
    }

    /**
     * The first pass resets each widget's required flag from its own item and turns the watermark
     * off for picture widgets. The second pass makes the related columns of each selected option
     * required again. Because of this order, a column stops being required once the option that
     * forced it is deselected.
     */
    private fun applyFieldRules() {
        for (value in inputViews.entries) {
            for (formItem in formItems.indices) {
                if (value.key == formItems[formItem].column_map) {
                    value.value.setMust(formItems[formItem].required == 1)
                    // widget type 13 is the picture / camera picker
                    if (value.value.getWidgetType() == 13) {
                        (value.value as SelectPicOrCameraView).setOnlyAllowPhoto(formItems[formItem].only_allow_photo == 1)
                        (value.value as SelectPicOrCameraView).setNeedWaterMark(false)
                    }
                }
            }
        }
        // selected options of choice widgets (types 5 to 8) make their related columns required
        for (value in inputViews.entries) {
            // Only choice widgets (types 5 to 8) have options whose selection can affect other
            // columns.
            for (pos in formItems.indices) {
                if (value.key == formItems[pos].column_map
                    && (formItems[pos].type == 5
                            || formItems[pos].type == 6
                            || formItems[pos].type == 7
                            || formItems[pos].type == 8)
                ) {
                    for (opt in formItems[pos].options) {
                        if (opt.selected) {
                            applyRelateColumns(opt.relate_column)
                        }
                    }
                }
            }
        }
    }

    /**
     * Matches each related column by its value against the inputViews keys. A null list does
     * nothing. This method only switches settings on; the reset in applyFieldRules is what
     * switches them off.
     */
    private fun applyRelateColumns(columns: List<FormResEntity.FormItemEntity.FormOptionEntity.RelateColumnEntity>?) {
        if (columns == null) return
        for (col in columns) {
            for ((key, value) in inputViews.entries) {
                if (key == col.value) {
                    value.setMust(true)
                    // Photo-only and watermark settings apply to picture widgets (type 13) alone;
                    // other widget types only become required.
                    if (col.only_allow_photo == 1 && value.getWidgetType() == 13) {
                        (value as SelectPicOrCameraView).setOnlyAllowPhoto(true)
                    }
                    if (col.add_watermark == 1 && value.getWidgetType() == 13) {
                        (value as SelectPicOrCameraView).setNeedWaterMark(true)
                    }
                }
            }
        }
    }

    /**
     * Maps each type code to a widget class and appends the widget to formContainer in item order.
     * Type 10 is only drawn, and type codes without a branch create nothing. A repeated column_map
     * replaces the earlier map entry, but both widgets stay on screen.
     */
    private fun createViews(items: List<FormResEntity.FormItemEntity>) {
        items[0].column_map
        for (item in items) {
            when (item.type) {
                1 -> {
                    val widget = SingleLineInputView(this, item)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                2 -> {
                    val widget = MultilineInputView(this, item)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                3 -> {
                    val widget = NumberInputView(this, item)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                4 -> {
                    val widget = SelectDateView(this, item)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                5 -> {
                    // Choice widgets call applyFieldRules in onDone, so the required flags follow
                    // the current selection.
                    val widget = SelectSingleView(this, item, object : Callback {
                        override fun onDone() {
                            applyFieldRules()
                        }
                    })
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                6 -> {
                    val widget = SelectMultipleView(this, item, object : Callback {
                        override fun onDone() {
                            applyFieldRules()
                        }
                    })
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                7 -> {
                    val widget = DropDownRadioView(this, item, object : Callback {
                        override fun onDone() {
                            applyFieldRules()
                            // The drop-down radio also runs onFollowTypeChanged after the rules
                            // have been applied.
                            onFollowTypeChanged(item)
                        }
                    })
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                8 -> {
                    val widget = DropDownMultipleView(this, item, object : Callback {
                        override fun onDone() {
                            applyFieldRules()
                        }
                    })
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                10 -> {
                    val widget = SplitLineView(this, item)
                    bind.formContainer.addView(widget)
                }
                11 -> {
                    // The city picker also gets viewContainer from the binding.
                    val widget = SelectCityView(this, item, bind.viewContainer)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                12 -> {
                    val widget = SelectLocationView(this, item)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                13 -> {
                    // Every picture widget shares the single waterMaskView created in
                    // initWaterMask.
                    val widget = SelectPicOrCameraView(this, waterMaskView, item, true)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
                14 -> {
                    val widget = SelectControlDataView(this, item, null)
                    inputViews[item.column_map] = widget
                    bind.formContainer.addView(widget)
                }
            }
        }
    }

    /**
     * On success it shows a toast, posts EditFollowEvent and closes the screen. On error it only
     * shows a toast, so the entered values stay on screen and the user can submit again.
     */
    private fun submitEdit(changed: Map<String, String>) {
        OfficeFormApi.updateForm(this, logId, changed, object : OfficeFormApi.UpdateCallback {
            override fun onSuccess(data: Any?) {
                ToastUtils.showToast("编辑成功")
                EventBus.getDefault().post(EditFollowEvent())
                finish()
            }

            override fun onError(thr: Throwable?) {
                ToastUtils.showToast("编辑失败")
            }
        })
    }

    /**
     * Runs on the main thread because it updates the watermark view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDateEvent(dateEvent: DateEvent) {
        waterMaskView.setTimeText(dateEvent.mDate)
    }

    /**
     * When the item with column_map CRM_FOLLOW_FOLLOW_TYPE changes, any images already chosen in
     * the CRM_FOLLOW_IMAGE_URL picture widget are cleared.
     */
    private fun onFollowTypeChanged(item: FormResEntity.FormItemEntity) {
        if (item.column_map == "CRM_FOLLOW_FOLLOW_TYPE") {
            for ((key, value) in inputViews.entries) {
                if (key == "CRM_FOLLOW_IMAGE_URL" && value is SelectPicOrCameraView) {
                    (value as SelectPicOrCameraView).clearImages()
                }
            }
        }
    }
}
