/*
 * Reports a picked location string or a failure message to callers.
 */
package app.crm.picker

interface LocationCallback {
    fun onSuccess(location: String)
    fun onFailure(message: String)
}
