/*
 * Restores AddFriendActivity after a request that never reached the server. Kinds 0 and 1 show a
 * warning dialog that closes after 2000 ms and set isVisible or canFollow back to true. Any other
 * kind shows a short toast and refreshes the views.
 */
package app.adapter

import android.widget.Toast
import com.braroza.food.friends.AddFriendActivity

// Reports a failed server connection on the UI thread; kind picks which request failed
class AddFriendErrorTask(val activity: AddFriendActivity, val kind: Int) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                activity.dialogMessage("服务器连接错误！", "warning")
                activity.dialogDelayDismiss(2000L)
                activity.isVisible = true
            }

            1 -> {
                activity.dialogMessage("服务器连接错误！", "warning")
                activity.dialogDelayDismiss(2000L)
                activity.canFollow = true
            }

            else -> {
                Toast.makeText(activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
                activity.updateViews()
            }

        }
    }

}
