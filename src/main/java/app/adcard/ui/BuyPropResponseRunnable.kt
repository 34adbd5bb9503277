/*
 * Runs on the ad card screen after a buy request returns and chooses a reaction by HTTP status
 * code. On 200 it parses the reply JSON, copies the new coin, bean and ad card balances into
 * Global.detail, and shows a success dialog naming the bought count for two seconds. Other codes
 * show a toast, except 404, which only logs. Whatever the code, the activity's state is refreshed
 * at the end.
 */
package app.adcard.ui

import android.util.Log
import android.widget.Toast
import com.braroza.food.dataandtool.Global
import com.braroza.food.inside.adcard.AdCardActivity
import com.google.gson.Gson
import com.google.gson.JsonObject

class BuyPropResponseRunnable (val responseCode: Int,
                               val gson: Gson,
                               val json: String,
                               val activity: AdCardActivity,
                               val count: Int) : Runnable {
    override fun run() {
        val logTag = activity.tag
        when (responseCode) {
            200 -> {
                val responseObject = gson.fromJson(json, JsonObject::class.java)
                Log.d(logTag, "jsonObject: $responseObject")
                // A field missing from the reply sets that balance to 0 rather than keeping the
                // old value. Nothing is written when Global.detail is null.
                Global.detail?.coins = responseObject.get("coins")?.asInt ?: 0
                Global.detail?.bean = responseObject.get("bean")?.asInt ?: 0
                Global.detail?.adProp = responseObject.get("adProp")?.asInt ?: 0
                activity.dialogMessage("成功购买${count}个广告卡", "success")
                activity.dialogShow(logTag)
                activity.dialogDelayDismiss(2000L)
                // The count field is cleared only on success, so after any failure the user's
                // entry stays in place.
                activity.binding.countText.setText("")
            }

            401 -> {
                Toast.makeText(
                    activity,
                    "账号信息错误，请重新登录",
                    Toast.LENGTH_SHORT
                ).show()
            }

            404 -> {
                Log.d(logTag, "找不到接口")
            }

            418 -> {
                Toast.makeText(
                    activity,
                    "提交信息错误",
                    Toast.LENGTH_SHORT
                ).show()
            }

            419 -> {
                Toast.makeText(
                    activity,
                    "余额不足",
                    Toast.LENGTH_SHORT
                ).show()
            }

            420 -> {
                Toast.makeText(
                    activity,
                    "提交数据错误",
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
        // Runs after every branch, including 404, which shows the user nothing.
        activity.refreshActivityState()
    }
}
