/*
 * Holds callbacks for one permission request: a result per item, then either all-granted or the
 * granted and rejected lists, plus cancel, error and completion hooks.
 */
package app.permission

/**
 *    desc   : 权限回调
 */
class PermissionCallbacks(
        /**
         * 每次申请权限的结果
         */
        val eachResult: (PermissionItem) -> Unit,
        /**
         * 当所申请的权限全部通过时回调
         */
        val allGranted: (List<PermissionItem>) -> Unit,
        /**
         * 至少一个权限未被通过
         */
        val leastOneReject: (granted: List<PermissionItem>, rejected: List<PermissionItem>) -> Unit,
        /**
         * 授权被取消
         */
        val onCancel: () -> Unit,

        /**
         * 授权过程中出现异常
         */
        val onError: (Throwable) -> Unit,
        /**
         * 所有任务执行完毕
         */
        val onComplete: () -> Unit
) : PermissionListener {

    /**
     * Mutable flag that any code holding this object can set and read to mark a request in
     * progress; it starts false.
     */
    var requesting: Boolean = false
}
