/*
 * Immutable record pairing an id, name and image with a startMonth–endMonth range.
 */
package com.braroza.food.dataandtool

data class ShiCai(
    val id: Int,
    val name: String,
    val image: String,
    val startMonth: Int,
    val endMonth: Int,
)
