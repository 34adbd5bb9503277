/*
 * Holds two fixed strings and a weichatDraw flag that can change later.
 */
package com.braroza.food.dataandtool

data class WeiChat (
    val weichat: String,
    val weichatName: String,
    var weichatDraw: Boolean
)
