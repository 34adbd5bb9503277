/*
 * Record with an id, a name, a date split into fields, and editable content and amount.
 */
package com.braroza.food.dataandtool

data class ZhangDan (
    val id: Int,
    val name: String,
    val year: Int,
    val month: Int,
    val day: Int,
    var content: String,
    var amount: Float
) {
    /**
     * Produces the same text as the generated data-class toString.
     */
    override fun toString(): String {
        return "ZhangDan(id=$id, name=$name, year=$year, month=$month, day=$day, content=$content, amount=$amount)"
    }
}
