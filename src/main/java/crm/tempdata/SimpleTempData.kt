/*
 * Immutable key and value string pair with generated equality and copy.
 */
package crm.tempdata

data class SimpleTempData(val key: String, val value: String)
