/*
 * Runnable that applies a server response to GiftQRCodeActivity: a status code plus an optional
 * body string whose meaning depends on the code. Mode 0 handles loading a gift card. On 200 it
 * parses the card and builds its QR bitmap; on any other code it shows a toast and finishes the
 * activity. Mode 1 handles collecting the cards and any other mode handles recycling them. Both
 * report through the activity's dialog. On success they also update Global.detail, send a
 * broadcast and finish through a delayed FinishAction.
 */
package app.adcard.ui

import android.graphics.BitmapFactory
import android.util.Log
import android.widget.Toast
import com.braroza.food.R
import com.braroza.food.dataandtool.GiftAdCard
import com.braroza.food.dataandtool.Global
import com.braroza.food.inside.adcard.GiftQRCodeActivity
import com.google.gson.Gson

class GiftRequestTask(private val statusCode: Int, private val activity: GiftQRCodeActivity, private val json: String?, private val gson: Gson, private val mode: Int) :
    Runnable {

    /**
     * Secondary constructor for the load case: it fixes mode to 0 and takes gson before json, the
     * reverse of the primary constructor's order.
     */
    constructor(statusCode: Int, activity: GiftQRCodeActivity, gson: Gson, json: String?) : this(statusCode, activity, json, gson, 0)

    override fun run() {
        when (mode) {
            0 -> {
                when (statusCode) {
                    200 -> {
                        // The body is the card as JSON, and it replaces giftAdCard before
                        // refreshUI below reads it.
                        activity.giftAdCard = gson.fromJson(json, GiftAdCard::class.java)
                        Log.d(activity.logTag, "giftAdCard: " + activity.giftAdCard)
                        val logo = BitmapFactory.decodeResource(activity.resources, R.drawable.gift_light)
                        val card = activity.giftAdCard
                        // The QR content is "2@" plus the gift id passed through simpleEncrypt,
                        // drawn at 600x600 with the gift_light drawable as logo. A null card gives
                        // "2@null", since Kotlin string concatenation turns null into "null".
                        activity.qrCodeBitmap = activity.generateQRCode(activity.simpleEncrypt("2@"+card?.giftId), logo, 600, 600)
                    }
                    404 -> {
                        Log.d(activity.logTag, "找不到接口")
                    }
                    // 服务异常
                    500 -> {
                        Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    501 -> {
                        Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    401 -> {
                        Toast.makeText(activity, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    }
                    // 条目不存在
                    418 -> {
                        Toast.makeText(activity, "赠送条目不存在", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
                // refreshUI runs for every status code, before the activity finishes on failure.
                activity.refreshUI()
                if(statusCode!=200){ //请求失败时结束页面
                    activity.finish()
                }
            }
            1 -> {
                // Every failure in this mode schedules the dialog to close after 2000 ms and sets
                // isAutoRefresh, matching GiftConnectFailureTask mode 1. The message set below
                // fills that dialog.
                if(statusCode!=200){
                    activity.dialogDelayDismiss(2000)
                    activity.isAutoRefresh = true
                }
                when (statusCode) {
                    200 -> {
                        // The count is read from the card loaded earlier in mode 0, not from this
                        // response.
                        activity.dialogMessage("成功收取"+activity.giftAdCard?.count+"张广告卡","success")
                        if (json != null) {
                            // On success the body is a number, so "12" stores adProp 12 on
                            // Global.detail. Nothing is stored when detail is null.
                            Global.detail?.adProp=json.toInt()
                        }
                        GiftQRCodeActivity.sendAdCardBroadcast(activity,"received")
                        // Success closes the dialog after 2000 ms and then runs FinishAction with
                        // mode 0, instead of setting isAutoRefresh.
                        activity.dialogDelayDismiss(2000, FinishAction(activity, 0))
                    }
                    404 -> {
                        Log.d(activity.logTag, "找不到接口")
                    }
                    // 服务异常
                    500 -> {
                        activity.dialogMessage("服务器异常","warning")
                    }
                    501 -> {
                        activity.dialogMessage("系统维护时间，请明日再试","warning")
                    }
                    401 -> {
                        activity.dialogMessage("账号信息错误，请重新登录","warning")
                    }
                    // 条目不存在
                    418 -> {
                        activity.dialogMessage("未找到相应记录","warning")
                    }
                    419 -> {
                        // For 419 the body itself is the text shown.
                        activity.dialogMessage(json!!,"warning")
                    }
                    420 -> {
                        // For 420 the body is the number of remaining tries, inserted into the
                        // message.
                        activity.dialogMessage("密码错误，还有"+json+"次机会","warning")
                    }
                    //已被领取
                    421 -> {
                        activity.dialogMessage("已被他人收取","warning")
                        // For 421 the body carries the updated card, which is parsed, shown and
                        // announced with the "received" broadcast.
                        activity.giftAdCard = gson.fromJson(json, GiftAdCard::class.java)
                        activity.refreshUI()
                        GiftQRCodeActivity.sendAdCardBroadcast(activity,"received")
                    }
                    422 -> {
                        activity.dialogMessage("未知原因导致收取失败","warning")
                    }
                    else -> {
                        activity.dialogMessage("服务器发生未知错误","warning")
                    }
                }
            }
            else -> {
                if(statusCode!=200){
                    activity.dialogDelayDismiss(2000)
                    // Failures in the recycle mode set isLightMode rather than isAutoRefresh.
                    activity.isLightMode = true
                }
                when (statusCode) {
                    200 -> {
                        activity.dialogMessage("成功回收"+activity.giftAdCard?.count+"张广告卡","success")
                        if (json != null) {
                            Global.detail?.adProp=json.toInt()
                        }
                        GiftQRCodeActivity.sendAdCardBroadcast(activity,"recycle")
                        // FinishAction mode 1 separates the recycle outcome from the collect
                        // path's mode 0.
                        activity.dialogDelayDismiss(2000, FinishAction(activity, 1))
                    }
                    404 -> {
                        Log.d(activity.logTag, "找不到接口")
                    }
                    // 服务异常
                    500 -> {
                        activity.dialogMessage("服务器异常","warning")
                    }
                    501 -> {
                        activity.dialogMessage("系统维护时间，请明日再试","warning")
                    }
                    401 -> {
                        activity.dialogMessage("账号信息错误，请重新登录","warning")
                    }
                    // 条目不存在
                    418 -> {
                        activity.dialogMessage("未找到相应记录","warning")
                    }
                    // 已被他人收取
                    419 -> {
                        activity.dialogMessage("已被他人收取","warning")
                        // Here 419 means the cards were already collected by someone else. The
                        // body is the updated card, and the broadcast action is "received", not
                        // "recycle".
                        activity.giftAdCard = gson.fromJson(json, GiftAdCard::class.java)
                        activity.refreshUI()
                        GiftQRCodeActivity.sendAdCardBroadcast(activity,"received")
                    }
                    420 -> {
                        activity.dialogMessage("未知原因导致回收失败","warning")
                    }
                    else -> {
                        activity.dialogMessage("服务器发生未知错误","warning")
                    }
                }
            }
        }
    }
}
