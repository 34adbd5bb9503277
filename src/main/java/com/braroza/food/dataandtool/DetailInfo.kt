/*
 * Mutable holder of account details; setRelateAccountStr replaces one masked account string in
 * place.
 */
package com.braroza.food.dataandtool

data class DetailInfo(var remainTask: Int, var amountPool: Int, var level: Int, var promotion: Int, var coins: Int,
    var bean: Int, var adProp: Int, var adCoolingEndTime: Int, var alipayStr: String, var weiChatStr: String,
    var qianDaoRecord: String
) {
    // Stores a masked form of the account and holder name: 0 for WeChat, 1 for Alipay
    fun setRelateAccountStr(account: String, name: String, type: Int) {
        // Types other than 0 or 1 change nothing.
        if (type == 0) {
            // Accounts over six characters keep three characters at each end, so 13812345678
            // becomes 138*****678; names keep only their last character.
            weiChatStr = (if (account.length > 6) account.take(3) + "*".repeat(account.length - 6) + account.takeLast(3) else account) +
                "（${"*".repeat(name.length - 1) + name.takeLast(1)}）"
        } else if (type == 1) {
            alipayStr = (if (account.length > 6) account.take(3) + "*".repeat(account.length - 6) + account.takeLast(3) else account) +
                "（${"*".repeat(name.length - 1) + name.takeLast(1)}）"
        }
    }
}
