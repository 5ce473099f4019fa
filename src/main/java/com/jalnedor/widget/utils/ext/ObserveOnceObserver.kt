/*
 * Runs action on the first delivered value, then removes itself; liveData must be the LiveData it
 * was added to.
 */
package com.jalnedor.widget.utils.ext

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

class ObserveOnceObserver() : Observer<Any?> {
    lateinit var liveData: LiveData<Any?>
    lateinit var action: (Any?) -> Unit

    override fun onChanged(value: Any?) {
        action.invoke(value)
        liveData.removeObserver(this)
    }
}
