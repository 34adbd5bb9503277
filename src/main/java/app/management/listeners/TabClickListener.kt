/*
 * Handles a tab click in the management screen by checking the current user's permission bits
 * before switching fragments. The mask keeps only bits 4–7 of the user's `vip` value, and a
 * missing user counts as 0. Tabs 0 and 1 need a masked value of at least 32, while tab 2 and every
 * other index need at least 16. A passing check swaps the fragment container's content and marks
 * the tab shown. A failing check shows a warning dialog that dismisses itself.
 */
package app.management.listeners

import android.view.View
import app.databinding.ManagementBinding
import com.braroza.food.dataandtool.Global
import com.braroza.food.management.ManagementActivity

class TabClickListener(private val activity: ManagementActivity, private val item: ManagementBinding, private val tabIndex:Int):View.OnClickListener {
    override fun onClick(v: View?) {
        when(tabIndex) {
            0 -> {
                // Example: vip 0x25 masks to 0x20 (32), which passes; vip 0x1F masks to 0x10 (16),
                // which fails here but passes the check for tab 2.
                if (32 <= ((Global.simpleUser?.vip ?: 0 ) and 0xF0)) {
                    // The container is updated first, and `showTab` then receives the same
                    // fragment instance, so both calls refer to the same tab.
                    activity.updateFragment(item.fragmentContainer.id, activity.homeFragment)
                    activity.showTab(activity.homeFragment)
                }else {
                    // The message is set before `dialogShow`, and the 2000 ms dismissal is
                    // scheduled only after the dialog is shown.
                    activity.dialogMessage("权限不足", "warning")
                    activity.dialogShow(activity.tag)
                    activity.dialogDelayDismiss(2000L)
                }
            }
            1 -> {
                if (32 <= ((Global.simpleUser?.vip ?: 0 ) and 0xF0)) {
                    activity.updateFragment(item.fragmentContainer.id, activity.dataFragment)
                    activity.showTab(activity.dataFragment)
                }else {
                    activity.dialogMessage("权限不足", "warning")
                    activity.dialogShow(activity.tag)
                    activity.dialogDelayDismiss(2000L)
                }
            }
            2 -> {
                if (16 <= ((Global.simpleUser?.vip ?: 0 ) and 0xF0)) {
                    activity.updateFragment(item.fragmentContainer.id, activity.subFragment)
                    activity.showTab(activity.subFragment)
                }else {
                    activity.dialogMessage("权限不足", "warning")
                    activity.dialogShow(activity.tag)
                    activity.dialogDelayDismiss(2000L)
                }
            }
            else -> {
                // This branch covers any index other than 0, 1 and 2, including negative ones.
                if (16 <= ((Global.simpleUser?.vip ?: 0 ) and 0xF0)) {
                    activity.updateFragment(item.fragmentContainer.id, activity.messageFragment)
                    activity.showTab(activity.messageFragment)
                }else {
                    activity.dialogMessage("权限不足", "warning")
                    activity.dialogShow(activity.tag)
                    activity.dialogDelayDismiss(2000L)
                }
            }
        }
    }
}
