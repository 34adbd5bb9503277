/*
 * Immutable record of one month's settlement figures; equality, copy and toString derive from all
 * twelve fields.
 */
package com.braroza.food.dataandtool

data class Settlement(val yearAndMonth: Int, val status: Int, val userCount: Int, val splashAD: Long, val rewardAD: Long, val useProp: Long, val adIncome: Double, val usePropPaidPercent: Double, val beanBuyPropPaidPercent: Double, val beanToCoinsPaidPercent: Double, val paidUseProp: Long, val grossProfit: Double)
