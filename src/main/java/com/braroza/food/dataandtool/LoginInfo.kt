/*
 * Pairs a login name with a numeric key held as a Double.
 */
package com.braroza.food.dataandtool

data class LoginInfo(
    val name: String,
    val loggedKey: Double
)
