/*
 * Runs the screen for adding a new client or editing an existing one. The form has fixed fields
 * plus rows built from a server config (ReceiveApi.loadConfig then onConfig then fillForm).
 * Selections from dialogs are kept in View tags, and the shared textWatcher recomputes whether the
 * save buttons are enabled. A save first runs local checks in submitForm, then asks the server
 * about the region (submitClientInfo then onLocation). It may then upload on-site photos
 * (onImagesUploaded) before submitClient calls addClient or editClient; the ReceiveApi callbacks
 * close the screen on success. Phones can also be filled from a contact picked under request code
 * 1, and camera shots return under 1004 and pass through compress, watermark and save on the io
 * scheduler.
 */
package com.mibetra.crm.activity.office

import android.graphics.Bitmap
import android.text.TextWatcher
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.office.client.api.ReceiveApi
import app.office.search.ResultDetail
import app.bootstrap.BitmapUtils
import app.bootstrap.FileCacheUtils
import app.widget.watermark.WatermarkUtils
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.office.client.ClientInfoBean
import com.mibetra.crm.bean.office.client.ClientLevelBean
import com.mibetra.crm.bean.office.client.ConfigBean
import com.mibetra.crm.bean.office.client.ReceiveBean
import com.mibetra.crm.bean.office.client.RegionBean
import com.mibetra.crm.databinding.ActivityAddOrEditClientBinding
import com.mibetra.crm.widget.dialog.CheckPhoneDialog
import com.mibetra.crm.widget.dialog.CitySelectorDialog
import com.mibetra.crm.widget.water.WaterMaskView
import rx.Observable
import org.json.JSONArray
import java.io.File
import java.util.ArrayList
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.widget.ImageView
import app.activity.ActivityStack
import app.util.ToastUtils
import com.mibetra.crm.R
import com.mibetra.crm.event.LoadingEvent
import com.mibetra.crm.event.RefreshEvent
import com.mibetra.crm.widget.dialog.SingleChoiceDialog
import com.mibetra.crm.widget.dialog.SingleChoiceShowSureDialog
import org.greenrobot.eventbus.EventBus
import android.app.Activity
import android.content.Intent
import android.text.Editable
import app.core.common.util.ActivityUtils
import app.bootstrap.KeyboardUtils
import app.bootstrap.PermissionHelper
import app.util.date.NetworkTime
import com.mibetra.crm.bean.LocationItemBean
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.core.App
import com.mibetra.crm.event.office.client.AddClientEvent
import com.mibetra.crm.widget.dialog.HintDialog
import com.mibetra.crm.widget.dialog.MultipleChoiceDialog
import com.amap.api.location.AMapLocation
import com.mibetra.crm.adapter.office.visit.ImageAdapter
import com.mibetra.crm.utils.LocationUtils
import app.bootstrap.StringUtils
import app.bootstrap.UserPrefs
import app.util.click.ClickThrottle
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import android.text.TextUtils
import org.json.JSONException
import org.json.JSONObject
import android.os.Bundle
import android.provider.ContactsContract
import com.mibetra.crm.bean.ResultDetailBean
import com.mibetra.crm.event.DateEvent
import com.mibetra.crm.event.LocationEvent
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import android.graphics.Rect
import android.text.InputFilter
import app.bootstrap.IntentUtils
import com.mibetra.crm.bean.ImageInfo
import com.mibetra.crm.bean.ImageUpBean
import com.previewlibrary.GPreviewBuilder
import android.os.Build
import android.text.Html

/**
 * View tags carry the chosen values that are sent to the server. The single-choice text views hold
 * the option id as a string, the tag layouts hold their FormListBean, and the summary and photo
 * views hold their payload. submitClient reads these tags back, so every path that sets a text
 * should also set the matching tag.
 */
class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {

    lateinit var bind: ActivityAddOrEditClientBinding
    private var checkPhoneDialog: CheckPhoneDialog? = null
    private var citySelectorDialog: CitySelectorDialog? = null
    private var waterMaskView: WaterMaskView? = null
    private var avatarPath: String ?= null
    var avatarFile: File? = null
    private var province: RegionBean? = null
    private var city: RegionBean? = null
    private var county: RegionBean? = null
    private var town: RegionBean? = null
    private var clientType: String? = null
    private var inputValue: String? = null
    private var photoName: String? = null
    /**
     * Assigned in init and handed to the ImageAdapter as the same list instance, so adding a path
     * here and calling notifyDataSetChanged shows the new photo.
     */
    private lateinit var imagePaths: MutableList<String>
    private var editPhoneEnabled = false
    private var inputFocusCheckEnabled = false
    /**
     * Only used in edit mode by checkPhoneNumber: the first call there only flips this to true,
     * and every later call queries the server.
     */
    private var changed = false
    /**
     * False when a CLIENT_INFO extra is present at start; submitClient and checkPhoneNumber read
     * it together with basicInfo to choose between add and edit.
     */
    private var addMode = true
    private var basicInfo: ClientInfoBean.BasicInfoBean? = null
    private var clientId: String? = null
    private var config: ConfigBean? = null
    /**
     * Tells onActivityResult where a picked contact goes: 0 is the main phone, 1 or 2 is a reserve
     * phone row, and 3 or 4 is an assist contact row (its index is the value minus 3).
     */
    private var assistType = 0
    private var checkedValue = "0" // 0: unchecked, 1: checked
    /**
     * Stays 0 until a location fix, a LocationEvent or fillBasicInfo supplies a value;
     * fillBasicInfo only copies the stored coordinates while latitude is still 0.
     */
    private var latitude = 0f
    private var longitude = 0f
    private var textBuffer: StringBuffer? = null

    private var gridLayoutManager: GridLayoutManager? = null

    /**
     * Created in initListeners, which onCreate runs before init, so it exists before any view
     * registers it.
     */
    private var textWatcher: TextWatcher? = null

    /**
     * Set by onReceiveSea; fillBasicInfo reads is_allow_unknown_visits from it to decide whether
     * the summary and photo section is shown.
     */
    private var receiveBean: ReceiveBean? = null

    /**
     * 表单配置
     */
    private var formItem: ConfigBean.FormListBean? = null
    /**
     * Rebuilt on every submitForm with one {form_id, data} object per config item that has
     * non-empty data; submitClient sends it as a string.
     */
    private var extraJsonArray: JSONArray? = null

    /**
     * The tag is the 1-based row position given in addReservePhoneView (1 or 2). The contact
     * picked afterwards is therefore written into that reserve phone row.
     */
    private fun onTagClick(v: View) {
        assistType = v.tag as Int
        requestLocationPermission()
    }
    /**
     * Holds clientPhone (added in init) and each reserve phone edit added by addReservePhoneView.
     * consumeFocusedInput and the keyboard-hidden listener scan it to find the focused phone
     * input.
     */
    private val editTexts: MutableList<EditText> = ArrayList()

