/*
 * Callback for deleting one friend message by its id.
 */
package com.braroza.food.dataandtool;

public interface FriendMessageListener {
	void deleteMessage(int messageId);
}
