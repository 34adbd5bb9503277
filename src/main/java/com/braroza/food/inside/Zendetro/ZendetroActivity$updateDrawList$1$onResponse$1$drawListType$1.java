/*
 * Gson TypeToken subclass capturing List<DrawListItem>, keeping the element type that a plain
 * class literal loses.
 */
package com.braroza.food.inside.Zendetro;

import com.braroza.food.dataandtool.DrawListItem;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class ZendetroActivity$updateDrawList$1$onResponse$1$drawListType$1 extends TypeToken<List<DrawListItem>> {
}
