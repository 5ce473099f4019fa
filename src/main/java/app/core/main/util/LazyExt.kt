package app.core.main.util

/**
 * A lazy value without synchronization, for values only touched on the main thread.
 */
fun <T> lazyNone(initializer: () -> T): Lazy<T> = lazy(LazyThreadSafetyMode.NONE, initializer)
