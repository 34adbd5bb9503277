/*
 * Immutable value holder; data class equality compares all seven fields.
 */
package com.braroza.food.dataandtool

data class CaiPu(val id: Int, val name: String, val summary: String, val keywords: String, val content: String,
    val smallImage: String, val largeImage: String
)
