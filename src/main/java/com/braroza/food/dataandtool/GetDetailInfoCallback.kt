/*
 * Handles the OkHttp result of the detail-info request. It reads the body on the network thread,
 * then passes the status code and body to handleResponse on the activity's UI thread. On 200,
 * handleResponse stores the parsed detail and a day count in Global; known error codes get a toast
 * or a log line. Every branch then passes the code to the optional callback, and a failed
 * connection passes -1 instead.
 */
package com.braroza.food.dataandtool

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.io.IOException
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class GetDetailInfoCallback(private val activity: Activity?, private val callback: ((Int) -> Unit)?) :
    Callback {
    /**
     * Runs on an OkHttp worker thread. With a null activity nothing is posted, so there is no
     * toast and the callback never hears of the failure.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity?.runOnUiThread(Runnable { showConnectionFailure(activity, callback) })
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        // The body is read here on the worker thread so no network IO runs on the UI thread;
        // string() consumes the body, so only the text is passed on, and a missing body gives
        // null.
        val responseData = response.body?.string()
        val gson = Gson()
        activity?.runOnUiThread(
            Runnable { handleResponse(code, gson, responseData, activity, callback) }
        )
    }

    companion object {
        private fun showConnectionFailure(activity: Activity?, callback: ((Int) -> Unit)?) {
            Toast.makeText(activity, "服务器连线失败", 0).show()
            callback?.invoke(-1)
        }

        /**
         * Public, so status handling can be driven directly with a code and body. A 200 with a
         * null body leaves Global.detail null, because Gson returns null for null input.
         */
        fun handleResponse(code: Int, gson: Gson, responseData: String?, activity: Activity?, callback: ((Int) -> Unit)?) {
            when (code) {
                500 -> {
                    Toast.makeText(activity, "服务器异常", 0).show()
                }
                501 -> {
                    Toast.makeText(activity, "系统维护时间，请明日再试", 0).show()
                }
                402 -> {
                    Log.d(Global.tag, "异常行为")
                }
                401 -> {
                    Toast.makeText(activity, "账号信息错误，请重新登录", 0).show()
                }
                404 -> {
                    Log.d(Global.tag, "找不到接口")
                }
                200 -> {
                    Global.detail = gson.fromJson(responseData, DetailInfo::class.java)
                    // Counts whole days from the fixed start instant to now, truncated: 30 days
                    // and 20 hours gives 30.
                    Global.updateDetailRelativeDate = ChronoUnit.DAYS.between(
                        LocalDateTime.parse("2024-01-01T00:00:00"),
                        LocalDateTime.now()
                    )
                    Log.d(Global.tag, "Global.detail: ${Global.detail}")
                    Log.d(Global.tag, "Global.detailUpdateRelativeDate: ${Global.updateDetailRelativeDate}")
                }
                else -> {
                    Toast.makeText(activity, "服务器发生未知错误", 0).show()
                }
            }
            callback?.invoke(code)
        }
    }
}
