/*
 * Models a form response as a tree: form-level flags and ids at the top, a list of controls, each
 * control's options, and each option's related columns. Every level implements Serializable
 * because Java serialization needs each object in the graph to be serializable, so the whole tree
 * can be written out as one object.
 */
package com.mibetra.crm.bean

import java.io.Serializable

/**
 * Only app_body and edit_btn lack defaults, so every construction must pass them explicitly.
 */
data class FormResEntity(
    val example_id: Int = 0,
    val name: String = "",
    val app_body: List<FormItemEntity>,
    val edit_btn: Boolean,
    val edit_msg: String = "",
    val accompany_btn: Boolean = false,
    val assign_btn: Boolean = false,
    val follow_btn: Boolean = false,
    val finish_btn: Boolean = false,
    val deal_with_id: String = "",
    val type: String = ""
) : Serializable {

    /**
     * Most Int fields default to -1; char_max, options and gt_current have no default and must
     * always be supplied.
     */
    data class FormItemEntity(
        val control_id: Int = -1,
        val title: String = "",
        val type: Int = -1,
        val desc_mte: String = "",
        val placeholder: String = "",
        val format: String = "",
        val default: String = "",
        val default_value: String = "",
        val visible: Int = -1,
        val editable: Int = -1,
        val required: Int = -1,
        val control_data_type: Int = -1,
        val char_max: Int,
        val value_range: String = "",
        val type_date: String = "",
        val options: List<FormOptionEntity>,
        val show_title: Int = -1,
        val split_line_color: String = "",
        val type_site: String = "",
        val province_city_district_value: String = "",
        val detail_value: String = "",
        val allow_fine_tune: Int = -1,
        val allow_fine_tune_value: String = "",
        val only_allow_photo: Int = 2,
        val limit_picture_num: Int = 9,
        val relation_table: String = "",
        val fill_relation_field: String = "",
        val data_fill_rule: String = "",
        val column_map: String = "",

        val edit_value: String = "",
        val edit_name: String = "",
        val call_mobile: String = "",

        val not_repeat: Int = -1,
        val not_repeat_value: String = "",
        val gt_current: Int
    ) : Serializable {

        /**
         * The selected flag is a transient var, so Java serialization skips it and a deserialized
         * option comes back unselected (false). It is the only mutable field in these classes.
         */
        data class FormOptionEntity(
            val value: String = "",
            val label: String = "",
            val relate_column: List<RelateColumnEntity>,
            @Transient var selected: Boolean = false
        ) : Serializable {
            /**
             * Leaf of the tree with nothing nested below it; both Int fields default to -1.
             */
            data class RelateColumnEntity(
                val value: String = "",
                val name: String = "",
                val msg: String = "",
                val only_allow_photo: Int = -1,
                val add_watermark: Int = -1
            ) : Serializable
        }
    }
}
