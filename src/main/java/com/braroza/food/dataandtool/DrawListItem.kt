/*
 * Immutable list entry with integer status, currency and channel fields; the companion holds named
 * integer codes.
 */
package com.braroza.food.dataandtool

data class DrawListItem(val _id: String, val time: Int, val currency: Int, val amount: Float, val channel: Int,
    val relatedAccountStr: String, val status: Int
) {

    companion object {
        /**
         * Values repeat across groups: 1 is APPLY, COIN and ALIPAY alike, so a code is read only
         * with its field.
         */
        const val APPLY = 1
        const val COMPLETE = 2
        const val FAILED = 3
        const val PENDING = 4
        const val COIN = 1
        const val BEAN = 2
        const val ALIPAY = 1
        const val WEICHAT = 2
    }
}
