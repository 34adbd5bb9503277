/*
 * Handles taps on the gift QR code screen for the activity's current gift. Mode 0 sends a recycle
 * request, and any other mode sends a receive request with the typed password. Each branch runs
 * only while its activity flag is true and clears that flag first, so repeated taps send a single
 * request until something sets the flag back. GiftQrCallback gets mode 2 or 1 to tell the two
 * replies apart.
 */
package app.adcard.ui

import android.view.View
import app.user.loggedKey
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.inside.adcard.GiftQRCodeActivity

class GiftQRClickListener(val activity: GiftQRCodeActivity, val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                val giftAdCard = activity.giftAdCard
                // Nothing happens when no gift is loaded or the flag is already false.
                if (giftAdCard != null && activity.isLightMode) {
                    activity.isLightMode = false
                    val giftId = giftAdCard.giftId
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.logTag)
                    val body = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.loggedKey() ?: ""),
                        "giftId" to giftId
                    )
                    HttpUtil.post("${Global.SERVER_URL}/recycleAdCardGift", body, GiftQrCallback(activity, 2))
                }
            }
            else -> {
                val giftAdCard = activity.giftAdCard
                if (giftAdCard != null && activity.isAutoRefresh) {
                    activity.isAutoRefresh = false
                    val giftId = giftAdCard.giftId
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.logTag)
                    val password: String = activity.binding.editTextPassword.text.toString()
                    // An empty password never reaches the server. The flag is restored here
                    // because no request is posted, so no callback will run to restore it.
                    if (password.isEmpty()) {
                        activity.dialogMessage("密码不能为空", "warning")
                        activity.dialogDelayDismiss(2000L)
                        activity.refreshUI()
                        activity.isAutoRefresh = true
                    } else {
                        // 接收道具
                        val body = mapOf(
                            "name" to (Global.simpleUser?.name ?: ""),
                            "loggedKey" to (Global.simpleUser?.loggedKey() ?: ""),
                            "giftId" to giftId,
                            "giftPassword" to password
                        )
                        HttpUtil.post("${Global.SERVER_URL}/receiveAdCardGift", body, GiftQrCallback(activity, 1))
                    }
                }
            }
        }
    }
}
