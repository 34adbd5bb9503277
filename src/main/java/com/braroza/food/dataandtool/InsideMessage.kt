/*
 * Holds one in-app message record; the sender, title, image and display name may be null, while
 * read, executed and displayName can change.
 */
package com.braroza.food.dataandtool

/**
 * Data class equality and hashing cover every field, including the mutable ones.
 */
data class InsideMessage (val _id: String,
                          val from: String?,
                          val to: String,
                          var read: Boolean,
                          val title: String?,
                          val body: String,
                          val createRelativeDate:Int,
                          var executed: Int,
                          val image: String?,
                          var displayName: String?
)
