/*
 * Opens a map screen to pick an address and passes the result to a LocationCallback. pickAddress
 * registers the result listener on ActResultHelper before starting the screen with request code
 * 10003, which the listener then checks.
 */
package app.crm.picker

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.mibetra.crm.activity.office.SelectAddressMapActivity
import picker.activityresult.ActResultHelper

class AddressPicker(private val activity: FragmentActivity) {
    private var resultHelper = ActResultHelper(activity)

    fun pickAddress(callback: LocationCallback?) {
        resultHelper.setResultCallback(AddressResultListener(callback))
        val intent = Intent(activity, SelectAddressMapActivity::class.java)
        resultHelper.getFragment()?.startActivityForResult(intent, 10003)
    }

    class AddressResultListener(private val callback: LocationCallback?) : ActResultHelper.ResultCallback {
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // A null data intent reports nothing; a missing location_data extra becomes an empty
            // string.
            if (resultCode == Activity.RESULT_OK && requestCode == 10003) {
                data?.let {
                    callback?.onSuccess(it.getStringExtra("location_data").orEmpty())
                }
            } else if (resultCode != Activity.RESULT_CANCELED) {
                callback?.onFailure("选择地址失败")
            }
        }
    }
}
