/*
 * Reacts to a failed server request on the managed-user screen, choosing the reaction by mode.
 * Mode 0, modes 3 to 5 and any other value show a warning in the dialog, dismiss it with 2000 and
 * set gettingCode back to true, so ManagedUserClickListener can send again. Modes 1 and 2 show a
 * toast instead and leave gettingCode unchanged: mode 1 rebinds the user detail, and mode 2 hides
 * the loading indicator.
 */
package app.ui.handlers

import android.widget.Toast
import com.braroza.food.management.user.ManagedUserDetailActivity

/**
 * mode is fixed at construction. Any value outside 0 to 5 takes the else branch, which does the
 * same as modes 3 to 5.
 */
class ManagedUserErrorRunnable(val activity: ManagedUserDetailActivity, val mode: Int) :
    Runnable {

    override fun run() {
        with(ManagedUserDetailActivity.requestLimiter) {
            when (mode) {
                0 -> {
                    activity.dialogMessage("服务器连接错误！", "warning")
                    activity.dialogDelayDismiss(2000)
                    activity.gettingCode = true
                }
                1 -> {
                    Toast.makeText(activity.activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
                    ManagedUserDetailActivity.bindUserDetail(activity)
                }
                2 -> {
                    Toast.makeText(activity.activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
                    activity.showLoading(false)
                }
                3 -> {
                    activity.dialogMessage("服务器连线失败", "warning")
                    activity.dialogDelayDismiss(2000)
                    activity.gettingCode = true
                }
                4 -> {
                    activity.dialogMessage("服务器连线失败", "warning")
                    activity.dialogDelayDismiss(2000)
                    activity.gettingCode = true
                }
                5 -> {
                    activity.dialogMessage("服务器连线失败", "warning")
                    activity.dialogDelayDismiss(2000)
                    activity.gettingCode = true
                }
                else -> {
                    activity.dialogMessage("服务器连线失败", "warning")
                    activity.dialogDelayDismiss(2000)
                    activity.gettingCode = true
                }
            }
        }
    }
}
