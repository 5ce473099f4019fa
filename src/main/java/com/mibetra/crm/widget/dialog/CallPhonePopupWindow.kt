/*
 * A centred popup that offers to call a client: it shows the client's name, dims the host activity
 * while open and restores it on dismiss. Tapping the value text asks for the call-phone
 * permission, then passes clientId, phone and the index from showPopup to
 * ClientActionApi.callClient, with this popup as the callback. A blocked call closes the popup and
 * hands the server's entity to the listener. An allowed call only closes it. The popup observes
 * the activity lifecycle and closes itself on destroy.
 */
package com.mibetra.crm.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.mibetra.crm.R
import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.DialogBean
import com.mibetra.crm.core.App
import com.mibetra.crm.databinding.DialogCallBinding
import app.bootstrap.LogUtils
import app.bootstrap.PermissionHelper
import app.office.client.api.ClientActionApi
import app.util.click.ClickThrottle
import app.util.showToast
import rx.functions.Action1

/**
 * @Description 拨打电话弹窗
 */
class CallPhonePopupWindow(
    private val activity: AppCompatActivity?, private val clientId: String,
    private val name: String,
    private val phone: String,
    private val callback: OnCallResultListener?
) : PopupWindow(), ClientActionApi.CallDialogCallback, LifecycleObserver {

    /**
     * 拨打结果回调（服务端返回的弹窗信息）
     */
    fun interface OnCallResultListener {
        fun onResult(entity: BaseEntity<DialogBean>)
    }

    /**
     * Stays -1 until showPopup supplies the index that callClient receives.
     */
    private var index: Int = -1

    /**
     * The call went ahead, so the popup only closes and the listener is not told.
     */
    override fun onCallAllowed() {
        dismiss()
    }

    init {
        index = -1
        initView()
    }

    /**
     * Alpha is restored only while the activity is alive, because showPopup dims the whole
     * activity window.
     */
    override fun dismiss() {
        // 恢复窗口背景透明度
        if (activity != null && !activity.isFinishing) {
            val lp = activity.window.attributes
            lp.alpha = 1.0f
            activity.window.attributes = lp
        }
        super.dismiss()
    }

    fun callPhone() {
        PermissionHelper.requestCallPhonePermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                // -1 means showPopup never set an index.
                if (index == -1) {
                    showToast("双呼参数有误")
                }
                LogUtils.log("拨打电话", "参数 client_id:  phone:$phone mIndex:$index")
                // Passes this popup as the CallDialogCallback, so results arrive in onCallBlocked
                // and onCallAllowed.
                ClientActionApi.callClient(activity, clientId, phone, index, this@CallPhonePopupWindow)
            }
        })
    }

    /**
     * 初始化佛能
     */
    fun initView() {
        val binding = DialogCallBinding.bind(
            LayoutInflater.from(activity)
                .inflate(R.layout.dialog_call, null, false)
        )
        binding.subtitleTextView.text = name
        binding.actionTextView.paint.isFakeBoldText = true
        // Taps are throttled to one per 1000 ms, so a double tap does not send two call requests.
        ClickThrottle.throttleClicks(binding.valueTextView, 1000L, Action1<View> { callPhone() })
        ClickThrottle.throttleClicks(binding.firstTextView, 1000L, Action1<View> { dismiss() })

        contentView = binding.root
        val metrics = App.getApp().resources
            .displayMetrics
        // Four fifths of the screen width, with integer division first: 1080 px gives 1080 / 5 * 4
        // = 864.
        width = metrics.widthPixels / 5 * 4
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                App.getApp(),
                android.R.color.transparent
            )
        )
        animationStyle = R.style.PopupWindowPushEnter
        //设置生命周期观察者
        val lifecycle = activity?.lifecycle
        // Registered here so that onDestroy runs when the activity is destroyed and the popup does
        // not outlive it.
        lifecycle?.addObserver(this)
    }


    /**
     * 显示当前布局
     *
     * @param parent
     */
    fun showPopup(parent: View?, index: Int) {
        // The popup opens only when it is hidden and the activity is alive. Otherwise it is
        // dismissed, so a second showPopup while it is open closes it.
        if (!isShowing && activity != null && !activity.isFinishing) {
            // 显示时使窗口背景变暗
            val lp = activity.window.attributes
            lp.alpha = 0.7f
            activity.window.attributes = lp
            showAtLocation(parent, Gravity.CENTER, 0, 0)
        } else {
            dismiss()
        }
        // Set after either branch, so even a closing call records the new index.
        this.index = index
    }

    /**
     * 页面销毁时关闭弹窗
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }

    /**
     * The server refused the call: close first, then forward the entity so the caller can show the
     * server's dialog.
     */
    override fun onCallBlocked(bean: BaseEntity<DialogBean>) {
        dismiss()
        callback?.onResult(bean)
    }
}
