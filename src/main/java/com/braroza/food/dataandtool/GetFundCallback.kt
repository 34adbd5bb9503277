/*
 * Uses the same hand-off from the network thread to the UI thread as the detail callback, here for
 * the fund request. On 200 the body is parsed into Global.fund, and other codes raise a toast or a
 * log line. The callback receives the HTTP code, or -1 when the connection itself fails.
 */
package com.braroza.food.dataandtool

import android.app.Activity
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

class GetFundCallback(private val activity: Activity?, private val callback: ((Int) -> Unit)?) :
    Callback {
    /**
     * If activity is null nothing is posted, so the callback never receives -1.
     */
    override fun onFailure(call: Call, e: IOException) {
        activity?.runOnUiThread(Runnable { showConnectionFailure(activity, callback) })
        e.printStackTrace()
    }

    override fun onResponse(call: Call, response: Response) {
        val code = response.code
        val responseData = response.body?.string()
        val gson = Gson()
        activity?.runOnUiThread(
            Runnable { handleResponse(code, gson, responseData, callback) }
        )
    }

    companion object {
        private fun showConnectionFailure(activity: Activity?, callback: ((Int) -> Unit)?) {
            Toast.makeText(activity, "服务器连线失败", 0).show()
            callback?.invoke(-1)
        }

        /**
         * Takes no activity because its toasts use Global.context, which needs Global.init to have
         * run. onResponse still needs a non-null activity to reach the UI thread.
         */
        fun handleResponse(code: Int, gson: Gson, responseData: String?, callback: ((Int) -> Unit)?) {
            when (code) {
                500 -> {
                    Toast.makeText(Global.context, "服务器异常", 0).show()
                }
                501 -> {
                    Toast.makeText(Global.context, "系统维护时间，请明日再试", 0).show()
                }
                402 -> {
                    Toast.makeText(Global.context, "权限不足", 0).show()
                }
                401 -> {
                    Log.d(Global.tag, "账号或者登陆码错误")
                }
                404 -> {
                    Log.d(Global.tag, "找不到接口")
                }
                200 -> {
                    Global.fund = gson.fromJson(responseData, Fund::class.java)
                    Log.d(Global.tag, "fund: ${Global.fund}")
                }
                else -> {
                    Toast.makeText(Global.context, "服务器发生未知错误", 0).show()
                }
            }
            // Called after every branch, errors included, so callers must check for 200 before
            // they read Global.fund.
            callback?.invoke(code)
        }
    }
}
