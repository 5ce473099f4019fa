/*
 * Receives picked results as strings, or a cancel signal, from a picker.
 */
package picker.activityresult

interface PickResultListener {
    fun onResult(result: List<String>)
    fun onCancel()
}
