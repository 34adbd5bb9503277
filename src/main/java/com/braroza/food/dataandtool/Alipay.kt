/*
 * Holds two fixed strings and a draw flag that can change.
 */
package com.braroza.food.dataandtool

data class Alipay(
    val alipay:String,
    val alipayName:String,
    var alipayDraw:Boolean
)
