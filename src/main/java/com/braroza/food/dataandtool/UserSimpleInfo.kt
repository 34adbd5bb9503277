/*
 * Holds a display name and an image string; Serializable, allowing Java serialization.
 */
package com.braroza.food.dataandtool

import java.io.Serializable

data class UserSimpleInfo(
    val displayName: String,
    val image: String
) : Serializable
