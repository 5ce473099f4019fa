/*
 * Holds a mutable start and end pair of integers, both defaulting to zero.
 */
package com.mibetra.crm.bean.office.filter

data class FilterTimeBean(var start: Int = 0,
                          var end: Int = 0)
