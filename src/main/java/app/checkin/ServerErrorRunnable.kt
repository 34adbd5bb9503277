/*
 * Handles a failed connection for a check-in request: it closes the dialog at once, shows a
 * failure toast, and sets back the fragment flag chosen by kind so that the action can be tried
 * again.
 */
package app.checkin

import app.callback.ImageLoader
import com.braroza.food.dataandtool.BaseActivity

class ServerErrorRunnable(
    private val activity: BaseActivity,
    private val fragment: SignInFragment,
    private val kind: Int,
) : Runnable {

    override fun run() {
        activity.dialogDelayDismiss(0L)
        ImageLoader.showToast(fragment, "服务器连线失败", 0)

        // Re-enable the action whose request failed
        when (kind) {
            0 -> fragment.canSignIn = true
            3 -> fragment.showHint = true
            // Kinds 1 and 2 restore no flag.
            1, 2 -> {}
            else -> fragment.showRecord = true
        }
    }
}
