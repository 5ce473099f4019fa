package app.util2

import androidx.lifecycle.MutableLiveData

/**
 * A MutableLiveData that already holds the given value, so value is not null before the first post.
 */
fun <T> createLiveData(initialValue: T): MutableLiveData<T> = MutableLiveData(initialValue)
