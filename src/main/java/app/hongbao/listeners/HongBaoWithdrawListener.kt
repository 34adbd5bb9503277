/*
 * Handles a tap using the action code given at construction. Codes 0 and 1 both show the same
 * warning dialog, which closes itself. Any other code starts LoginActivity.
 */
package app.hongbao.listeners

import android.content.Intent
import android.view.View
import com.braroza.food.hongbao.HongBaoActivity
import com.braroza.food.wode.LoginActivity

class HongBaoWithdrawListener(val activity: HongBaoActivity, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                activity.apply {
                    dialogMessage("红包金额为0，无法提现！", "warning")
                    // The dialog is shown under the activity's TAG and closed by a timed dismiss
                    // after 2000 ms, so the user does not have to close it.
                    dialogShow(TAG)
                    dialogDelayDismiss(2000)
                }
            }
            1 -> {
                activity.apply {
                    dialogMessage("红包金额为0，无法提现！", "warning")
                    dialogShow(TAG)
                    dialogDelayDismiss(2000)
                }
            }
            else -> {
                // Every code other than 0 and 1 ends here, including negative codes.
                activity.apply {
                    startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                }
            }
        }
    }
}
