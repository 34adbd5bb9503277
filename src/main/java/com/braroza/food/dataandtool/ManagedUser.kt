/*
 * Holds a user's profile fields; only license can be reassigned after construction.
 */
package com.braroza.food.dataandtool

data class ManagedUser(
    val name: String,
    val id: String,
    var license: String,
    val displayName: String,
    val image: String,
    val level: Int,
    val promotion: Int
)
