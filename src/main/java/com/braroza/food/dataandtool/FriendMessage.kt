/*
 * Data for one message with sender, recipient and content; only read and displayName can change
 * after construction.
 */
package com.braroza.food.dataandtool

data class FriendMessage(
	val id: Int = 0,
	var read: Boolean,
	val from: String,
	val to: String,
	val content: String,
	val relativeDate: Int,
	val image: String?,
	var displayName: String
)
