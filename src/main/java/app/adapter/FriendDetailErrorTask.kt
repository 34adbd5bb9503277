/*
 * Restores FriendDetailActivity after a request that never reached the server. Kind 0 shows a
 * toast and sets enabled back to true. Kind 1 shows a timed warning and re-enables leftPanel. Any
 * other kind shows the same warning, clears captionText and re-enables rightPanel.
 */
package app.adapter

import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.braroza.food.friends.FriendDetailActivity

// Reports a failed server connection on the UI thread; kind picks which request failed
class FriendDetailErrorTask(val kind: Int, val activity: FriendDetailActivity) :
    Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                Toast.makeText(activity, "服务器连接错误", Toast.LENGTH_SHORT).show()
                activity.enabled = true
            }

            1 -> {
                activity.dialogMessage("服务器连接错误！", "warning")
                // leftPanel is cast to Button, so the cast throws ClassCastException if that
                // binding view is of another type.
                activity.dialogDelayDismiss(2000L)
                (activity.binding.leftPanel as Button).isEnabled = true
            }

            else -> {
                // 留言
                activity.dialogMessage("服务器连接错误！", "warning")
                // The text is cleared here as well as on a server reply, so a failed send never
                // leaves the old text in captionText.
                activity.dialogDelayDismiss(2000L)
                (activity.binding.captionText as EditText).setText("")
                (activity.binding.rightPanel as Button).isEnabled = true

            }

        }

    }

}
