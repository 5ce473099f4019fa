/*
 * Single-method listener that is notified when something is done.
 */
package ui.callback

interface Callback {
    fun onDone()
}
