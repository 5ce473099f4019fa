/*
 * Reads a Boolean setting from MmkvStore under its key, falling back to false when absent.
 */
package app.storage.cache

class BooleanPref(key: String) : PrefProperty<Boolean>(key) {

    fun getValueOr(def: Boolean): Boolean {
        return MmkvStore.getBoolean(getKey(), def)
    }

    override fun getDefaultValue(): Boolean {
        return getValueOr(false)
    }
}
