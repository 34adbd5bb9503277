/*
 * Serializable user record; image, displayName, vip and activateQianDao stay mutable, and Sub
 * builds placeholder instances of it.
 */
package com.braroza.food.dataandtool

import java.io.Serializable

data class SimpleUser(
        val name: String,
        val id: String,
        var image: String,
        val loggedKey: Double,
        var displayName: String,
        var vip: Int,
        var activateQianDao: Boolean,
) : Serializable
