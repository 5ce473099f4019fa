/*
 * Hook that PickerLauncher calls to open a picker for the given options.
 */
package picker.activityresult

interface ActLoader {
    fun load(options: PickerOptions)
}
