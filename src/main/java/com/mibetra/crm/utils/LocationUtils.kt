/*
 * Gets one location fix from the AMap SDK for an activity. getLocationInfo asks for location
 * permission and, once it is granted and a GPS or network provider is on, starts a single-shot
 * AMapLocationClient tied to the activity's lifecycle. The client's listener passes valid fixes to
 * the caller and sends failures to showLocationError, which maps error codes to toast messages.
 * The codes -9998 and -9997 belong to this object: they mark a client that failed to start, and a
 * missing or zero-coordinate result.
 */
package com.mibetra.crm.utils

import android.content.Context
import android.location.LocationManager
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.bootstrap.NetworkUtil
import app.bootstrap.PermissionHelper
import app.util.showToast
import com.amap.api.location.AMapLocation
import com.amap.api.location.AMapLocationClient
import com.amap.api.location.AMapLocationClientOption
import com.mibetra.crm.R
import com.mibetra.crm.core.App

//  定位工具类
object LocationUtils {

    /**
     * 定位
     * @param onLocation
     */
    @JvmStatic
    fun getLocationInfo(activity: ComponentActivity, onLocation: ((AMapLocation) -> Unit)?) {
        // The lifecycle is read inside the grant callback; if onLocation is null, a valid fix is
        // dropped.
        requestLocationPermission(activity, {
            val lifecycle = activity.lifecycle
            requestSingleLocation(lifecycle, onLocation)
        }, {
            showToast("权限申请失败")
        })
    }

    /**
     * 对定位权限进行判断
     * @param activity
     * @param onGranted
     * @param onDenied
     */
    @JvmStatic
    fun requestLocationPermission(
        activity: ComponentActivity,
        onGranted: (() -> Unit)? = null,
        onDenied: (() -> Unit)? = null
    ) {
        // Only onGranted is overridden here; when location services are off, a toast is shown and
        // neither passed callback runs.
        PermissionHelper.requestLocationPermission(activity, object : PermissionHelper.PermissionCallback {
            override fun onGranted() {
                //检查定位服务是否开启
                if (isLocationEnabled(activity)) {
                    onGranted?.invoke()
                } else {
                    showToast("请打开Gps后再试")
                }
            }
        })
    }

    /**
     * 请求单次定位
     * 有网络时使用高精度定位模式，否则使用低功耗定位模式
     */
    private fun requestSingleLocation(lifecycle: Lifecycle, onLocation: ((AMapLocation) -> Unit)?) {
        try {
            // The client is built on the application context rather than the activity.
            val mLocationClient = AMapLocationClient(App.getApp()).apply {
                setLocationListener { location ->
                    if (location != null) {
                        if (location.errorCode == 0) {
                            // Either coordinate at 0.0 counts as invalid, so a fix at latitude 0.0
                            // and longitude 116.0 is rejected with -9997, the same as a null
                            // result.
                            if (location.longitude == 0.0 || location.latitude == 0.0) {
                                showLocationError(-9997, location)
                            } else {
                                onLocation?.invoke(location)//定位成功，给出定位结果
                            }
                        } else {
                            // Non-zero SDK codes are passed on unchanged.
                            showLocationError(location.errorCode, location)//定位失败，错误信息提示
                        }
                    } else {
                        showLocationError(-9997, location)
                    }
                }
            }
            val mClientOption = AMapLocationClientOption().apply {
                if(NetworkUtil.isNetworkConnected(App.getApp())){
                    //高精度定位
                    locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy
                }else{
                    //低功耗定位
                    locationMode = AMapLocationClientOption.AMapLocationMode.Battery_Saving
                }

                //设置是否返回地址信息
                isNeedAddress = true

                //设置定位结果的获取方式
                isOnceLocation = true//单次

                //设置WIFI定位
                isWifiActiveScan = true

                //设置是否允许模拟位置
                isMockEnable = false

                //定位间隔，单位为毫秒
                interval = 12000
            }
            // Options are set before startLocation so that the single request uses them.
            mLocationClient.apply {
                //给定位客户端对象设置定位参数
                setLocationOption(mClientOption)

                //启动定位
                startLocation()
            }
            //生命周期结束及时关闭
            val observer = object : LifecycleEventObserver {
                override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                    // The client is released only here, on ON_DESTROY, and not after its single
                    // result arrives; the observer then removes itself.
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        mLocationClient.apply {
                            stopLocation()
                            onDestroy()
                        }
                        lifecycle.removeObserver(this)
                    }
                }
            }
            lifecycle.addObserver(observer)
        } catch (e: Exception) {
            // Any exception from building, configuring or starting the client, or from adding the
            // observer, is reported as -9998.
            showLocationError(-9998)
            e.printStackTrace()
        }
    }

    /**检测手机GPS或网络定位是否打开*/
    private fun isLocationEnabled(context: Context): Boolean {
        val manager = (context.applicationContext.getSystemService(Context.LOCATION_SERVICE)) as (LocationManager)
        //当GPS、基站、网络定位有一个可以用时，就可以进行下一步操作了
        val gpsProvider = manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkProvider = manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsProvider || networkProvider
    }

    /** 根据错误码提示定位失败原因 */
    fun showLocationError(errorCode: Int, location: AMapLocation? = null) {
        // Takes SDK codes from the listener plus the local -9997 and -9998; codes with no case
        // here are formatted into the location_errorCode string.
        when (errorCode) {
            -9998 -> {
                //定位客户端初始化异常
                showToast("定位初始化失败，请重试")
            }
            -9997 -> {
                //定位结果为空或坐标为0
                showToast("获取无效定位信息，请重试")
            }
            2 -> {
                showToast("定位失败，没有获取到准确的定位信息，请重新尝试")
            }
            4 -> {
                //时间异常
                showToast("定位异常，请检查你的网络或手机系统设置时间")
            }
            6 -> {
                showToast("定位失败，GPS在室内环境无法正常工作，需要您到室外重新进行定位尝试")
            }
            12 -> {
                showToast("定位异常，定位服务没有开启，请在设置中打开定位服务开关")
            }
            14 -> {
                //GPS定位的时候返回此错误码，则说明设备当前的GPS状态差
                showToast("GPS定位失败，由于设备当前GPS状态差")
            }
            18 -> {
                showToast("定位失败，由于手机WIFI功能被关闭同时设置为飞行模式")
            }
            else -> {
                //其他错误码
                showToast(App.getApp().getString(R.string.location_errorCode, errorCode))
            }
        }

    }

}
