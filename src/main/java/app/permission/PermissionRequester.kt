/*
 * Requests a set of runtime permissions through RxPermissions and reports the outcome to one of
 * two callbacks. Builder collects the activity and the permission names. from() must run before
 * build(), which copies the names so that later permission() calls don't change a built requester.
 */
package app.permission

import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import com.tbruyelle.rxpermissions.RxPermissions

/**
 *    desc   : 运行时权限申请，由 create() 得到的 Builder 配置后 build()
 */
class PermissionRequester private constructor(
    private val activity: Activity,
    private val permissions: List<String>,
) {

    /**
     * onSuccess runs when every permission is granted; otherwise onFailure gets the granted and
     * the rejected permission names.
     */
    fun requestPermissions(
        onSuccess: () -> Unit,
        onFailure: (granted: List<String>, rejected: List<String>) -> Unit,
    ) {
        // RxPermissions emits a Boolean that is true only if all requested permissions were
        // granted.
        RxPermissions(activity)
            .request(*permissions.toTypedArray())
            .subscribe { allGranted ->
                if (allGranted) {
                    onSuccess()
                } else {
                    // After a denial, each name is checked again with checkSelfPermission, so
                    // rejected holds those not granted at that moment.
                    val (granted, rejected) = permissions.partition {
                        ContextCompat.checkSelfPermission(activity, it) == PackageManager.PERMISSION_GRANTED
                    }
                    onFailure(granted, rejected)
                }
            }
    }

    class Builder {
        private var activity: Activity? = null
        /**
         * Repeated permission() calls append, and duplicates are kept.
         */
        private val permissions = mutableListOf<String>()

        fun from(activity: Activity) {
            this.activity = activity
        }

        fun permission(vararg names: String) {
            permissions.addAll(names)
        }

        fun build(): PermissionRequester =
            PermissionRequester(checkNotNull(activity) { "from(activity) must be called before build()" }, permissions.toList())
    }

    companion object {
        @JvmStatic
        fun create() = Builder()
    }
}
