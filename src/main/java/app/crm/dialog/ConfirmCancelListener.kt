/*
 * Declares callbacks for a dialog's confirm and cancel choices.
 */
package app.crm.dialog

interface ConfirmCancelListener {
    fun onConfirm()
    fun onCancel()
}
