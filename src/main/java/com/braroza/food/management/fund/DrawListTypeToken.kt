/*
 * Wraps List<DrawListItem> as a Gson type token for parsing JSON arrays.
 */
package com.braroza.food.management.fund

import com.braroza.food.dataandtool.DrawListItem
import com.google.gson.reflect.TypeToken

class DrawListTypeToken : TypeToken<List<DrawListItem>>()
