/*
 * Reports a failed server connection on SettleActivity. Mode 0 toasts and clears the gettingCode
 * flag, mode 1 only toasts, and any other mode shows a warning in the dialog, dismisses it after
 * 2000 ms and clears the settling flag.
 */
package app.settlement

import android.widget.Toast
import com.braroza.food.management.settlement.SettleActivity

class ConnectionFailedRunnable(
    private val activity: SettleActivity, private val mode: Int) : Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(activity.activityRef, "服务器连线失败", Toast.LENGTH_SHORT).show()
                activity.setGettingCode(false)
            }
            1 -> {
                Toast.makeText(activity.activityRef, "服务器连线失败", Toast.LENGTH_SHORT).show()
            }
            else -> {
                activity.dialogDelayDismiss(2000)
                activity.dialogMessage("服务器连线失败", "warning")
                activity.setSettling(false)
            }
        }
    }
}
