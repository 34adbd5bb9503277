package com.braroza.food.dataandtool

import java.io.Serializable

/**
 * UserSimpleInfo must be Serializable too, or serializing a card throws NotSerializableException;
 * count and received stay mutable.
 */
data class GiftAdCard(
		val giftId: String,//	String	giftId
		val giftName: String,//	String	礼物名称
		val fromName: String,//	String	赠送方名称
		val from: UserSimpleInfo,//	UserSimpleInfo	赠送方基础信息
		var count: Int,//	Int	当前数量
		val password: String,//	String	卡密
		val postscript: String,//	String	赠送显示内容
		val createTime: Int,//	Int	创建时间
		var received: Boolean,//	bool	是否已领取
		val to: UserSimpleInfo,//	UserSimpleInfo	受赠方基础信息
		val receiveTime: Int//	Int	领取时间
) : Serializable
