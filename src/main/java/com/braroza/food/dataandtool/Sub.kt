/*
 * Converts a Sub into a SimpleUser by copying name, displayName and image, filling every other
 * field with fixed values.
 */
package com.braroza.food.dataandtool

data class Sub(
    val name: String,
    val displayName: String,
    val image: String,
    var promotion: Int
) {
    fun simpleUser(): SimpleUser {
        return SimpleUser(name, "-1", image, 0.0, displayName, 0, true)
    }
}
