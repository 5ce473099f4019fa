/*
 * Reads a Long setting from MmkvStore under its key, defaulting to 0 when absent.
 */
package app.storage.cache

class LongPref(key: String) : PrefProperty<Long>(key) {

    fun getValueOr(def: Long): Long {
        return MmkvStore.getLong(getKey(), def)
    }

    override fun getDefaultValue(): Long {
        return getValueOr(0L)
    }
}
