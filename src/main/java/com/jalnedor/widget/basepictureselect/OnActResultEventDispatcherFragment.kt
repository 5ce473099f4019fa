/*
 * A fragment that passes each onActivityResult call on to one optional callback. Because it
 * retains its instance, the callback set on it outlives activity recreation.
 */
package com.jalnedor.widget.basepictureselect

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import picker.activityresult.ActResultHelper

class OnActResultEventDispatcherFragment : Fragment() {

    /**
     * Null means results are received but not passed on.
     */
    @JvmField
    var listener: ActResultHelper.ResultCallback? = null

    fun setListener(listener: ActResultHelper.ResultCallback?) {
        this.listener = listener
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        listener?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance and its listener across configuration changes.
        retainInstance = true
    }
}
