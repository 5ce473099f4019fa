/*
 * Typed preference: setValue writes through MmkvStore.put, and getValue uses each subclass's read
 * with its own fallback.
 */
package app.storage.cache

abstract class PrefProperty<T>(key: String) : PrefKeyHolder<T>(key) {

    fun getValue(): T {
        return getDefaultValue()
    }

    fun setValue(value: T) {
        MmkvStore.put(getKey(), value)
    }

    protected abstract fun getDefaultValue(): T
}
