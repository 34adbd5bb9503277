/*
 * Gson TypeToken subclass that keeps the List<? extends ShiCai> element type available at runtime,
 * for list parsing.
 */
package com.braroza.food;

import com.braroza.food.dataandtool.ShiCai;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class OpenActivity$getShiCai$1$onResponse$1$shiCaiListType$1 extends TypeToken<List<? extends ShiCai>> { }
