/*
 * Holds one permission name, whether it was accepted, and whether a rationale should be shown;
 * toString prints all three fields.
 */
package app.permission

/**
 *    desc   : 权限条目
 */
class PermissionItem(
        /**
         * 权限
         */
        var name: String,
        /**
         * 是否同意了权限
         */
        var accepted: Boolean,
        /**
         * 是否应该显示申请权限的窗口
         */
        var showRationale: Boolean
) {

    /**
     * A new item starts as neither accepted nor needing a rationale.
     */
    constructor(name: String) : this(name, false, false)

    override fun toString(): String {
        return "name=$name,accept=$accepted,shouldShowWindow=$showRationale"
    }
}
