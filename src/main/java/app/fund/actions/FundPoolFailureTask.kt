/*
 * Resets the UI after a failed fund pool request. Mode 0 shows a toast and clears the code-fetch
 * flag; other modes show a warning in the dialog, close it after 2000 ms and clear the submit
 * flag.
 */
package app.fund.actions

import android.widget.Toast
import com.braroza.food.management.fund.FundPoolActivity

class FundPoolFailureTask(private val activity: FundPoolActivity, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                Toast.makeText(activity, "服务器连线失败", Toast.LENGTH_SHORT).show()
                activity.setGettingCode(false)
            }
            else -> {
                activity.dialogMessage("服务器连线失败", "warning")
                activity.dialogDelayDismiss(2000L)
                activity.setSettingFund(false)
            }
        }
    }
}
