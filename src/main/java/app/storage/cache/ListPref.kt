/*
 * Reads a JSON-stored list of clazz elements from MmkvStore; an empty result, whether stored or
 * missing, yields the given default.
 */
package app.storage.cache

class ListPref<T>(key: String, private val clazz: Class<T>) : PrefProperty<List<T>>(key) {

    fun getValueOr(def: List<T>): List<T> {
        val value = MmkvStore.getList(getKey(), clazz)
        return if (value.isEmpty()) def else value
    }

    override fun getDefaultValue(): List<T> {
        return getValueOr(emptyList<T>())
    }
}
