/*
 * Captures the generic type List<ManagedUser> so Gson can parse a JSON array into that list type.
 */
package com.braroza.food.management.user;

import com.braroza.food.dataandtool.ManagedUser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class UserManageFragment$getManagedUser$1$1$onResponse$1$userListType$1
        extends TypeToken<List<ManagedUser>> {}
