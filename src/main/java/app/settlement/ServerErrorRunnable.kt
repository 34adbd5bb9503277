/*
 * Shows a failure message for a server request that could not connect, and resets the screen state
 * that request had set. The mode passed in picks which state is undone. Because it is a Runnable,
 * the whole reaction can be handed off and run as one step.
 */
package app.settlement

import android.widget.Toast
import com.braroza.food.management.settlement.SettleRecordActivity

// 响应结果， 不同模式的错误提示
class ServerErrorRunnable(
    private val mode: Int,
    private val activity: SettleRecordActivity
): Runnable
{
    override fun run()
    {
        when(mode)
        {
            0 ->         // 发送验证码错误
            {
                Toast.makeText(activity.self, "服务器连线失败", Toast.LENGTH_SHORT).show()
                // Clears the getting-code state so that a new code can be requested after the
                // failed attempt.
                activity.setGettingCode(false)
            }
            1 ->
            {
                Toast.makeText(activity.self, "服务器连线失败", Toast.LENGTH_SHORT).show()
            }
            2 ->
            {
                Toast.makeText(activity.self, "服务器连线失败", Toast.LENGTH_SHORT).show()
                // Stops the pull-to-refresh spinner, which would otherwise keep turning because no
                // result will arrive.
                activity.binding.refreshLayout.isRefreshing = false
            }
            else ->         // 结算请求错误
            {
                // Any mode other than 0, 1 or 2 uses the dialog path: it shows a warning,
                // dismisses it with 2000 passed as the delay, and clears the settling-incomplete
                // state.
                activity.dialogMessage("服务器连线失败", "warning")
                activity.dialogDelayDismiss(2000)
                activity.setSettingIncomplete(false)
            }
        }
    }
}
