/*
 * Immutable record of the same twelve leading fields as Settlement, in the same order, plus seven
 * Long counters for prop buys, bean draws and level-split bean-to-coins amounts.
 */
package com.braroza.food.dataandtool

data class SettlementDetail(val yearAndMonth: Int, val status: Int, val userCount: Int, val splashAD: Long, val rewardAD: Long, val useProp: Long, val adIncome: Double, val usePropPaidPercent: Double, val beanBuyPropPaidPercent: Double, val beanToCoinsPaidPercent: Double, val paidUseProp: Long, val grossProfit: Double, val buyProp: Long, val paidBuyProp: Long, val beanDraw: Long, val highLevelUserBean: Long, val paidHighLevelUserBeanToCoins: Long, val lowLevelUserBean: Long, val paidLowLevelUserBeanToCoins: Long)
