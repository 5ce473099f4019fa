/*
 * A dial-pad popup: each key appends a digit or symbol to a LiveData string, and an observer
 * writes that string into the display. The right icon submits the number. Submitting checks the
 * length, asks for call-phone permission, then starts a call with this popup as its callback,
 * clears the string and dismisses. The init block binds the layout and wires the listeners before
 * setupWindow and initObservers run. When the hosting activity is destroyed, the popup is closed
 * without notifying a dismiss listener.
 */
package com.mibetra.crm.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import android.widget.PopupWindow
import app.bootstrap.DisplayUtils
import app.bootstrap.IntentUtils
import app.bootstrap.PermissionHelper
import app.office.client.api.ClientActionApi
import app.util.click.ClickThrottle
import app.util.showToast
import app.util2.createLiveData
import com.mibetra.crm.R
import com.mibetra.crm.activity.base.BaseActivity
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.DialogBean
import com.mibetra.crm.databinding.DialogKeboardBinding
import com.mibetra.crm.event.LoadingEvent
import org.greenrobot.eventbus.EventBus

class KeyboardDialog(private val mContext: Context, private val lifecycleOwner: LifecycleOwner) : PopupWindow(
    mContext
), ClientActionApi.CallDialogCallback, LifecycleObserver {

    /**
     * Number typed so far. It starts empty and changes only through postValue, so updates reach
     * the display asynchronously on the main thread.
     */
    private val codeLiveData = createLiveData("")
    var binding: DialogKeboardBinding? = null

    init {
        // 初始化视图
        val inflater = LayoutInflater.from(mContext)
        binding = DialogKeboardBinding.bind(
            inflater.inflate(R.layout.dialog_keboard, null, false)
        )

        // 设置内容视图
        binding?.let { contentView = it.getRoot() }

        // 设置点击监听
        ClickThrottle.throttleClicks(binding?.rightIcon, 1000L) { submitCode() }
        binding?.iconView?.setOnClickListener(android.view.View.OnClickListener { dismiss() })

        // Each key appends the value passed here, which need not match the view's name: keyButton2
        // appends 1, cancelButton appends 5 and confirmButton appends 8.
        binding?.keyButton2?.setOnClickListener { inputCode(1) }
        binding?.keyButton7?.setOnClickListener { inputCode(2) }
        binding?.keyButton6?.setOnClickListener { inputCode(3) }
        binding?.keyButton0?.setOnClickListener { inputCode(4) }
        binding?.cancelButton?.setOnClickListener { inputCode(5) }
        binding?.keyButton4?.setOnClickListener { inputCode(6) }
        binding?.keyButton3?.setOnClickListener { inputCode(7) }
        binding?.confirmButton?.setOnClickListener { inputCode(8) }
        binding?.keyButton1?.setOnClickListener { inputCode(9) }
        binding?.keyButton9?.setOnClickListener { inputCode(0) }
        binding?.keyButton5?.setOnClickListener { inputCode("*") }
        binding?.keyButton8?.setOnClickListener { inputCode("#") }
        binding?.leftIcon?.setOnClickListener { deleteLastCode() }

        setupWindow()
        initObservers()
    }


    fun setupWindow() {
        width = ViewGroup.LayoutParams.MATCH_PARENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = false
        isOutsideTouchable = true
        setBackgroundDrawable(null)
        animationStyle = R.style.AnimationPreviewSpeedWindow
    }

    fun initObservers() {
        // Only an AppCompatActivity context gets this observer registered; for any other context,
        // onDestroy is never called.
        if (mContext is AppCompatActivity) {
            mContext.lifecycle.addObserver(this)
        }
        // The display follows lifecycleOwner, not the context's lifecycle, and is updated only
        // while that owner is active.
        codeLiveData.observe(
            lifecycleOwner
        ) { s -> binding?.displayText?.setFormattedText(s) }
    }

    fun inputCode(value: Any) {
        // Appends to the current value, e.g. "12" plus 3 gives "123"; "*" and "#" are appended the
        // same way.
        codeLiveData.postValue(codeLiveData.value + value)
    }

    fun deleteLastCode() {
        val current = codeLiveData.value
        // A null or empty value is left unchanged; "123" becomes "12".
        if (current != null && current.length > 0) {
            val updated: String = current.substring(0, current.length - 1)
            codeLiveData.postValue(updated)
        }
    }


    fun showAtAnchor(anchorView: android.view.View, offsetY: Int) {
        val location = IntArray(2)
        anchorView.getLocationOnScreen(location)

        // 检查 context 是否有效
        if (mContext is BaseActivity && !mContext.isFinishing) {
            // Shown only for a BaseActivity that isn't finishing. anchorView supplies the window
            // token, and the popup sits at the bottom, raised by 50dp in pixels plus offsetY.
            showAtLocation(
                anchorView,
                Gravity.BOTTOM,
                0,
                DisplayUtils.dpToPx(mContext, 50f) + offsetY
            )
        }
    }

    fun submitCode() {
        val number = codeLiveData.value ?: return
        // Accepts 7 to 12 characters except exactly 9, and only for an AppCompatActivity context.
        // For example, 8 passes while 9 or 13 fails; anything rejected falls through to the toast.
        if (number.length != 9 && number.length >= 7 && number.length <= 12 && mContext is AppCompatActivity) {
            PermissionHelper.requestCallPhonePermission(mContext, object : PermissionHelper.PermissionCallback {
                override fun onGranted() {
                    // Re-reads the value when permission is granted. this@KeyboardDialog is needed
                    // because plain this inside the object is the PermissionCallback.
                    ClientActionApi.callClient(mContext, "", codeLiveData.value as String, 0, this@KeyboardDialog)
                    codeLiveData.postValue("")
                    dismiss()
                }
            })
            return
        }
        showToast("请输入正确号码")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private fun onDestroy() {
        // The listener is cleared first, so a dismissal during destroy reaches no outside handler.
        setOnDismissListener(null)
        if (isShowing) {
            dismiss()
        }
    }

    override fun onCallAllowed() {
    }

    override fun onCallBlocked(bean: BaseEntity<DialogBean>) {
        // A blocked call ends the loading state through EventBus, then shows a dialog built from
        // bean and the current number.
        EventBus.getDefault().post(LoadingEvent(false))
        IntentUtils.showDialog(mContext, bean, codeLiveData.value)
    }

}
