/*
 * Gson TypeToken subclass that keeps the List<? extends CaiPu> element type available at runtime.
 */
package com.braroza.food;

import com.braroza.food.dataandtool.CaiPu;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OpenActivity$getCaiPu$1$onResponse$1$caipuListType$1 extends TypeToken<List<? extends CaiPu>> { }
