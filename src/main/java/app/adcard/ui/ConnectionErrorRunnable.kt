/*
 * Reports a failed server connection on the ad card screen, with the mode telling which request
 * failed. Mode 0 toasts and re-enables amountText. Mode 1 stops the pull-to-refresh spinner and
 * toasts. Any other mode shows a warning dialog for two seconds and re-enables priceText.
 */
package app.adcard.ui

import android.widget.Toast
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braroza.food.inside.adcard.AdCardActivity

class ConnectionErrorRunnable(val activity: AdCardActivity, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(
                    activity,
                    "服务器连线失败",
                    Toast.LENGTH_SHORT
                ).show()
                activity.binding.amountText.isEnabled = true
            }
            1 -> {
                (activity.binding.badgeView as SwipeRefreshLayout).isRefreshing = false
                Toast.makeText(
                    activity,
                    "服务器连线失败",
                    Toast.LENGTH_SHORT
                ).show()
            }
            else -> {
                activity.dialogMessage("服务器连线失败", "warning")
                activity.dialogDelayDismiss(2000L)
                activity.binding.priceText.isEnabled = true
            }
        }
    }
}
