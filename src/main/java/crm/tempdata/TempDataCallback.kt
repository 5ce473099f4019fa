/*
 * Receives a key and value result, or a signal that the data was cleared.
 */
package crm.tempdata

interface TempDataCallback {

    fun onResult(key: String, value: String)

    fun onClear()
}
