/*
 * Holds a Gson TypeToken for List<Event>, so the full generic list type survives when a response
 * body is parsed into events.
 */
package com.braroza.food.management.settlement;

import com.braroza.food.dataandtool.Event;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettleRecordActivity$getSettlementEvents$1$onResponse$1$eventListType$1 extends TypeToken<List<Event>> {
}
