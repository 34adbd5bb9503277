package com.braroza.food.dataandtool

/**
 * Only fundPool, taxPool and vatPool can be reassigned; every other pool stays fixed once built.
 */
data class Fund(
		var fundPool: Double,//资金池
		val incomePool: Double,//所得奖池
		val coinReservePool: Double,//金币预留奖池
		val beanReservePool: Double,//Bean预留奖池
		val propPool: Double,//道具池
		var taxPool: Double,//个税
		var vatPool: Double,//增值税
		val taxReservePool: Double,//个税预留奖池
		val alipayDrawAmount: Double,//支付宝提现
		val weichatDrawAmount: Double//微信提现
)