    /**
     * The tag comes from addAssistContact and is 3 or 4, so onActivityResult fills assist contact
     * row 0 or 1 with both the name and the number.
     */
    private fun onTabClick(view: View) {
        val type = view.tag as Int
        assistType = type
        requestLocationPermission()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Bound to clientGetContract; type 0 makes the picked number replace the main client phone.
     */
    private fun onResetClick(view: View) {
        assistType = 0
        requestLocationPermission()
    }

    /**
     * Bound to titleText in init. In add mode the account level tag is cleared before validation,
     * so getViewTagText later sends an empty client type.
     */
    private fun onClearClick(view: View) {
        if (basicInfo == null) {
            bind.include.clientAccountLevel.tag = null
        }
        submitForm()
    }


    /**
     * Bound to saveText in init. The dialog is opened with isTop true, so confirming a level in
     * onClientLevelPicked also runs submitForm. A null or empty client_level list does nothing,
     * and then no submit happens either.
     */
    private fun onClientLevelClick(v: View) {
        if (config != null) {
            val clientLevelBeans = config!!.client_level
            if (clientLevelBeans != null && clientLevelBeans.isNotEmpty()) {
                if (config != null && config!!.client_level != null) {
                    showSingleChoiceSureDialog(
                        "会员等级",
                        config!!.client_level, bind.include.clientAccountLevel, true
                    )
                }
            }
        }
    }

    // A new city invalidates the region text entered so far
    private fun onRegionSelected(
        province: RegionBean,
        city: RegionBean,
        county: RegionBean,
        town: RegionBean?
    ) {
        // The name is compared before the fields below are overwritten. On the first selection
        // this.city is null, so any typed address is cleared as well; picking the same city again
        // keeps it.
        if (bind.include.clientAddress.text.toString().trim().isNotEmpty()) {
            if (city.region_name != this.city?.region_name) {
                bind.include.clientAddress.text = ""
            }
        }
        this.province = province
        this.city = city
        this.county = county
        this.town = town
        updateRegionText()
    }

    private fun onFormItemClick(input: EditText, v: View) {
        // The tag is the FormListBean that fillForm put on the form_click row, so the dialog edits
        // that item's options.
        val item = v.tag as ConfigBean.FormListBean
        showFormChoiceDialog(input, item)
    }

    // Shows the extra layout only when the level named by the string resource is picked
    private fun onLevelOptionPicked(
        values: List<ClientLevelBean>?,
        textView: TextView,
        which: Int
    ) {
        // which indexes values directly. The id is stored as a string tag, which submitClient
        // later sends through tag.toString().
        if (values != null) {
            val clientLevelBean = values[which]
            textView.tag = clientLevelBean.id.toString()
            textView.text = clientLevelBean.name
            if (bind.include.clientSource === textView) {
                // The check compares the picked display name with a string resource. The
                // visibility it sets decides whether submitForm requires the summary and at least
                // 3 photos, and whether onLocation uploads images before submitting.
                if (clientLevelBean.name == getString(2131755288)) {
                    bind.include.clientSelectMobaiTab.visibility = View.VISIBLE
                } else {
                    bind.include.clientSelectMobaiTab.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Exactly one bean ends up with isSelected set, so the dialog shows the current pick when it
     * is reopened. result is true when the dialog was opened from onClientLevelClick (which then
     * submits) and false when it was opened from the account level row in fillBasicInfo (which
     * only updates the text and tag).
     */
    private fun onClientLevelPicked(
        values: List<ClientLevelBean>?,
        text: TextView,
        result: Boolean,
        which: Int
    ) {
        if (values != null) {
            val index = which
            val clientLevelBean = values[index]
            text.setTag(clientLevelBean.id.toString())
            text.text = clientLevelBean.name
            for (bean in values) {
                bean.isSelected = bean === clientLevelBean
            }
            if (result) {
                submitForm()
            }
        }
    }

    private fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Kept as the string "1" or "0" because submitClient passes it through unchanged.
        checkedValue = if (isChecked) "1" else "0"
    }

    private fun onFormFocusChanged(view: View, hasFocus: Boolean) {
        // Checks the main phone when it loses focus; checkPhoneNumber skips short or masked
        // values.
        if (!hasFocus) {
            checkPhoneNumber(bind.include.clientPhone.text.toString())
        }
    }

    private fun onFormOptionsSelected(formListBean: ConfigBean.FormListBean, result: View) {
        // formItem is the Gson copy that the dialog edited. Its options replace those of the
        // original bean, so the selection is kept for submitForm and for the next opening. If
        // formItem is null, nothing changes.
        val item1 = formItem
        if (item1 != null) {
            val viewOptions = item1.options
            formListBean.options = viewOptions
            val sb = StringBuffer()
            for (i in viewOptions.indices) {
                if (viewOptions[i].isSelected) {
                    sb.append(viewOptions[i].title + "、")
                }
            }
            var str = sb.toString()
            // Drops the trailing separator, for example "a、b、" becomes "a、b"; with nothing
            // selected the text is set to empty.
            if (str.isNotEmpty()) {
                str = str.substring(0, str.length - 1)
            }
            if (result is TextView) {
                result.text = str
            } else if (result is EditText) {
                result.setText(str)
            }
        }
    }

    private fun onFormEditClick(input: EditText, v: View) {
        showFormChoiceDialog(input, v.tag as ConfigBean.FormListBean)
    }

    private fun onEditFocusChanged(text: EditText, v: View, hasFocus: Boolean) {
        // Same check as for the main phone, applied to a reserve phone row when it loses focus.
        if (!hasFocus) {
            checkPhoneNumber(text.text.toString())
        }
    }

    /**
     * Observable.just evaluates its argument when this function is called. Inside the flatMap in
     * onActivityResult that call happens on the io scheduler, so the compression does not run on
     * the main thread.
     */
    private fun compressFile(file: File): Observable<File> {
        return Observable.just(FileCacheUtils.compress(file.path, this))
    }


    /**
     * 给图片加水印
     */
    private fun addWatermark(file: File): Observable<Bitmap> {
        // Evaluated eagerly like compressFile, so it runs on the io scheduler. It uses whatever
        // time, address and company text waterMaskView holds at that moment.
        return Observable.just(
                WatermarkUtils.addWatermark(
                        this,
                        file, waterMaskView
                )
        )
    }

    private fun bitmapObservable(bitmap: Bitmap?): Observable<File> {
        // Writes the watermarked bitmap as a JPEG and emits that file. onNext adds the file's path
        // to the photo list.
        return Observable.just(BitmapUtils.saveBitmapAsJpeg(bitmap))
    }


    /**
     * Set by the location callbacks to city, district, street, number and area name joined without
     * separators. buildContactJson overwrites it with a JSON array during submitForm, and
     * submitClient sends whatever it holds at call time.
     */
    var address: String? = null

    fun fillForm() {
        // fillBasicInfo calls this during init, before the config has arrived, so it returns here;
        // the dynamic rows are built when onConfig stores the config and calls again.
        if (config == null) return
        // 根据配置创建动态表单
        val formList = config!!.form_list
        // Each config item either drives a fixed layout (the 标签 tag row or the 备注 note row),
        // refills a row that already exists, or inflates a new view_dynamic_add row into
        // clientInfoConfigContainer.
        for (i in formList.indices) {
            val bean = formList[i]
            if (bean.title == "标签") {
                bind.clientInfo.clientCustomerTagLayout.visibility = View.VISIBLE
                bind.clientInfo.clientCustomerTagLayout.tag = formList[i]
                if (bean.is_required == "1") {
                    // Removes the existing asterisks before marking the title, so the required
                    // marker is not added twice.
                    bind.clientInfo.clientCustomerTag.text = bind.clientInfo.clientCustomerTag.text.toString().replace("*", "")
                    val clientCustomerTag = findViewById<TextView>(R.id.client_customer_tag)
                    markTabRequired(clientCustomerTag)
                    // Only required items register textWatcher, so only they make
                    // updateSubmitState run when their text changes.
                    bind.clientInfo.clientCustomerTagContent.addTextChangedListener(textWatcher)
                }
                // 填充已有的标签
                if (basicInfo != null) {
                    bind.clientInfo.clientCustomerTagContent.setText(basicInfo!!.client_label)
                    if (bean.options != null) {
                        // The stored label is split on "、" and options are matched by title; for
                        // example "a、b" marks the options titled a and b as selected for the
                        // dialog and for submitForm.
                        basicInfo!!.client_label.split("、").forEach {
                            for (j in bean.options.indices) {
                                if (it == bean.options[j].title) {
                                    bean.options[j].isSelected = true
                                }
                            }
                        }
                    }
                }
                continue
            } else if (bean.title == "备注") {
                bind.clientInfo.clientInfoNoteLayout.visibility = View.VISIBLE
                bind.clientInfo.clientInfoNoteLayout.tag = formList[i]
                // Replaces the note's length filter with max_word before the counter text "/max"
                // is set.
                applyMaxWordLimit(bean)
                bind.clientInfo.clientInfoNoteTotalNum.text = "/${bean.max_word}"
                if (bean.is_required == "1") {
                    val remarkTitle = findViewById<TextView>(R.id.client_info_note_title)
                    setRemarkHint(remarkTitle, bean.min_word, bean.max_word, true)
                    bind.clientInfo.clientInfoNote.addTextChangedListener(textWatcher)
                } else {
                    val remarkTitle = findViewById<TextView>(R.id.client_info_note_title)
                    setRemarkHint(remarkTitle, bean.min_word, bean.max_word, false)
                }
                bind.clientInfo.clientInfoNote.setText(basicInfo?.remarks)
                continue
            } else if (addMode && basicInfo != null && bind.clientInfo.clientInfoConfigContainer.childCount > 0) {
                var find = false
                for (j in 0 until bind.clientInfo.clientInfoConfigContainer.childCount) {
                    val childView = bind.clientInfo.clientInfoConfigContainer.getChildAt(j)
                    val title = childView.findViewById<TextView>(R.id.form_title).text.toString().replace("*", "")
                    if (title == bean.title) {
                        val content = childView.findViewById<EditText>(R.id.form_edit_text)
                        for (configInfo in basicInfo!!.config_info) {
                            if (configInfo.form_id == bean.id) {
                                content.setText(configInfo.text)
                                if (configInfo.type != "1") {
                                    // For choice items, data is a comma-separated list of option
                                    // ids; each matching option is marked selected.
                                    for (s in configInfo.data.split(",")) {
                                        for (bb in bean.options) {
                                            if (bb.id == s) {
                                                bb.isSelected = true
                                            }
                                        }
                                    }
                                }
                                break
                            }
                        }
                        find = true
                        break
                    }
                }
                if (find) continue
            }

            // Inflated without a parent because addView below attaches it to the container.
            @SuppressLint("InflateParams") val inflate = LayoutInflater.from(this).inflate(R.layout.view_dynamic_add, null)
            val llInput = inflate.findViewById<View>(R.id.form_click)
            val tvTitle = inflate.findViewById<TextView>(R.id.form_title)
            val etInput = inflate.findViewById<EditText>(R.id.form_edit_text)
            val viewArrow = inflate.findViewById<ImageView>(R.id.form_iv_arrow)

            tvTitle.text = bean.title
            llInput.tag = bean
            etInput.tag = bean
            // Every title first gets the marker from markFieldRequired; required titles have it
            // stripped and replaced by markTabRequired further down.
            markFieldRequired(tvTitle)
            // Type "1" is free text with a length hint: with min 4 and max 4 the hint ends
            // "(字数限制为4位)", and with 2 and 10 it ends "(字数限制为2-10位)".
            if (formList[i].type == "1") {
                viewArrow.visibility = View.GONE
                if (bean.min_word == bean.max_word) {
                    etInput.hint = formList[i].title + "(字数限制为${bean.min_word}位)"
                } else {
                    etInput.hint = formList[i].title + "(字数限制为${bean.min_word}-${bean.max_word}位)"
                }
            } else {
                etInput.hint = bean.title
                // Choice rows cannot take typed input; tapping the row or the field opens
                // showFormChoiceDialog for this item.
                etInput.isFocusable = false
                etInput.isFocusableInTouchMode = false
                viewArrow.visibility = View.VISIBLE
                llInput.setOnClickListener { onFormItemClick(etInput, it) }
                etInput.setOnClickListener { onFormEditClick(etInput, it) }
            }
            // 填充已有输入框内容
            if (basicInfo != null) {
                for (configInfo in basicInfo!!.config_info) {
                    // Here the stored values are matched by title, while the reuse branch above
                    // matches by form_id.
                    if (configInfo.title == bean.title) {
                        etInput.setText(configInfo.text)
                        if (bean.options != null) {
                            for (s in configInfo.data.split(",")) {
                                for (bb in bean.options) {
                                    if (bb.id == s) {
                                        bb.isSelected = true
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (formList[i].is_required == "1") {
                etInput.addTextChangedListener(textWatcher)
                tvTitle.text = tvTitle.text.toString().replace("*", "")
                markTabRequired(tvTitle)
            }


            bind.clientInfo.clientInfoConfigContainer.addView(inflate)
        }
        // The config section is only shown once at least one dynamic row exists.
        if (bind.clientInfo.clientInfoConfigContainer.childCount > 0) {
            bind.clientInfo.clientInfoConfigLayout.visibility = View.VISIBLE
        }
        // 设置返回的初始配置意向等级客户单选
        if (config!!.intention_level_list != null) {
            // 默认选中
            if (bind.clientInfo.clientIntention.tag != null) {
                // The tags on these four views are set by fillBasicInfo before the config arrives.
                // Matching each list's ids against them marks the stored choice as selected when
                // its single-choice dialog opens. Only the first match is marked.
                for (i in config!!.intention_level_list) {
                    if (i.id.toString() == bind.clientInfo.clientIntention.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 是否主要决策人
        if (config!!.is_supervisor_list != null) {
            // 默认选中
            if (bind.clientInfo.clientDecision.tag != null) {
                for (i in config!!.is_supervisor_list) {
                    if (i.id.toString() == bind.clientInfo.clientDecision.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 角色类型单选
        if (config!!.client_role_type_list != null) {
            // 默认选中
            if (bind.clientInfo.clientCharacter.tag != null) {
                for (i in config!!.client_role_type_list) {
                    if (i.id.toString() == bind.clientInfo.clientCharacter.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
        // 客户等级 client_level
        if (config!!.client_level != null) {
            // 默认选中
            if (bind.clientInfo.clientAccountLevel.tag != null) {
                // The account level tag is only set by fillBasicInfo when member_type is "2";
                // otherwise nothing is preselected here.
                for (i in config!!.client_level) {
                    if (i.id.toString() == bind.clientInfo.clientAccountLevel.tag.toString()) {
                        i.isSelected = true
                        break
                    }
                }
            }
        }
    }

    fun showSingleChoiceDialog(title: String?, list: List<ClientLevelBean>?, textView: TextView) {
        val singleChoiceDialog = SingleChoiceDialog(this, list) { position ->
            onLevelOptionPicked(list, textView, position)
        }
        singleChoiceDialog.setTitleText(title)
        // Both dialogs are anchored on the add_or_edit_client_container view.
        singleChoiceDialog.showAt(findViewById(R.id.add_or_edit_client_container))
    }

    fun showSingleChoiceSureDialog(title: String?, list: List<ClientLevelBean>?, textView: TextView, isTop: Boolean) {
        val singleChoiceShowSureDialog = SingleChoiceShowSureDialog(true, this, list) { position ->
            onClientLevelPicked(list, textView, isTop, position)
        }
        singleChoiceShowSureDialog.setTitleText(title)
        singleChoiceShowSureDialog.showAt(findViewById(R.id.add_or_edit_client_container))
    }

    /**
     * Result of a successful editClient. The client detail screen is closed and a RefreshEvent is
     * posted before this screen finishes.
     */
    override fun onSuccessWithData(data: Any?) {
        // 更新loading状态
        updateLoading(LoadingEvent(false))
        ToastUtils.showToast("修改成功")
        // 关闭客户详情页并发送刷新事件
        ActivityStack.getInstance().finishActivityOfClass(ClientInfoActivity::class.java)
        EventBus.getDefault().post(RefreshEvent(true))
        finish()
    }


    private var currentType = 0
    private var sourceId: String? = null
    private var scale = 0f
    private var cityBean: RegionBean? = null
    /**
     * The same list as imagePaths, read through a getter so it always reflects the current
     * contents.
     */
    private val mPath: MutableList<String> get() = imagePaths
    private var countyBean: RegionBean? = null
    private var isEdit = false
    private var townBean: RegionBean? = null
    private var isFromMain = false

    /** true while the soft keyboard is shown */
    private var keyboardShowing = false
    private var firstLoad = true

    fun initListeners() {
        val act = this@AddOrEditClientActivity

        // A single watcher instance is shared by every required field; any text change recomputes
        // the enabled state of titleText and saveText.
        textWatcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateSubmitState()
            }
        }

        initListener()

        bind.clientInfo.clientDoNotDisturb.setOnCheckedChangeListener { button, isChecked ->
            onCheckedChanged(button, isChecked)
        }

        // Only updates the typed-length counter for the note; the maximum comes from
        // applyMaxWordLimit.
        bind.clientInfo.clientInfoNote.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                bind.clientInfo.clientInfoNoteNum.setText(s.toString().length.toString())
            }
        })

        // clientSource, clientCharacter, clientDecision and clientIntention are filled by dialogs
        // rather than typing, so making a selection also triggers updateSubmitState.
        bind.clientInfo.clientName.addTextChangedListener(textWatcher)
        bind.clientInfo.clientSource.addTextChangedListener(textWatcher)
        bind.clientInfo.clientAddress.addTextChangedListener(textWatcher)
        bind.clientInfo.clientCharacter.addTextChangedListener(textWatcher)
        bind.clientInfo.clientSelectMobaiEdit.addTextChangedListener(textWatcher)
        bind.clientInfo.clientDecision.addTextChangedListener(textWatcher)
        bind.clientInfo.clientPhone.addTextChangedListener(textWatcher)
        bind.clientInfo.clientInfoCity.addTextChangedListener(textWatcher)
        bind.clientInfo.clientIntention.addTextChangedListener(textWatcher)

        // onCreate sets sourceId in initSourceViews before this runs; any value other than "1",
        // null included, makes house number and floor recompute the state.
        if (sourceId != "1") {
            bind.clientInfo.clientHouseNumber.addTextChangedListener(textWatcher)
            bind.clientInfo.clientFloor.addTextChangedListener(textWatcher)
        }

        // When the keyboard is dismissed the focused phone input may keep its focus, so the phone
        // check also runs here and not only on focus loss.
        KeyboardUtils.with(this@AddOrEditClientActivity).setKeyboardListener(object : KeyboardUtils.KeyboardListener {
            override fun onKeyboardHidden() {
                keyboardShowing = false
                for (et in editTexts) {
                    if (et.hasFocus()) checkPhoneNumber(et.text.toString())
                }
            }

            override fun onKeyboardShown() {
                keyboardShowing = true
            }
        })

        bind.clientInfo.clientPhone.onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
            onFormFocusChanged(view, hasFocus)
        }

        bind.clientInfo.clientSelectMobaiEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {}
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Shows the summary length over 200, for example "12/200".
                bind.clientInfo.clientSelectMobaiNumber.setText("${s.length}/200")
            }
        })
    }

    fun showFormChoiceDialog(view: View, form: ConfigBean.FormListBean) {
        // When an input is focused, the first tap only hides the keyboard and a second tap opens
        // the dialog.
        if (consumeFocusedInput()) return
        // The Gson round trip makes a deep copy, so the dialog toggles options on formItem.
        // onFormOptionsSelected copies them back into form only when its callback runs.
        formItem = App.getApp().gson.fromJson(App.getApp().gson.toJson(form), ConfigBean.FormListBean::class.java)

        val act = this@AddOrEditClientActivity
        val dialog = MultipleChoiceDialog(this@AddOrEditClientActivity, formItem) {
            onFormOptionsSelected(form, view)
        }
        dialog.toggle(findViewById(R.id.rootLayout))
    }

    fun initSourceViews() {
        sourceId = App.getApp().currentUser.source?.source_id
        // Source "2" makes house number and floor required in the labels and shows the floor row;
        // updateSubmitState applies the matching check.
        if (sourceId == "2") {
            markTabRequired(findViewById<View>(R.id.tv_house_number) as TextView)
            markTabRequired(findViewById<View>(R.id.client_floor_title) as TextView)
            bind.clientInfo.llFloorTitle.visibility = View.VISIBLE
        }
    }

    fun initWaterMask() {
        // The watermark view gets the company text now. The address text follows from location
        // callbacks, and the time from onDateEvent.
        waterMaskView = WaterMaskView(this)
        waterMaskView?.setCompanyText(this)
        NetworkTime.syncTime(this)
    }

    /**
     * Result of a successful addClient. AddClientEvent is posted and RESULT_OK is returned with a
     * MyClientActivity intent.
     */
    override fun onApproved(origin: Any?) {
        updateLoading(LoadingEvent(false))
        EventBus.getDefault().post(AddClientEvent())
        ToastUtils.showToast("添加客户成功")

        val intent = Intent(this, MyClientActivity::class.java)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    /**
     * Requests contacts permission and, once granted, starts request code 1. onActivityResult
     * reads the returned uri as a contact row and routes it by assistType, so callers set
     * assistType first.
     */
    fun requestLocationPermission() {
        PermissionHelper.requestContactsPermission(this, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                ActivityUtils.startForResult(this@AddOrEditClientActivity, 1)
            }
        })
    }

    /**
     * Keeps the bean so fillBasicInfo can read is_allow_unknown_visits, then shows the
     * CheckPhoneDialog whose listener is a ChannelUpdateListener.
     */
    override fun onReceiveSea(bean: ReceiveBean?) {
        updateLoading(LoadingEvent(false))
        receiveBean = bean
        if (bean != null) {
            showCheckPhoneDialog(bean, bean.sea_name)
        }
    }

    /** Hides the keyboard if shown; returns true when an input still holds the focus. */
    fun consumeFocusedInput(): Boolean {
        // Returns false whenever the keyboard is not shown, even if an input has focus; the scan
        // only covers the phone inputs in editTexts.
        if (keyboardShowing) {
            KeyboardUtils.hideKeyboard(this)
            for (et in editTexts) {
                if (et.hasFocus()) {
                    return true
                }
            }
        }
        return false
    }

    /**
     * Shows the server message; onConfirm finishes the screen and onCancel leaves the form open.
     */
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
            override fun onConfirm() {
                this@AddOrEditClientActivity.finish()
            }

            override fun onCancel() {}
        })
        dialog.show()
    }

    override fun onRequestError(t: Throwable) {
        // Clearing the saveText tag changes later decisions in fillBasicInfo and onDetailLoaded,
        // which read that tag.
        bind.saveText.setTag(null)
        updateLoading(LoadingEvent(false))
        handleError(t)
    }

    override fun onReceiveBackup(bean: ReceiveBean?) {
        updateLoading(LoadingEvent(false))
        if (bean != null) {
            // onConfirm closes this screen; onCancel leaves the form open for editing.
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

    /**
     * Offers the region the server suggests. Confirming rebuilds optionsBuffer from the returned
     * ids (for example province 11 and city 1101 with no county or town give "11,1101"), while
     * cancelling keeps the buffer from submitForm. Both choices then continue the same way.
     */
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
                optionsBuffer = StringBuffer()
                if (item.getProvince_id() != null) optionsBuffer?.append(item.getProvince_id())
                if (item.getCity_id() != null) optionsBuffer?.append("," + item.getCity_id())
                if (item.getCounty_id() != null) optionsBuffer?.append("," + item.getCounty_id())
                if (item.getTown_id() != null) optionsBuffer?.append("," + item.getTown_id())

                // With the summary section hidden the client is submitted at once. Otherwise the
                // photos are uploaded first, and onImagesUploaded submits once the URLs are back.
                if (bind.clientInfo.clientSelectMobaiTab.getVisibility() == View.GONE) {
                    submitClient()
                } else {
                    ReceiveApi.uploadImages(mPath, this@AddOrEditClientActivity, bindUntilDestroy<Any>(), this@AddOrEditClientActivity)
                }
            }

            override fun onCancel() {
                if (bind.clientInfo.clientSelectMobaiTab.getVisibility() == View.GONE) {
                    submitClient()
                } else {
                    ReceiveApi.uploadImages(mPath, this@AddOrEditClientActivity, bindUntilDestroy<Any>(), this@AddOrEditClientActivity)
                }
            }
        })
        dialog.show()
    }

    override fun onLocation(bean: BaseEntity<LocationItemBean>) {
        // Response to loadLocation from submitClientInfo: a message means the server suggests a
        // different region, and the user is asked before continuing.
        val data = bean.data
        if (data != null && data.message != null) {
            showRegionSwitchDialog(bean.data)
        } else {
            if (bind.clientInfo.clientSelectMobaiTab.getVisibility() == View.GONE) {
                submitClient()
            } else {
                ReceiveApi.uploadImages(mPath, this, bindUntilDestroy<Any>(), this)
            }
        }
    }

    private val binding: ActivityAddOrEditClientBinding get() = bind
    private var selectedRegion: RegionBean? = null
    private var selectedText: String? = null
    private var selectedSubRegion: RegionBean? = null
    private var checked = false
    private var selectedType: String = "0"

    fun initListener() {
        binding.toolbar.leftIv.setOnClickListener { view -> onBackClick(view) }
        binding.include.clientGetContract.setOnClickListener { view -> onResetClick(view) }
        // Each click target is throttled to one click per 1000 ms, so a quick double tap does not
        // add two rows or open two dialogs.
        ClickThrottle.throttleClicks(binding.include.clientInfoAddPhoneLayout, 1000L) {
            addReservePhoneView(null)
        }
        ClickThrottle.throttleClicks(binding.include.clientInfoAssistContractLayout, 1000L) {
            addAssistContact(null, null)
        }
        ClickThrottle.throttleClicks(binding.include.clientInfoAreaLayout, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            showCitySelector()
        }
        ClickThrottle.throttleClicks(binding.include.clientSelectAddress, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            // The location fix arrives asynchronously, while the map action below starts at once
            // without waiting for it.
            LocationUtils.getLocationInfo(this, { loc: AMapLocation ->
                address = loc.city + loc.district + loc.street + loc.streetNum + loc.aoiName
                waterMaskView?.setAddressText(address)
                latitude = loc.latitude.toFloat()
                longitude = loc.longitude.toFloat()
            })
            OpenAddressMapAction(this)()
        }
        ClickThrottle.throttleClicks(binding.include.clientCustomerTagLayout, 1000L) {
            // The tag is set in fillForm only when the config has a 标签 item, and that is also when
            // this layout becomes visible.
            val bean = binding.include.clientCustomerTagLayout.tag as ConfigBean.FormListBean
            showFormChoiceDialog(binding.include.clientCustomerTagContent, bean)
        }
        ClickThrottle.throttleClicks(binding.include.clientSelectSource, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            // A null or empty list in the config makes the tap do nothing.
            if (!config?.channel_type_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755071), config?.channel_type_list, binding.include.clientSource)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientSelectCharacter, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            if (!config?.client_role_type_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755070), config?.client_role_type_list, binding.include.clientCharacter)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientSelectDecision, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            if (!config?.is_supervisor_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755094), config?.is_supervisor_list, binding.include.clientDecision)
            }
        }
        ClickThrottle.throttleClicks(binding.include.clientSelectIntention, 1000L) {
            if (consumeFocusedInput()) return@throttleClicks
            if (!config?.intention_level_list.isNullOrEmpty()) {
                showSingleChoiceDialog(getString(2131755092), config?.intention_level_list, binding.include.clientIntention)
            }
        }
    }

    override fun init() {
        super.init()
        // The presence of a CLIENT_INFO extra selects edit mode; without it the screen starts in
        // add mode.
        val serializableExtra = intent.getSerializableExtra("CLIENT_INFO")
        // 带入客户信息时为编辑模式，否则为新增
        if (serializableExtra != null) {
            val bean = serializableExtra as ClientInfoBean.BasicInfoBean
            basicInfo = bean
            clientId = bean.client_id
            editPhoneEnabled = bean.isEdit_phone_button
            addMode = false
            binding.toolbar.tvTitle.text = getString(R.string.Edit_client_information_details)
            // Runs before the config has loaded. It puts the stored ids into the view tags, which
            // fillForm later uses to preselect options.
            fillBasicInfo()
            binding.saveText.visibility = View.GONE
            lockFormControls()
        } else {
            addMode = true
            binding.toolbar.tvTitle.text = getString(R.string.Add_client_information_details)
            // Stays disabled until updateSubmitState finds all required fields filled.
            binding.saveText.isEnabled = false
        }
        // The response arrives in onConfig, which stores the config and builds the dynamic form.
        ReceiveApi.loadConfig(this@AddOrEditClientActivity, UserPrefs.getToken(this@AddOrEditClientActivity), this)

        // titleText runs onClearClick, which goes straight to submitForm; saveText runs
        // onClientLevelClick, which submits only after a level is confirmed.
        ClickThrottle.throttleClicksDefault(binding.titleText) { view: View -> onClearClick(view) }
        ClickThrottle.throttleClicksDefault(binding.saveText) { view: View -> onClientLevelClick(view) }
        editTexts.add(binding.include.clientPhone)
        gridLayoutManager = binding.include.clientSelectMobaiRv.getLayoutManager() as GridLayoutManager?
        imagePaths = ArrayList()
        binding.include.clientSelectMobaiRv.setAdapter(
            ImageAdapter(
                imagePaths,
                object : ImageAdapter.PhotoActionListener {
                    override fun onItemClick(position: Int) {
                        showImagePreview(position)
                    }

                    override fun onAddClick() {
                        // After camera and storage permission are granted, ImageCaptureCallback
                        // takes the photo. The result returns under request code 1004.
                        PermissionHelper.requestCameraStoragePermission(this@AddOrEditClientActivity) {
                            ImageCaptureCallback(this@AddOrEditClientActivity).onGranted()
                        }
                    }
                })
        )
        initWaterMask()

        // The first location fix also saves the coordinates to UserPrefs and feeds the watermark
        // address.
        LocationUtils.getLocationInfo(this) { loc ->
            address = loc.city + loc.district + loc.street + loc.streetNum + loc.aoiName
            waterMaskView?.setAddressText(address)
            latitude = loc.latitude.toFloat()
            longitude = loc.longitude.toFloat()
            UserPrefs.saveLocation(this, latitude.toDouble(), longitude.toDouble())
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun hideDialog(refreshEvent: RefreshEvent) {
        // Only RefreshEvents marked isRemove dismiss the phone check dialog.
        if (refreshEvent.isRemove) {
            if (checkPhoneDialog != null) {
                checkPhoneDialog?.dismiss()
            }
        }
    }

    fun addAssistContact(name: String?, phone: String?) {
        val childCount = binding.include.clientInfoAssistContractContainer.getChildCount()
        // At most two assist rows exist; a third tap returns without adding one.
        if (childCount == 2) return
        val assistView = LayoutInflater.from(this@AddOrEditClientActivity).inflate(R.layout.item_add_assist_contact, null)
        val clearBtn = assistView.findViewById<TextView>(R.id.item_assist_clear_btn)
        val nameEt = assistView.findViewById<TextView>(R.id.item_assist_name)
        val phoneEt = assistView.findViewById<TextView>(R.id.item_assist_number)
        val nameTitle: TextView = assistView.findViewById(R.id.assist_contract_title_name)
        markFieldRequired(nameTitle)
        val phoneTitle: TextView = assistView.findViewById(R.id.assist_contract_title_phone)
        markFieldRequired(phoneTitle)
        // The row is prefilled only when both name and phone are non-empty; otherwise it starts
        // empty.
        if (!StringUtils.isEmpty(name) && !StringUtils.isEmpty(phone)) {
            nameEt.text = name
            phoneEt.text = phone
        }
        // The tag is taken before addView, so the first row gets 3 and the second 4, which matches
        // assistType minus 3 in onActivityResult.
        clearBtn.tag = binding.include.clientInfoAssistContractContainer.getChildCount() + 3
        clearBtn.setOnClickListener { view -> onTabClick(view) }

        binding.include.clientInfoAssistContractContainer.addView(assistView)
        // At two rows the label shows the limit and the alpha overlay is made visible.
        if (binding.include.clientInfoAssistContractContainer.getChildCount() == 2) {
            binding.include.clientInfoAssistContract.setText("添加辅助联系人（最多2个）")
            binding.include.clientInfoAssistAlpha.setVisibility(View.VISIBLE)
        }
    }

    override fun onConfig(configBean: ConfigBean) {
        config = configBean
        fillForm()
    }




    /**
     * Region ids joined by commas, for example "11,1101,110101"; built in submitForm and possibly
     * rebuilt in showRegionSwitchDialog.
     */
    var optionsBuffer: StringBuffer? = null
    /**
     * JSON array from buildSecondaryContactsJson, passed unchanged to addClient or editClient.
     */
    var assistContactInfo: String? = null



    /**
     * Validation runs in this order: main phone, backup phones, assist contacts, address text,
     * region, then the summary section. The first failure shows a toast and stops. On success it
     * fills extraJsonArray, address and assistContactInfo, then starts submitClientInfo.
     */
    fun submitForm() {
        when {
            // The stored client_mobile is passed along, so StringUtils decides how an unchanged
            // existing number is treated.
            !StringUtils.matchesPattern(
                bind.clientInfo.clientPhone.text.toString().trim(),
                basicInfo?.client_mobile
            ) -> {
                ToastUtils.showToast("电话格式不正确，请检查")
                return
            }
        }

        var backupMobile1 = ""
        if (bind.clientInfo.clientInfoAddPhoneContainer.childCount > 0) {
            backupMobile1 = bind.clientInfo.clientInfoAddPhoneContainer.getChildAt(0)
                .findViewById<EditText>(R.id.reserve_phone_edit).text.toString().trim()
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
                    // A backup number may not equal the main phone once both are trimmed.
                    backupMobile1 == bind.clientInfo.clientPhone.text.toString().trim() -> {
                        ToastUtils.showToast("第一个备用电话不可与客户电话重复")
                        return
                    }
                }
            }
        }
        var backupMobile2 = ""
        if (bind.clientInfo.clientInfoAddPhoneContainer.childCount > 1) {
            backupMobile2 = bind.clientInfo.clientInfoAddPhoneContainer.getChildAt(1)
                .findViewById<EditText>(R.id.reserve_phone_edit).text.toString().trim()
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
                    backupMobile2 == bind.clientInfo.clientPhone.text.toString().trim() -> {
                        ToastUtils.showToast("第二个备用电话不可与客户电话重复")
                        return
                    }
                }
            }
        }
        when {
            // Two non-empty backups may not be equal.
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
        if (bind.clientInfo.clientInfoAssistContractContainer.childCount > 0) {
            secondaryContact1 = bind.clientInfo.clientInfoAssistContractContainer.getChildAt(0)
                .findViewById<EditText>(R.id.item_assist_name).text.toString().trim()
            secondaryPhone1 = bind.clientInfo.clientInfoAssistContractContainer.getChildAt(0)
                .findViewById<EditText>(R.id.item_assist_number).text.toString().trim()

            val isEmptyContact1 = secondaryContact1.isEmpty()
            val isEmptyPhone1 = secondaryPhone1.isEmpty()

            // A contact row fails when anything is filled in and either the name is empty or the
            // phone does not match. An empty row passes; a name with a valid phone passes; a phone
            // without a name fails.
            val shouldReturnForPhone1 =
                !isEmptyContact1 || !isEmptyPhone1  // 如果不全为空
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
        if (bind.clientInfo.clientInfoAssistContractContainer.childCount > 1) {
            secondaryContact2 = bind.clientInfo.clientInfoAssistContractContainer.getChildAt(1)
                .findViewById<EditText>(R.id.item_assist_name).text.toString().trim()
            secondaryPhone2 = bind.clientInfo.clientInfoAssistContractContainer.getChildAt(1)
                .findViewById<EditText>(R.id.item_assist_number).text.toString().trim()

            val isEmptyContact2 = secondaryContact2.isEmpty()
            val isEmptyPhone2 = secondaryPhone2.isEmpty()

            val shouldReturnForPhone2 =
                !isEmptyContact2 || !isEmptyPhone2  // 如果不全为空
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

        // The detail address text is checked with StringUtils.isValidAddress before the region
        // checks.
        if (!StringUtils.isValidAddress(bind.clientInfo.clientAddress.text.toString().trim())) {
            ToastUtils.showToast(resources.getString(R.string.address_error_desc))
            return
        }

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

        // County and town are optional; province and city are required, and a missing one stops
        // with the toast above.
        if (null != county) {
            optionsBuffer?.append("," + county?.region_id)
        }
        if (null != town) {
            optionsBuffer?.append("," + town?.region_id)
        }

        // A visible summary section needs at least 10 characters and at least 3 photos. The text
        // and the local paths as JSON are kept in tags for submitClient.
        if (bind.clientInfo.clientSelectMobaiTab.visibility == View.VISIBLE) {
            if (bind.clientInfo.clientSelectMobaiEdit.text.length < 10) {
                ToastUtils.showToast("陌拜总结字数不能少于10字符")
                return
            }
            if (mPath.size < 3) {
                ToastUtils.showToast("请拍摄至少3张现场照片")
                return
            }
            bind.clientInfo.clientSelectMobaiEdit.tag = bind.clientInfo.clientSelectMobaiEdit.text
            bind.clientInfo.clientSelectMobaiRv.tag = App.getApp().gson.toJson(mPath)
        } else {
            // Empty tags keep submitClient sending empty strings when the section is hidden.
            bind.clientInfo.clientSelectMobaiEdit.tag = ""
            bind.clientInfo.clientSelectMobaiRv.tag = ""
        }


        extraJsonArray = JSONArray()
        var obj: JSONObject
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
                        if (bean.title == "备注") {
                            inputStr = bind.clientInfo.clientInfoNote.text.toString().trim()
                        } else {
                            for (index in 0 until bind.clientInfo.clientInfoConfigContainer.childCount) {
                                val et = bind.clientInfo.clientInfoConfigContainer.getChildAt(index)
                                    .findViewById<EditText>(R.id.form_edit_text)
                                // The tag on each form_edit_text is its FormListBean from
                                // fillForm, so rows are matched to the config by title.
                                val editTag = et.tag as ConfigBean.FormListBean
                                if (editTag.title == bean.title) {
                                    inputStr = et.text.toString().trim()
                                    break
                                }
                            }
                        }
                        // Length limits apply when the item is required or has text; an empty
                        // optional item skips the check.
                        if ("1" == isRequired || !TextUtils.isEmpty(inputStr)) {
                            if (!checkWordLimit(inputStr, bean)) {
                                return
                            }
                        }
                    } else {
                        // 是否选中
                        if (bean.title != "标签") {
                            // The selected ids are joined with commas and the trailing one is cut,
                            // for example options 3 and 7 give "3,7".
                            val stringBuffer = StringBuffer()
                            for (option: ConfigBean.FormListBean.OptionsBean in bean.options) {
                                if (option.isSelected) {
                                    stringBuffer.append(option.id).append(",")
                                }
                            }
                            val idStr: String = stringBuffer.toString()
                            if (!TextUtils.isEmpty(idStr.trim())) {
                                inputStr = stringBuffer.substring(0, idStr.length - 1)
                            }
                        } else {
                            val selectedIds = mutableListOf<String>()

                            // 遍历options列表
                            for (i in bean.options.indices) {
                                if (bean.options[i].isSelected) {
                                    selectedIds.add(bean.options[i].id)
                                }
                            }

                            // Tag ids are stored as a JSON array in the tag content's tag, for
                            // example ["3","7"]. inputStr stays empty, so the tag item never
                            // enters extraJsonArray.
                            if (selectedIds.isNotEmpty()) {
                                bind.clientInfo.clientCustomerTagContent.tag = App.getApp().gson.toJson(selectedIds)
                            } else {
                                bind.clientInfo.clientCustomerTagContent.tag = null
                            }
                        }

                    }
                    "form_id=${bean.id},data=$inputStr"
                    // Items with no data are left out of the array.
                    if ("" != inputStr) {
                        obj.put("data", inputStr)
                        extraJsonArray?.put(obj)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // The two backup numbers are turned into a two-element JSON array and stored in address.
        buildContactJson(backupMobile1, backupMobile2)
        assistContactInfo = buildSecondaryContactsJson(
            secondaryContact1,
            secondaryPhone1,
            secondaryContact2,
            secondaryPhone2
        )

        "后台配置项数据：$extraJsonArray"
        // Continues with the region lookup; the actual add or edit call happens later, in
        // submitClient.
        submitClientInfo()
    }










    /**
     * 是否是新增客户
     */
    /**
     * 是否是添加电话号码类型
     */


    override fun onUploadError(throwable: Throwable) {
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    fun showCheckPhoneDialog(mReceiveBean: ReceiveBean, phone: String?) {

        // The phone argument here is the sea_name from the bean, as passed by onReceiveSea.
        checkPhoneDialog = CheckPhoneDialog(this, mReceiveBean, phone, getString(R.string.transfer_to_me), getString(R.string.check_cancel), ChannelUpdateListener(mReceiveBean, this) )


        if (checkPhoneDialog != null) {
            checkPhoneDialog!!.show(supportFragmentManager, "1")
        }

    }

    fun addReservePhoneView(phone: String?) {
        // At most two reserve rows; the label and the overlay change once the second row is added.
        if (bind.include.clientInfoAddPhoneContainer.childCount == 2) {
            return
        }
        val view = LayoutInflater.from(this@AddOrEditClientActivity).inflate(R.layout.layout_add_reserve_phone, null)
        val deleteTv = view.findViewById<TextView>(R.id.delete_tv)
        val reservePhoneEdit = view.findViewById<EditText>(R.id.reserve_phone_edit)
        val reservePhoneTitle = view.findViewById<View>(R.id.reserve_phone_title)
        markFieldRequired(reservePhoneTitle as TextView)
        //保存改edittext
        editTexts.add(reservePhoneEdit)

        if (!StringUtils.isEmpty(phone)) {
            reservePhoneEdit.setText(phone)
            // A prefilled number can only be edited or removed when editPhoneEnabled allows it.
            reservePhoneEdit.isFocusable = editPhoneEnabled
            deleteTv.isEnabled = editPhoneEnabled
            deleteTv.visibility = if (editPhoneEnabled) View.VISIBLE else View.GONE
        }
        reservePhoneEdit.addTextChangedListener(EmptyTextWatcher())
        reservePhoneEdit.onFocusChangeListener =
            View.OnFocusChangeListener {
                    v, hasFocus -> onEditFocusChanged(reservePhoneEdit, v, hasFocus)
            }
        // The tag is childCount + 1 taken before addView, so 1 or 2; onTagClick copies it to
        // assistType for the contact pick.
        deleteTv.tag = bind.include.clientInfoAddPhoneContainer.childCount + 1
        deleteTv.setOnClickListener { v -> onTagClick(v) }
        bind.include.clientInfoAddPhoneContainer.addView(view)
        if (bind.include.clientInfoAddPhoneContainer.childCount == 2) {
            bind.include.clientInfoAddPhone.text =
                "添加备用电话（最多2个）"
            bind.include.clientInfoAddPhoneAlpha.visibility = View.VISIBLE
        }
    }

    fun setTextAndSelectEnd(value: String?, editText: EditText) {
        // A null value clears the field without moving the focus; otherwise the cursor is placed
        // after the last character.
        editText.setText(value)
        if (value != null) {
            editText.requestFocus()
            editText.setSelection(value.length)
        }
    }

    fun submitClient() {
        // Adds a new client only in add mode with no loaded basicInfo. A screen whose basicInfo
        // was filled by onDetailLoaded edits instead, even though addMode is still true.
        if (addMode && basicInfo == null) {
            val userToken = UserPrefs.getToken(this)

            val clientName = bind.include.clientName.text.toString().trim()
            val phone = bind.include.clientPhone.text.toString().trim()
            // optionsBuffer is set by submitForm or showRegionSwitchDialog before this point.
            val options = optionsBuffer.toString().trim()
            val address = address
            val longitude = longitude
            val latitude = latitude
            // Each local reads the view on its right, and ReceiveApi takes them by position, so
            // the order of the arguments below decides which server field each view fills.
            val email = bind.include.clientAddress.text.toString().trim()
            val remark = bind.include.clientHouseNumber.text.toString().trim()
            val assistPhoneArr = bind.include.clientFloor.text.toString()
            val assistContactInfo = assistContactInfo
            val checkedValue = checkedValue
            val extraJsonArray = extraJsonArray.toString()
            val clientType= getViewTagText( bind.include.clientAccountLevel)
            // With no selected tags the server gets "[]".
            val clientTags = if (bind.include.clientCustomerTagContent.tag != null) bind.include.clientCustomerTagContent.tag!!.toString() else "[]"
            val nickName= bind.include.clientInfoNote.text.toString()
            val age= bind.include.clientWechatName.text.toString()
            val monthlyIncome= bind.include.clientCompanyName.text.toString()
            // A null tag gives the text "null" through Kotlin's toString on a nullable value.
            val gender= bind.include.clientSource.tag.toString()
            val clientLevel= bind.include.clientCharacter.tag.toString()
            val clientIndustry1= bind.include.clientDecision.tag.toString()
            val clientOrigin= bind.include.clientIntention.tag.toString()
            val useTarget= bind.include.clientSelectMobaiEdit.tag.toString()
            val ranks= bind.include.clientSelectMobaiRv.tag.toString()


            ReceiveApi.addClient(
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

            // clientId can still be null or "0" after a claim flow, so it falls back to the loaded
            // basicInfo.
            if (clientId == null || clientId == "0") {
                clientId = basicInfo?.client_id
            }

            val id = clientId
            val userToken = UserPrefs.getToken(this)

            val clientName = bind.include.clientName.text.toString().trim()
            val phone = bind.include.clientPhone.text.toString().trim()
            val options = optionsBuffer.toString().trim()
            val address = address
            val longitude = longitude
            val latitude = latitude
            val email = bind.include.clientAddress.text.toString().trim()
            val remark = bind.include.clientHouseNumber.text.toString().trim()
            val assistPhoneArr = bind.include.clientFloor.text.toString()
            val assistContactInfo = assistContactInfo
            val checkedValue = checkedValue
            val extraJsonArray = extraJsonArray.toString()
            val clientType = getViewTagText(bind.include.clientAccountLevel)
            val clientTags = if (bind.include.clientCustomerTagContent.tag != null) bind.include.clientCustomerTagContent.tag!!.toString() else "[]"
            val nickName= bind.include.clientInfoNote.text.toString()
            val age= bind.include.clientWechatName.text.toString()
            val monthlyIncome= bind.include.clientCompanyName.text.toString()
            val gender= bind.include.clientSource.tag.toString()
            val clientLevel= bind.include.clientCharacter.tag.toString()
            val clientIndustry1= bind.include.clientDecision.tag.toString()
            val clientOrigin= bind.include.clientIntention.tag.toString()
            val useTarget= bind.include.clientSelectMobaiEdit.tag.toString()
            val ranks= bind.include.clientSelectMobaiRv.tag.toString()

            ReceiveApi.editClient(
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
        // Values of six characters or fewer are ignored, so no check runs while typing a short
        // number.
        if (TextUtils.isEmpty(phone) || phone!!.length <= 6) {
            return
        }
        // A masked number, one containing "****", is skipped.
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
            val clientId = if (basicInfo != null) basicInfo.client_id else "0"
            ReceiveApi.checkPhone(this, UserPrefs.getToken(this), phone, clientId, this)
        } else {
            val clientId = clientId
            if (changed)
            // 只检查新输入的手机号码
                ReceiveApi.checkPhone(this, UserPrefs.getToken(this), phone, clientId, this)
            changed = true
        }
    }

    /**
     * Builds the region text from the four region fields. Province "A" with city "A" and county
     * "C" shows "A C"; province "A" with city "B" shows "A B".
     */
    fun updateRegionText() {
        val stringBuffer = StringBuffer()
        if (province != null) {
            stringBuffer.append(province!!.region_name)
        }
        if (city != null) {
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
        bind.include.clientInfoCity.setText(stringBuffer.toString())
    }










    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Removing the window background drawable means the content view draws everything behind
        // the form.
        window.setBackgroundDrawable(null)

        bind = ActivityAddOrEditClientBinding.inflate(layoutInflater)

        setContentView(bind.root)

        // onCreate runs these steps in order: required markers, then sourceId (which initListeners
        // reads), then listeners and textWatcher, then init, which loads the data.
        markRequiredFields()

        initSourceViews()

        initListeners()

        init()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // Request code 1 is the contact pick from requestLocationPermission.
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
                        // When the cursor has several rows, the values from the last row are kept.
                        while (moveToNext()) {
                            contactsName = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME))
                            phone = getString(getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)) ?: null
                            phone?.let {
                                // Strips the country prefix and formatting, for example "+86
                                // 138-0000 0000" becomes "13800000000".
                                phone = phone!!.replace("+86", "")
                                    .replace("-", "")
                                    .replace("(", "")
                                    .replace(")", "")
                                    .replace(" ", "")
                            }
                        }
                    }
                    cursor?.apply { close() }
                    // The target follows assistType. Types 1 and 2 use reserve row assistType - 1,
                    // and the remaining types use assist row assistType - 3, where the name is
                    // filled as well.
                    when (assistType) {
                        0 -> {
                            setTextAndSelectEnd(phone, bind.include.clientPhone)
                        }
                        1, 2 -> {
                            val container = bind.include.clientInfoAddPhoneContainer
                            val child = container.getChildAt(assistType - 1)
                            setTextAndSelectEnd(phone, child.findViewById(R.id.reserve_phone_edit))
                        }
                        else -> {
                            val container = bind.include.clientInfoAssistContractContainer
                            val child = container.getChildAt(assistType - 3)
                            child.findViewById<EditText>(R.id.item_assist_name).setText(contactsName)
                            setTextAndSelectEnd(phone, child.findViewById(R.id.item_assist_number))
                        }
                    }
                }
            }
            // Request code 1004 is the camera result. The file from avatarFile is compressed,
            // watermarked and saved on the io scheduler, then added on the main thread.
            requestCode == 1004 && resultCode == Activity.RESULT_OK -> {
                avatarFile?.let {
                    EventBus.getDefault().post(LoadingEvent(true))

                    Observable.just(it)
                        .compose(this.bindUntilDestroy<File>())
                        .observeOn(Schedulers.io())
                        .flatMap { file -> compressFile(file) }
                        .flatMap { file -> addWatermark(file) }
                        .flatMap { mBitmap -> bitmapObservable(mBitmap) }
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(object : Subscriber<File>() {
                            override fun onCompleted() {
                                EventBus.getDefault().post(LoadingEvent(false))
                            }

                            // On failure no path is added, and the loading state is turned off.
                            override fun onError(e: Throwable) {
                                ToastUtils.showToast("拍照失败，请重新拍照")
                                EventBus.getDefault().post(LoadingEvent(false))
                            }

                            override fun onNext(t: File) {
                                mPath.add(t.absolutePath)
                                bind.include.clientSelectMobaiRv.adapter?.notifyDataSetChanged()
                                // A new photo can change required-field checks, so the button
                                // state is recomputed.
                                updateSubmitState()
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
        // The located address replaces the detail address text, and the coordinates replace the
        // stored ones.
        bind.include.clientAddress.text = event.address
        latitude = event.latitude.toFloat()
        longitude = event.longitude.toFloat()
        city?.let {
            if (it.region_id != event.item.city_id)
                citySelectorDialog?.clearProvinces()
        }
        // All four region levels are replaced together from the located item, so they stay
        // consistent with each other. A place with no county or town leaves that level empty.
        province = RegionBean(event.item.province_id, event.item.province)
        city = RegionBean(event.item.city_id, event.item.city)
        county = event.item.county_id?.let { RegionBean(it, event.item.county) }
        town = event.item.town_id?.let { RegionBean(it, event.item.town) }
        updateRegionText()
    }

    override fun onLocationError(throwable: Throwable) {
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    fun submitClientInfo() {
        // Sends the detail address, house number and the names of whichever region levels are set;
        // the reply arrives in onLocation.
        val map = HashMap<String, String>()
        val token = UserPrefs.getToken(App.getApp())
        map["token"] = token
        map["address"] = bind.include.clientAddress.text.toString().trim()
        map["client_house_number"] = bind.include.clientHouseNumber.text.toString().trim()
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
        EventBus.getDefault().post(LoadingEvent(true))
        ReceiveApi.loadLocation(this, map, this)
    }

    fun setViewText(value: String?, view: TextView) {
        view.text = value
    }

    override fun onDetailLoaded(baseEntity: BaseEntity<ResultDetailBean>) {
        // A client id of "0" closes the detail screen and this one. Otherwise the returned basic
        // info is loaded into the form and the screen switches to read-only detail mode.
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
                // Controls are locked only when saveText carries a tag other than "1"; the save
                // button is hidden either way.
                if (saveText.tag != null && saveText.tag != "1")
                    lockFormControls()
                saveText.visibility = View.GONE
                toolbar.tvTitle.text = getString(R.string.office_client_info_text)
            }
        }
        ToastUtils.showToast("领取成功")
    }


    // 视图绑定

    // 地址信息

    // 基础信息
    //编辑情况手机号是否可以编辑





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
        // The four text fields and the four selection texts must all be non-empty, or both buttons
        // are disabled.
        val mobile = bind.include.clientPhone.text.toString().trim()
        val address = bind.include.clientInfoCity.text.toString().trim()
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
            if(sourceId=="2"){
                // Source "2" also needs a floor and a house number, and the floor may not be "0";
                // for example floor "0" with house "12" disables the buttons.
                val mounts=bind.include.clientFloor.text.toString().trim()
                val time=bind.include.clientHouseNumber.text.toString().trim()
                if (!(mounts.isNotEmpty() && time.isNotEmpty() && mounts != "0")){
                    bind.titleText.isEnabled = false
                    bind.saveText.isEnabled = false
                    return
                }
            }
            // 检查配置表单字段
            if (bind.include.clientCustomerTagLayout.visibility == View.VISIBLE) {
                val formConfig = bind.include.clientCustomerTagLayout.tag as ConfigBean.FormListBean
                if (formConfig.is_required == "1") {
                    val value = bind.include.clientCustomerTagContent.text.toString().trim()
                    if (value.isEmpty()) {
                        bind.titleText.isEnabled = false
                        bind.saveText.isEnabled = false
                        return
                    }
                }
            }

            if (bind.include.clientInfoNoteLayout.visibility == View.VISIBLE){
                val formConfig = bind.include.clientInfoNoteLayout.tag as ConfigBean.FormListBean
                if (formConfig.is_required == "1") {
                    val value = bind.include.clientInfoNote.text.toString().trim()
                    if (value.isEmpty()) {
                        bind.titleText.isEnabled = false
                        bind.saveText.isEnabled = false
                        return
                    }
                }
            }
            if (bind.include.clientInfoConfigContainer.childCount > 0) {
                val count = bind.include.clientInfoConfigContainer.childCount
                if (count > 0) {
                    for (i in 0 until count) {
                        val tf = bind.include.clientInfoConfigContainer.getChildAt(i)
                            .findViewById<EditText>(R.id.form_edit_text)
                        // Each row's form_edit_text carries its own config in its tag. The first empty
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
            // Reached only when every check above passes.
            bind.saveText.isEnabled = true
        } else {
            // 任一条件不满足，禁用按钮
            bind.titleText.isEnabled = false
            bind.saveText.isEnabled = false
        }

    }





    /**
     * Each preview image gets the screen bounds of its grid cell. Cells that are not laid out keep
     * an empty Rect.
     */
    fun showImagePreview(focusIndex: Int) {
        val infos = mutableListOf<ImageInfo>()
        (0 until imagePaths.size).forEach { p ->
            val imageUrl = imagePaths[p]
            val imageInfo = ImageInfo(imageUrl)
            // findViewByPosition returns null for cells that are off screen, so those images open
            // from empty bounds.
            val view = gridLayoutManager?.findViewByPosition(p)
            val bounds = Rect()
            if (view != null) {
                val imageView = view.findViewById<ImageView>(R.id.image)
                imageView.getGlobalVisibleRect(bounds)
            }
            imageInfo.setBounds(bounds)
            infos.add(imageInfo)
        }
        val previewBuilder = GPreviewBuilder.from(this)
        previewBuilder.setData(infos)
        previewBuilder.setCurrentIndex(focusIndex)
        previewBuilder.setSingleFling(false)
        previewBuilder.setType(GPreviewBuilder.IndicatorType.Dot)
        previewBuilder.start()
    }

    fun fillBasicInfo() {
        // Without basicInfo nothing is filled.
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
                // The summary section is shown only for the channel that matches the
                // refer_to_friend string, when saveText has a tag that is not the Int 1 and
                // receiveBean allows unknown visits.
                val isOld = binding.saveText.tag == 1
                if (binding.saveText.tag != null && !isOld && receiveBean != null) {
                    if (receiveBean!!.is_allow_unknown_visits == 1) {
                        binding.include.clientSelectMobaiTab.visibility = View.VISIBLE
                    }
                }
            }
            editPhoneEnabled = info.isEdit_phone_button
            // This flag also decides whether the phone field is enabled, whether contact picking
            // is offered and whether the reserve rows below are editable.
            binding.include.clientPhone.isEnabled = editPhoneEnabled
            binding.include.clientGetContract.visibility = if (editPhoneEnabled) View.VISIBLE else View.GONE

            setViewTag(binding.include.clientSource, info.channel_type)
            setViewTag(binding.include.clientCharacter, info.client_role_type)
            setViewTag(binding.include.clientDecision, info.is_supervisor)
            setViewTag(binding.include.clientIntention, info.intention_level)
            setViewTag(binding.include.clientCustomerTagContent, info.client_label_id)

            clientId = basicInfo?.client_id
        }

        // Member type "2" shows the account level. When the level is editable, taps on its row
        // open the level dialog with isTop false, so picking a level does not submit.
        if (info.member_type == "2"){
            bind.include.clientAccountLevel.text = info.client_level_name
            bind.include.clientAccountLevel.tag = info.client_level
            bind.include.accountLevelView.visibility = View.VISIBLE
            if(info.can_edit_level==1){
                bind.include.clientAccountImg.visibility= View.VISIBLE
                ClickThrottle.throttleClicks(bind.include.clientAccountLevelLayout, 1000L){
                    if (consumeFocusedInput()) {
                        return@throttleClicks
                    }
                    showSingleChoiceSureDialog(getString(R.string.client_level),config?.client_level,
                        bind.include.clientAccountLevel,false)
                }
            }else{
                bind.include.clientAccountImg.visibility= View.GONE

            }
        }

        //备用号码
        var backupMobileCount = 0
        // Rows are refilled up to the larger of the server count and the rows already shown. For
        // example, 2 stored numbers with 1 existing row refill row 0 and add row 1.
        if (!info.backup_mobile.isNullOrEmpty()) {
            backupMobileCount = info.backup_mobile.size
        }
        if (binding.include.clientInfoAddPhoneContainer.childCount > 0) {
            if (backupMobileCount < binding.include.clientInfoAddPhoneContainer.childCount) { //相等则以编辑后的为准
                backupMobileCount = binding.include.clientInfoAddPhoneContainer.childCount
            }
        }
        (0 until backupMobileCount).forEach { bm ->

            if (binding.include.clientInfoAddPhoneContainer.getChildAt(bm) != null) {
                val layoutView = binding.include.clientInfoAddPhoneContainer.getChildAt(bm)
                val etPhone = layoutView.findViewById<EditText>(R.id.reserve_phone_edit)
                if (info.backup_mobile != null && info.backup_mobile.size > bm) {
                    etPhone.setText(info.backup_mobile[bm])
                }
                layoutView.isEnabled = editPhoneEnabled
                etPhone.isEnabled = editPhoneEnabled
                layoutView.findViewById<TextView>(R.id.delete_tv).isEnabled = editPhoneEnabled
            } else {
                addReservePhoneView(info.backup_mobile[bm])
            }
        }

        //其他联系人
        var secondaryCount = 0
        if (!info.secondary_contact.isNullOrEmpty()) {
            secondaryCount = info.secondary_contact.size
        }
        // Assist contacts use the same reuse-or-add rule as the backup numbers.
        if ( binding.include.clientInfoAssistContractContainer.childCount > 0) {
            if (secondaryCount < binding.include.clientInfoAssistContractContainer.childCount) {  //相等则以编辑后的为准
                secondaryCount = binding.include.clientInfoAssistContractContainer.childCount
            }
        }

        (0 until secondaryCount).forEach { sc ->

            if ( binding.include.clientInfoAssistContractContainer.getChildAt(sc) != null) {  //有复用的view
                val layoutView = binding.include.clientInfoAssistContractContainer.getChildAt(sc)
                val etContactName = layoutView.findViewById<EditText>(R.id.item_assist_name)
                val etPhone = layoutView.findViewById<EditText>(R.id.item_assist_number)
                if (info.secondary_contact != null && info.secondary_contact.size > sc) {
                    val item = info.secondary_contact[sc]
                    etContactName.setText(item.name)
                    etPhone.setText(item.phone)
                }
                etPhone.isEnabled = editPhoneEnabled
                layoutView.findViewById<EditText>(R.id.item_assist_name).isEnabled = editPhoneEnabled
            } else {  //需要新增的view
                val item = info.secondary_contact[sc]
                addAssistContact(item.name, item.phone)
            }
        }

        //地址
        if (!StringUtils.isEmpty(info.client_area)) { //有客户区域
            // client_area holds comma-separated ids by level, for example "11,1101" sets province
            // and city only; the shown text comes from client_area_text.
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
            binding.include.clientInfoCity.text = info.client_area_text
        }
        // The switch is checked unless the stored value is "0" or "否".
        binding.include.clientDoNotDisturb.isChecked = (info.do_not_disturb != "0" && info.do_not_disturb != "否")

        // Stored coordinates are used only while no location fix has set latitude yet.
        val isZero = latitude == 0.0F
        if (isZero && info.latitude > 0.0f) {
            latitude = info.latitude
            longitude = info.longitude
        }
        // Rebuilds the dynamic rows with the loaded values; this returns early until the config
        // has arrived.
        fillForm()
    }

     fun buildContactJson(contactName:String?,phoneStr:String?){
         // Always a two-element array, with empty strings for missing values; for example ("a",
         // null) gives ["a",""].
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

    fun applyMaxWordLimit(item: ConfigBean.FormListBean) {
        // Only an existing LengthFilter is replaced with max_word; other filters are kept, and
        // with no length filter present no limit is added.
        val editText = binding.include.clientInfoNote
        val filters = editText.filters
        val inputFilters = Array(filters.size) { filters[it] }
        for ((f, filter) in filters.withIndex()) {
            if (filter is InputFilter.LengthFilter) {
                inputFilters[f] = InputFilter.LengthFilter(item.max_word)
            } else {
                inputFilters[f] = filter
            }
        }
        editText.filters = inputFilters
    }



    //————————————————————————————————————————————————————————————————————————
    // 图片上传完成后的回调
    //————————————————————————————————————————————————————————————————————————
    override fun onImagesUploaded(list: List<ImageUpBean>) {
        if (list.isNotEmpty()) {
            // The count of returned URLs must equal the local photo count, or the submit stops
            // with a toast.
            if (list.size != imagePaths.size) {
                showToast("图片上传数量不对")
                return
            }
            val imagePaths = mutableListOf<String>()
            list.forEach {
                imagePaths.add(it.img_url)
            }
            // The uploaded URLs replace the local paths that submitForm stored in this tag, and
            // submitClient sends them.
            binding.include.clientSelectMobaiRv.tag = App.getApp().gson.toJson(imagePaths)
            submitClient()
        } else {
            showToast("图片上传出了问题")
        }
    }

    fun lockFormControls() {
        // Locks the channel selection: its row is disabled, its text is greyed and its arrow is
        // hidden.
        binding.include.clientSelectSource.isEnabled = false
        binding.include.clientSource.setTextColor( IntentUtils.getColor( R.color.text_second) )
        binding.include.clientSourceImg.visibility = View.GONE
    }




    /**
     * 基本信息
     */

    /**
     * 检查字数限制
     *
     * @param text    标签内文本
     * @param bean    标签配置
     */
    private fun checkWordLimit(text: String, bean: ConfigBean.FormListBean): Boolean {
        // A max_word below 1 means no limit. Otherwise the length must lie within min..max; for
        // example min 2 and max 5 reject a 6-character text and show "…字数限制为2至5位".
        if (bean.max_word < 1) {
            return true
        }
        if (text.length in bean.min_word..bean.max_word) {
            return true
        }
        val prompt : String
        if (bean.min_word == bean.max_word) {
            prompt = bean.title + "字数限制为" + bean.min_word + "位"
        } else {
            prompt = bean.title + "字数限制为" + bean.min_word + "至" + bean.max_word + "位"
        }
        ToastUtils.showToast(prompt)
        return false
    }

    override fun onError(throwable: Throwable) {
        updateLoading(LoadingEvent(false))
        handleError(throwable)
    }

    override fun onResultLoaded(baseEntity: BaseEntity<ResultDetailBean>) {

    }

    override fun onEmptySuccess(e: Any?) {

    }

    private fun getBackupMobile(index: Int): String {
        // Returns the stored backup number at index, or an empty string when there is none.
        val backupMobile = basicInfo?.backup_mobile

        if (!backupMobile.isNullOrEmpty() && backupMobile.size > index) {
            return backupMobile[index]
        }

        return ""
    }

    /**
     * 设置tab必填
     */

    private fun markTabRequired(textView: TextView) {
        // Puts a coloured asterisk in front of the current text and renders it as HTML; API 24 and
        // later use FROM_HTML_MODE_LEGACY.
        val tabName = textView.text
        val tabString = "<font color='#1467FF'>*</font>$tabName"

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
        // Same as markTabRequired but with a white asterisk; fillForm strips it again for required
        // rows.
        val tabName = textView.text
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
        // The house number gets the white marker only when the user has a source whose id is not
        // "2"; source "2" marks it required in initSourceViews.
        if (App.getApp().currentUser.source != null && "2" != App.getApp().currentUser.source.source_id) {
            markFieldRequired(bind.include.tvHouseNumber)
        }
        markFieldRequired(bind.include.clientDisturbNameTab)
        markFieldRequired(bind.include.clientCustomerTag)
    }

    private fun getSecondaryPhone(index:Int): String {
        // getOrNull returns an empty string for a missing index instead of throwing.
        val list = basicInfo?.secondary_contact
        return list?.getOrNull(index)?.phone ?: ""
    }

    private fun setRemarkHint(textView: TextView, wordMin:Int, wordMax:Int, isRequired:Boolean) {
        // For example min 0 and max 200 give the label "备注(备注字数限制为0至200位)", with a leading
        // coloured asterisk when the note is required.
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
        // A null tag gives an empty string, unlike the tag.toString() calls in submitClient.
        return textView.tag?.toString() ?: ""
    }


    /**
     * 显示省市区选择弹窗
     */
    private fun showCitySelector() {
        // The selector is created once and reused, so it keeps the previous pick between openings;
        // its result goes to onRegionSelected.
        if (citySelectorDialog == null) {
            citySelectorDialog = CitySelectorDialog(this) { province, city, county, town ->
                onRegionSelected(province, city, county, town)
            }
        }
        citySelectorDialog?.toggle(findViewById(R.id.btn_simple_parent))
    }

}
