/*
 * Holds value, name, type (-1 when unset) and two required column lists; only select is mutable
 * and starts false.
 */
package com.mibetra.crm.bean.office

data class ControlDataListItemEntity(
    val value: String = "",
    val name: String = "",
    val type: Int = -1,
    val columns: List<ControlColumnsEntity>,
    val list: List<ControlColumnsEntity>,
    var select: Boolean = false
) {
    /**
     * Column entry holding key, value, name and title strings, each empty by default.
     */
    data class ControlColumnsEntity(
        val key: String = "",
        val value: String = "",
        val name: String = "",
        val title: String = ""
    )
}
