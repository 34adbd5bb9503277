/*
 * Immutable pair of an integer relative date and its report text.
 */
package com.braroza.food.dataandtool

data class DailyReport(val reportRelativeDate: Int, val report: String)
