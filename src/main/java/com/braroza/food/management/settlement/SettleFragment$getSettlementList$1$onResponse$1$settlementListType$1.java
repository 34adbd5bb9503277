/*
 * Gson TypeToken that keeps the element type List<Settlement>, so a settlement-list response can
 * be deserialized into that type.
 */
package com.braroza.food.management.settlement;

import com.braroza.food.dataandtool.Settlement;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public final class SettleFragment$getSettlementList$1$onResponse$1$settlementListType$1 extends TypeToken<List<Settlement>> {
    public SettleFragment$getSettlementList$1$onResponse$1$settlementListType$1() {
    }
}
