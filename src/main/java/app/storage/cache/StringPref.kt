/*
 * Reads a String setting from MmkvStore, defaulting to an empty string when absent.
 */
package app.storage.cache

class StringPref(key: String) : PrefProperty<String>(key) {

    fun getValueOr(def: String): String {
        return MmkvStore.getString(getKey(), def)
    }

    override fun getDefaultValue(): String {
        return getValueOr("")
    }
}
