/*
 * Runnable that reports a server connection failure to GiftQRCodeActivity, branching on mode. Mode
 * 0 shows a short toast and closes the activity. Mode 1 shows a warning dialog that closes after
 * 2000 ms and sets isAutoRefresh. Any other mode does the same but sets isLightMode.
 */
package app.adcard.ui

import android.widget.Toast
import com.braroza.food.inside.adcard.GiftQRCodeActivity

class GiftConnectFailureTask(private val activity: GiftQRCodeActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
                activity.finish()
            }
            1 -> {
                activity.dialogMessage("服务器连线失败","warning")
                activity.dialogDelayDismiss(2000)
                activity.isAutoRefresh = true
            }
            else -> {
                activity.dialogMessage("服务器连线失败","warning")
                activity.dialogDelayDismiss(2000)
                activity.isLightMode = true
            }
        }
    }
}
