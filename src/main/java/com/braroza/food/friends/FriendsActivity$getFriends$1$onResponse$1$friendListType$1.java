/*
 * Gson TypeToken subclass that keeps the type List<? extends SimpleUser> at runtime, so a JSON
 * friend list can be parsed into SimpleUser items.
 */
package com.braroza.food.friends;

import com.braroza.food.dataandtool.SimpleUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class FriendsActivity$getFriends$1$onResponse$1$friendListType$1 extends TypeToken<List<? extends SimpleUser>> {
}
