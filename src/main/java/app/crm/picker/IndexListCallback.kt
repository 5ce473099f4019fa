/*
 * Declares a callback that receives a list of selected integer indices.
 */
package app.crm.picker

interface IndexListCallback {
    fun onIndicesSelected(indices: List<Int>)
}
