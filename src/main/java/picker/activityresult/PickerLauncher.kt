/*
 * Holds one global ActLoader and hands it each PickerOptions passed to dispatch; until setLoader
 * is called, dispatch does nothing.
 */
package picker.activityresult

import androidx.fragment.app.FragmentActivity

object PickerLauncher {

    private var loader: ActLoader? = null

    fun createOptions(activity: FragmentActivity): PickerOptions {
        return PickerOptions(activity)
    }

    fun dispatch(options: PickerOptions) {
        loader?.load(options)
    }

    fun setLoader(loader: ActLoader) {
        this.loader = loader
    }
}
