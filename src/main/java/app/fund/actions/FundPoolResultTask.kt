/*
 * Reports the server's reply to a fund pool request by status code. Mode 0 answers a code request:
 * 200 starts a 60-second countdown that clears the code-fetch flag itself, and other codes clear
 * it at once. Other modes answer a submit: the dialog shows the outcome and closes after 2000 ms,
 * and a 200 also stores the new total in Global, refreshes the view and event list, and empties
 * the inputs.
 */
package app.fund.actions

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.dispatch.DispatchRunnable
import app.fund.listener.DispatchLambda
import com.braroza.food.dataandtool.Event
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.Tool
import com.braroza.food.management.fund.FundPoolActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FundPoolResultTask(
    private val statusCode: Int,
    private val activity: FundPoolActivity,
    private val message: String?,
    private val mode: Int,
) : Runnable {
    override fun run() {
        when(mode) {
            0 -> {
                //输出处理结果
                when (statusCode) {
                    200 -> {
                        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
                        // The job lives in lifecycleScope, so it is cancelled when the activity is
                        // destroyed, and the button text and busy flag are then not reset.
                        activity.lifecycleScope.launch {
                            // 60 秒倒计时，每秒向主线程派发一次
                            val third = Ref.IntRef()
                            third.element = 60
                            while (third.element > 0) {
                                // lifecycleScope runs on the main thread, so runOnUiThread
                                // executes the runnable at once with the current count. It is
                                // called sixty times, with 60, 59, and so on down to 1, and is
                                // never given 0.
                                activity.runOnUiThread(DispatchRunnable(activity, 12, third))
                                delay(1000)
                                third.element--
                            }
                            activity.binding.codeButton.text = "获取"
                            activity.setGettingCode(false)
                        }
                    }
                    401 -> Toast.makeText(activity, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    402 -> Toast.makeText(activity, "没有权限", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    404 -> Log.d(activity.TAG, "找不到接口")
                    else -> Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                if (statusCode != 200) activity.setGettingCode(false)
            }
            else -> {
                //输出处理结果
                when (statusCode) {
                    200 -> {
                        activity.dialogMessage("设定成功", "success")
                        // A 200 reply body is read as the new pool total, so "1250.5" gives
                        // 1250.5. A null or non-numeric body stores 0.0, and nothing is stored
                        // when Global.fund is null.
                        Global.fund?.fundPool = message?.toDoubleOrNull() ?: 0.0
                        activity.refreshFundPool()
                        Tool.getEventList(activity.self, "fundPool", DispatchLambda(3, activity) as (Int, List<Event>?) -> Unit)
                        //清空输入框
                        for (edit in listOf(activity.binding.addEdit, activity.binding.decEdit, activity.binding.explainEdit, activity.binding.fundEdit, activity.binding.codeEdit))
                            edit.setText("")
                    }
                    401 -> activity.dialogMessage("账号信息错误，请重新登录", "warning")
                    402 -> activity.dialogMessage("没有权限", "warning")
                    420 -> activity.dialogMessage("数据更新失败", "warning")
                    419 -> activity.dialogMessage("提交数值错误", "warning")
                    // For 418 the server's own message is shown unchanged.
                    418 -> activity.dialogMessage(message, "warning")
                    500 -> activity.dialogMessage("服务器异常", "warning")
                    501 -> activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    404 -> Log.d(activity.TAG, "找不到接口")
                    else -> activity.dialogMessage("服务器发生未知错误", "warning")
                }
                // Runs for every status, including 404, where only a log line is written.
                activity.dialogDelayDismiss(2000L)
                activity.setSettingFund(false)
            }
        }
    }
}
