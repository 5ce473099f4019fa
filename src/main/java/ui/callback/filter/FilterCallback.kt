/*
 * Delivers applied filter choices: the selected id, member ids as a JSONArray, the chosen visit
 * items, a start date and an optional time bean.
 */
package ui.callback.filter

import com.mibetra.crm.bean.office.filter.FilterTimeBean
import com.mibetra.crm.bean.office.filter.FilterVisitItem2Bean
import org.json.JSONArray

interface FilterCallback {
    fun onFilterApplied(selectId: String,memberId:JSONArray, items: List<FilterVisitItem2Bean>, startDate: String, timeBean: FilterTimeBean?)
}
