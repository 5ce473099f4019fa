/*
 * Reports a captured photo's file path or a failure message.
 */
package app.crm.picker

interface PhotoCallback {
    fun onSuccess(path: String)
    fun onFailure(message: String)
}
