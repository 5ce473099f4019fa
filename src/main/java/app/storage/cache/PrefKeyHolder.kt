/*
 * Base type holding the fixed key that preference subclasses read and write under.
 */
package app.storage.cache

abstract class PrefKeyHolder<T>(private val key: String) {
    fun getKey(): String = key
}
