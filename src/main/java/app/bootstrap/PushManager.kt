package app.bootstrap

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.mibetra.crm.BuildConfig
import com.mibetra.crm.core.App
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.IUmengRegisterCallback
import com.umeng.message.PushAgent
import com.umeng.message.UTrack

/**
 * 友盟推送：预初始化、同意隐私政策后的初始化与注册、以用户id设置别名
 */
object PushManager {
    private const val TAG = "PushManager"
    private const val CHANNEL = "Umeng"
    private const val ALIAS_TYPE = "user_id"

    private val deviceTokenLiveData = MutableLiveData<String>()

    /**
     * Gets the device token once registration succeeds.
     */
    fun getDeviceTokenLiveData(): LiveData<String> = deviceTokenLiveData

    /**
     * Runs on every app start, before the user has agreed to the privacy terms; the SDK collects
     * nothing until init.
     */
    fun preInit() {
        UMConfigure.preInit(App.getApp(), BuildConfig.UMENG_RELEASE_KEY, CHANNEL)
    }

    /**
     * Starts the SDK and registers this device for pushes.
     */
    fun init() {
        val app = App.getApp()
        UMConfigure.init(app, BuildConfig.UMENG_RELEASE_KEY, CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, BuildConfig.UMENG_RELEASE_SECRET)
        PushAgent.getInstance(app).register(object : IUmengRegisterCallback {
            override fun onSuccess(deviceToken: String) {
                Log.i(TAG, "register success, deviceToken: $deviceToken")
                deviceTokenLiveData.postValue(deviceToken)
            }

            override fun onFailure(errCode: String, errDesc: String) {
                Log.e(TAG, "register failed: $errCode $errDesc")
            }
        })
    }

    /**
     * Binds the logged-in user's id to this device, so pushes can be sent to the user. Without a
     * logged-in user nothing is bound.
     */
    fun setAlias(deviceToken: String?) {
        val user = App.getApp().currentUser ?: return
        if (user.user_id.isNullOrEmpty()) return
        PushAgent.getInstance(App.getApp()).setAlias(user.user_id, ALIAS_TYPE, object : UTrack.ICallBack {
            override fun onMessage(isSuccess: Boolean, message: String?) {
                Log.i(TAG, "setAlias ${user.user_id} for $deviceToken: $isSuccess $message")
            }
        })
    }
}
