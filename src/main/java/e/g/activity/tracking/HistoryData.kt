/*
 * Mutable record pairing an activity name with an ordered list of fragment names.
 */
package e.g.activity.tracking

import java.util.LinkedList

data class HistoryData(var activityName: String? = null, var fragments: LinkedList<String>? = null)
