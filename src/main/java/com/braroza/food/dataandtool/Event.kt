package com.braroza.food.dataandtool

data class Event(val content: String, val count: Double, val eventRelativeTime: Long) {

    // Parses the number between "为" and the following "，" in the content
    fun amount(): Double {
        val start = content.indexOf("为")
        val end = content.indexOf("，")
        // Uses the first "为" and first full-width "，"; a missing marker, comma before "为" or
        // non-numeric text gives 0.0. "为12.5，" gives 12.5.
        val substring = if (start != -1 && end != -1 && end > start) content.substring(start + 1, end) else ""
        return substring.toDoubleOrNull() ?: 0.0
    }

}
