/*
 * Captures List<? extends Sub> in a Gson TypeToken subclass, so the element type survives erasure.
 */
package com.braroza.food.inside.sub;

import com.braroza.food.dataandtool.Sub;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SubFragment$getSubList$1$onResponse$1$subListType$1 extends TypeToken<List<? extends Sub>> {
}
