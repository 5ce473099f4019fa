/*
 * Nested serializable data classes describe a filter group: its id and name, plus optional base,
 * rfm and trade attribute sections, each holding column entries with a key and string values.
 */
package com.mibetra.crm.bean.office.filter

import java.io.Serializable

data class DescGroupBean(
    val group_id: Int = -1,
    val group_name: String = "",
    val list: AttributeList? = null
) : Serializable {
    data class AttributeList(
        val base: AttributeBean? = null,
        val rfm: AttributeBean? = null,
        val trade: AttributeBean? = null
    ):Serializable{
        data class AttributeBean(val name: String = "",
                                 val type: String = "",
                                 val list: MutableList<ColumnList>? = null):Serializable{
            /**
             * Every nesting level implements Serializable so the whole tree can be serialized
             * together; val_str and the section lists may be null.
             */
            data class ColumnList(val column: String = "", val key: String = "", val val_str: MutableList<String>? = null):Serializable
        }

    }
}
