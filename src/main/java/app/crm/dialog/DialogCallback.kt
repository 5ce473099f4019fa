/*
 * Declares a callback receiving a dialog's loaded data wrapped in BaseEntity.
 */
package app.crm.dialog

import com.mibetra.crm.bean.base.BaseEntity
import com.mibetra.crm.bean.office.DialogBean

interface DialogCallback {
    fun onDialogLoaded(data: BaseEntity<DialogBean>)
}
