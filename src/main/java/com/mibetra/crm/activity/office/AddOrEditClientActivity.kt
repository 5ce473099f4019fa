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
import app.common.core.widget.watermark.WatermarkUtils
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
import k.d_2
import org.json.JSONArray
import java.io.File
import java.util.ArrayList

class AddOrEditClientActivity : BaseActivity(), ReceiveApi.ReceiveCallback, ResultDetail.DetailCallback {
    private lateinit var bind: ActivityAddOrEditClientBinding
    private var checkPhoneDialog: CheckPhoneDialog? = null
    private var citySelectorDialog: CitySelectorDialog? = null
    private var waterMaskView: WaterMaskView? = null
    private var avatarPath: String ?= null
    private var avatarFile: File? = null
    private var province: RegionBean? = null
    private var city: RegionBean? = null
    private var county: RegionBean? = null
    private var town: RegionBean? = null
    private var clientType: String? = null
    private var inputValue: String? = null
    private var photoName: String? = null
    private var imagePaths: List<String>? = null
    private var editPhoneEnabled = false
    private var inputFocusCheckEnabled = false
    private var changed = false
    private var addMode = true
    private var basicInfo: ClientInfoBean.BasicInfoBean? = null
    private var clientId: String? = null
    private var config: ConfigBean? = null
    private var assistType = 0
    private var checkedValue = "0" // 0: unchecked, 1: checked
    private var latitude = 0f
    private var longitude = 0f
    private var textBuffer: StringBuffer? = null

    private var gridLayoutManager: GridLayoutManager? = null

    private var textWatcher: TextWatcher? = null

    private var receiveBean: ReceiveBean? = null

    /**
     * 表单配置
     */
    private var formItem: ConfigBean.FormListBean? = null
    private var extraJsonArray: JSONArray? = null

    private fun onTagClick(v: View) {
        // The view's tag must be an Int, or the cast throws ClassCastException.
        assistType = v.tag as Int
        requestLocationPermission()
    }
    private val editTexts: MutableList<EditText> = ArrayList()

    private fun onTabClick(view: View) {
        val type = view.tag as Int
        assistType = type
        requestLocationPermission()
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onResetClick(view: View) {
        // Reset uses assist type 0 before asking for location permission again.
        assistType = 0
        requestLocationPermission()
    }

    private fun onClearClick(view: View) {
        // Without basicInfo, the level tag is cleared before submitting so that no level id goes
        // with the form.
        if (basicInfo == null) {
            bind.include.clientAccountLevel.tag = null
        }
        submitForm()
    }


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
        town: RegionBean
    ) {
        if (bind.include.regionText.text.toString().trim().isNotEmpty()) {
            // This must run before this.city is reassigned below, because it compares the new city
            // with the previous one. Typed region text is cleared only when it is non-blank and
            // the city name changes.
            if (city.region_name != this.city?.region_name) {
                bind.include.regionText.text = ""
            }
        }
        this.province = province
        this.city = city
        this.county = county
        this.town = town
        updateRegionText()
    }

    private fun onFormItemClick(input: EditText, v: View) {
        val item = v.tag as ConfigBean.FormListBean
        showFormChoiceDialog(input, item)
    }

    // Shows the extra layout only when the level named by the string resource is picked
    private fun onLevelOptionPicked(
        values: List<ClientLevelBean>?,
        textView: TextView,
        which: Int
    ) {
        if (values != null) {
            // which must be a valid index into values. A null list leaves the text view untouched.
            val clientLevelBean = values[which]
            // The tag holds the id as a String, not as the bean itself.
            textView.tag = clientLevelBean.id.toString()
            textView.text = clientLevelBean.name
            // The extra layout is toggled only when the picker was opened for levelTypeText. Other
            // text views only get their tag and text set.
            if (bind.include.levelTypeText === textView) {
                if (clientLevelBean.name == getString(2131755288)) {
                    bind.include.levelExtraLayout.visibility = View.VISIBLE
                } else {
                    bind.include.levelExtraLayout.visibility = View.GONE
                }
            }
        }
    }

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
            // Reference equality marks only the picked bean as selected, leaving a single
            // selection.
            for (bean in values) {
                bean.isSelected = bean === clientLevelBean
            }
            // When result is true, the form is submitted as soon as a level is picked.
            if (result) {
                submitForm()
            }
        }
    }

    private fun onCheckedChanged(compoundButton: CompoundButton?, isChecked: Boolean) {
        // Stored as the string "1" or "0" rather than a Boolean.
        checkedValue = if (isChecked) "1" else "0"
    }

    private fun onFormFocusChanged(view: View, hasFocus: Boolean) {
        if (!hasFocus) {
            // Whichever view lost focus, this checks the text of addressInput.
            checkPhoneNumber(bind.include.addressInput.text.toString())
        }
    }

    private fun onFormOptionsSelected(formListBean: ConfigBean.FormListBean, result: View) {
        val item1 = formItem
        // When formItem is null, neither the options nor the displayed text change.
        if (item1 != null) {
            val viewOptions = item1.options
            // formListBean takes the option list from formItem, so the selection it reads matches
            // the one joined below.
            formListBean.options = viewOptions
            val sb = StringBuffer()
            for (i in viewOptions.indices) {
                if (viewOptions[i].isSelected) {
                    sb.append(viewOptions[i].title + "、")
                }
            }
            // Every selected title is followed by "、", so the final character is dropped. For
            // example, selected titles A and B build "A、B、", which becomes "A、B". With no
            // selection the string stays empty.
            var str = sb.toString()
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
        if (!hasFocus) {
            // Unlike onFormFocusChanged, this checks the field that lost focus.
            checkPhoneNumber(text.text.toString())
        }
    }

    private fun compressFile(file: File): d_2<*> {
        return d_2.l(FileCacheUtils.compress(file.path, this))
    }


    /**
     * 给图片加水印
     */
    private fun addWatermark(file: File): d_2<*> {
        return d_2.l(
                WatermarkUtils.addWatermark(
                        this,
                        file, waterMaskView
                )
        )
    }

    private fun bitmapObservable(bitmap: Bitmap?): d_2<*> {
        return d_2.l(BitmapUtils.saveBitmapAsJpeg(bitmap))
    }

}
