/*
 * Applies a gift-related server reply to the ad card screen, in a mode fixed by whichever
 * constructor built it. Mode 0 handles the gift list. On 200 the parsed list replaces
 * activity.gifts and the adapter is told to redraw; other codes toast or log, and the refresh
 * spinner is always stopped. Mode 1 handles turning cards into a gift. On 200 the ad card count is
 * lowered, the waiting dialog closes and hands the gift to SaveGiftCardAction, and the inputs are
 * cleared; other codes put a warning in the dialog. Both modes end by refreshing the activity
 * state.
 */
package app.adcard.ui

import android.util.Log
import android.widget.Toast
import android.widget.EditText
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braroza.food.dataandtool.GiftAdCard
import com.braroza.food.dataandtool.Global
import com.braroza.food.inside.adcard.AdCardActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class GiftResponseRunnable private constructor(
    val mode: Int,
    val responseCode: Int,
    val activity: AdCardActivity,
    val gson: Gson,
    val json: String
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                when (responseCode) {
                    200 -> {
                        val giftList = gson.fromJson<List<GiftAdCard>>(json, object : TypeToken<List<GiftAdCard>>() {}.type)
                        // Clearing before adding keeps stale or repeated gifts out of the list
                        // when it is refreshed again.
                        activity.gifts.clear()
                        activity.gifts.addAll(giftList)
                        activity.adapter.notifyDataSetChanged()
                    }

                    401 -> {
                        Toast.makeText(
                            activity,
                            "账号信息错误，请重新登录",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    404 -> {
                        Log.d(activity.tag, "找不到接口")
                    }

                    418 -> {
                        Toast.makeText(
                            activity,
                            "提交信息错误",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    500 -> {
                        Toast.makeText(
                            activity,
                            "服务器异常",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    501 -> {
                        Toast.makeText(
                            activity,
                            "系统维护时间，请明日再试",
                            Toast.LENGTH_SHORT
                        ).show()
                    }

                    else -> {
                        Toast.makeText(
                            activity,
                            "服务器发生未知错误",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                (activity.binding.badgeView as SwipeRefreshLayout).isRefreshing = false
                activity.refreshActivityState()
            }
            else -> {
                // Every non-200 reply schedules the dialog to close after two seconds, so the
                // warning message set below stays visible for that long.
                if (responseCode != 200) {
                    activity.dialogDelayDismiss(2000L)
                }
                val logTag = activity.tag
                when (responseCode) {
                    200 -> {
                        val giftAdCard = gson.fromJson(json, GiftAdCard::class.java)
                        Log.d(logTag, "giftAdCard:$giftAdCard")
                        // The local ad card balance drops by the gift's count without a fresh read
                        // from the server, and nothing changes if Global.detail is null. For
                        // example, 10 cards and a gift of 3 leave 7.
                        Global.detail?.adProp = (Global.detail?.adProp
                            ?: 0) - giftAdCard.count
                        // A zero delay dismisses the dialog at once and passes SaveGiftCardAction
                        // along with it.
                        activity.dialogDelayDismiss(0L, SaveGiftCardAction(activity, giftAdCard))
                        // 清空输入栏
                        activity.binding.statusText.setText("")
                        activity.binding.noteText.setText("")
                        (activity.binding.footerView as EditText).setText("")
                    }

                    401 -> {
                        activity.dialogMessage("账号信息错误，请重新登录", "warning")
                    }

                    404 -> {
                        Log.d(logTag, "找不到接口")
                    }

                    418 -> {
                        activity.dialogMessage("账号道具卡不足", "warning")
                    }

                    419 -> {
                        activity.dialogMessage("内容检测失败\ncode: $json", "warning")
                    }

                    420 -> {
                        activity.dialogMessage(json, "warning")
                    }

                    500 -> {
                        activity.dialogMessage("服务器异常", "warning")
                    }

                    501 -> {
                        activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    }

                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")
                    }
                }
                activity.refreshActivityState()
            }
        }
    }

    /**
     * Builds a mode 1 runnable for the gift creation reply. The parameter order, with activity
     * second, is what tells it apart from the mode 0 constructor.
     */
    constructor(
        responseCode: Int,
        activity: AdCardActivity,
        gson: Gson,
        json: String
    ) : this(1, responseCode, activity, gson, json)

    /**
     * Builds a mode 0 runnable for the gift list reply. It takes the same types as the other
     * constructor, but with activity last.
     */
    constructor(
        responseCode: Int,
        gson: Gson,
        json: String,
        activity: AdCardActivity
    ) : this(0, responseCode, activity, gson, json)
}
