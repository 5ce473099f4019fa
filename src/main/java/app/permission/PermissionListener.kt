package app.permission

/**
 *    desc   : 权限申请的回调集合（PermissionCallbacks）
 */
interface PermissionListener
