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
import framework.support.core.helper.view.ClickHelper
import framework.support.core.log.LogUtil
import framework.support.core.net.request.call.CallApi
import framework.support.core.util.PermissionUtil
import framework.support.core.util.ToastUtil
import framework.support.core.widget.listener.OnCallResultListener
import rx.functions.Action1

/**
 * @Description 拨打电话弹窗
 */
class CallPhoneDialog(
    private val activity: AppCompatActivity?, private val clientId: String,
    private val name: String,
    private val phone: String,
    private val callback: OnCallResultListener?
) : PopupWindow(), CallApi.Callback, LifecycleObserver {

    private var index: Int = -1

    override fun onCancel() {
        dismiss()
    }

    init {
        index = -1
        initView()
    }

    /**
     * Alpha is restored only while the activity is alive, because showAtCenter dims the whole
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
        PermissionUtil.checkCallPhone(activity, object : PermissionUtil.OnGrantedListener {
            override fun onGranted() {
                if (index == -1) {
                    ToastUtil.show("双呼参数有误")
                }
                LogUtil.log("拨打电话", "参数 client_id:  phone:$phone mIndex:$index")
                // Passes this dialog as the CallApi.Callback, so results arrive in onSuccess and
                // onCancel.
                CallApi.doubleCall(activity, clientId, phone, index, this@CallPhoneDialog)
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
        binding.name.text = name
        binding.title.paint.isFakeBoldText = true
        ClickHelper.throttleClick(binding.call, 1000L, Action1<View> { callPhone() })
        ClickHelper.throttleClick(binding.cancel, 1000L, Action1<View> { dismiss() })

        contentView = binding.root
        val metrics = App.get().resources
            .displayMetrics
        // Divides before multiplying, so the width is four fifths of the screen rounded down: 1080
        // px gives 864, 1079 px gives 215 * 4 = 860.
        width = metrics.widthPixels / 5 * 4
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        isOutsideTouchable = true
        // A background drawable is set so that touches outside the window can dismiss it.
        setBackgroundDrawable(
            ContextCompat.getDrawable(
                App.get(),
                android.R.color.transparent
            )
        )
        animationStyle = R.style.PopupWindowPushEnter
        //设置生命周期观察者
        val lifecycle = activity?.lifecycle
        lifecycle?.addObserver(this)
    }


    /**
     * 显示当前布局
     *
     * @param parent
     */
    fun showAtCenter(parent: View?, index: Int) {
        // A second call while the window is showing, or once the activity is finishing, closes it
        // instead of showing it again.
        if (!isShowing && activity != null && !activity.isFinishing) {
            // 显示时使窗口背景变暗
            val lp = activity.window.attributes
            lp.alpha = 0.7f
            activity.window.attributes = lp
            showAtLocation(parent, Gravity.CENTER, 0, 0)
        } else {
            dismiss()
        }
        // The index is stored even when the window was dismissed instead of shown, so a later call
        // still uses the latest value.
        this.index = index
    }

    /**
     * 页面销毁时关闭弹窗
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        dismiss()
    }

    override fun onSuccess(bean: BaseEntity<DialogBean>) {
        // Dismisses before handing the result on.
        dismiss()
        callback?.onResult(bean)
    }
}
