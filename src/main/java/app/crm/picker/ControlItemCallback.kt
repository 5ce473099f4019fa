/*
 * Declares a callback receiving the selected ControlDataListItemEntity.
 */
package app.crm.picker

import com.mibetra.crm.bean.office.ControlDataListItemEntity

interface ControlItemCallback {
    fun onItemSelected(item: ControlDataListItemEntity)
}
