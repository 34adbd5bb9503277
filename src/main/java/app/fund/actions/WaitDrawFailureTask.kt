/*
 * Recovers WaitDrawActivity after a failed request. Mode 0 stops the refresh indicator and shows a
 * toast; other modes show a warning in the dialog, close it after 2000 ms and reset the paying
 * flag.
 */
package app.fund.actions

import android.widget.Toast
import com.braroza.food.management.fund.WaitDrawActivity

class WaitDrawFailureTask(private val activity: WaitDrawActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                activity.binding.refreshLayout.isRefreshing = false
                Toast.makeText(activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
            }
            else -> {
                activity.dialogMessage("服务器连线失败", "warning")
                activity.dialogDelayDismiss(2000L)
                activity.paying = false
            }
        }
    }
}
