/*
 * Attaches a headless dispatcher fragment to an activity and routes activity results from it to a
 * ResultCallback. The fragment is looked up by a fixed tag, so one instance is reused per
 * activity. The constructor finds or adds it at once, so setResultCallback only forwards the
 * callback to that fragment.
 */
package picker.activityresult

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.jalnedor.widget.basepictureselect.OnActResultEventDispatcherFragment

class ActResultHelper(activity: FragmentActivity) {

    private val fragment: OnActResultEventDispatcherFragment?

    init {
        fragment = getOrCreateFragment(activity)
    }

    interface ResultCallback {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    protected fun findFragment(activity: FragmentActivity):
            OnActResultEventDispatcherFragment? {
        val fm = activity.supportFragmentManager
        // Returns null when no fragment carries this tag, which sends getOrCreateFragment down the
        // add path.
        return fm.findFragmentByTag("ActResultRequest") as OnActResultEventDispatcherFragment?
    }

    protected fun getOrCreateFragment(activity: FragmentActivity): OnActResultEventDispatcherFragment {
        var fragment = findFragment(activity)
        if (null == fragment) {
            fragment = OnActResultEventDispatcherFragment()

            val fm = activity.supportFragmentManager
            fm.beginTransaction().add(fragment, "ActResultRequest").commitAllowingStateLoss()
            // Runs the add at once so a later findFragment call on this activity sees the fragment
            // rather than adding a second one.
            fm.executePendingTransactions()
        }

        return fragment
    }

    fun getFragment(): OnActResultEventDispatcherFragment? {
        return fragment
    }

    fun setResultCallback(callback: ResultCallback) {
        fragment?.setListener(callback)
    }
}
