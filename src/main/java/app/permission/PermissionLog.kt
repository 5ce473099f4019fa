/*
 * Exposes a log tag: the simple class name of PermissionUtils.
 */
package app.permission

object PermissionLog {
    fun getTag(): String = TAG
    private val TAG: String = PermissionUtils::class.java.simpleName
}
