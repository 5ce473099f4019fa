/*
 * Fluent configuration for one picker request, bound to an activity. Setters return this for
 * chaining, and show stores the listener before passing itself to PickerLauncher.dispatch, so the
 * loader reads everything through the getters. Creating an instance also ensures the activity has
 * its result dispatcher fragment.
 */
package picker.activityresult

import androidx.fragment.app.FragmentActivity

class PickerOptions(private val activity: FragmentActivity) {

    private var requestCode: Int = 0
    private var listener: PickResultListener? = null
    private var cancelable: Boolean = true

    /**
     * Mode values are exposed only through getters; no field of this class stores a mode.
     */
    companion object OPTIONS_COMPANION {
        private val MODE_SINGLE = 1
        private val MODE_MULTIPLE = 2

        fun getModeSingle(): Int {
            return MODE_SINGLE
        }

        fun getModeMultiple(): Int {
            return MODE_MULTIPLE
        }
    }

    private var allowMulti: Boolean = false
    private var showCamera: Boolean = false
    private var maxCount: Int = 0
    /**
     * Besides requestCode, only maxSelect and allowMulti have setters, so the other settings keep
     * these initial values.
     */
    private var maxSelect: Int = 1
    private var columnCount: Int = 1
    private var spanCount: Int = 1
    private var previewSize: Int = 1

    init {
        // Built for its side effect of attaching the dispatcher fragment; the helper itself is
        // discarded.
        ActResultHelper(activity)
    }

    fun setRequestCode(requestCode: Int): PickerOptions {
        this.requestCode = requestCode
        return this
    }

    /**
     * Settings should be complete before this call, since the loader receives them during
     * dispatch.
     */
    fun show(result: PickResultListener) {
        this.listener = result
        PickerLauncher.dispatch(this)
    }

    fun getActivity(): FragmentActivity {
        return activity
    }

    fun isCancelable(): Boolean {
        return cancelable
    }

    fun getRequestCode(): Int {
        return requestCode
    }

    fun getListener(): PickResultListener? {
        return listener
    }

    fun getMaxSelect(): Int {
        return maxSelect
    }

    fun getSpanCount(): Int {
        return spanCount
    }

    fun getColumnCount(): Int {
        return columnCount
    }

    fun getPreviewSize(): Int {
        return previewSize
    }

    fun isAllowMulti(): Boolean {
        return allowMulti
    }

    fun getMaxCount(): Int {
        return maxCount
    }

    fun isShowCamera(): Boolean {
        return showCamera
    }

    fun setMaxSelect(maxSelectNum: Int): PickerOptions {
        this.maxSelect = maxSelectNum
        return this
    }

    fun setAllowMulti(allowMulti: Boolean): PickerOptions {
        this.allowMulti = allowMulti
        return this
    }
}
