/*
 * Handles a tap on the ad card screen's submit control. It builds a request body from the
 * logged-in user and the activity's input fields, then posts it with HttpUtil. Mode 0 buys ad
 * cards and splits the price between the user's bean balance and coins. Any other mode turns cards
 * into a gift and shows a waiting dialog first. Each branch disables a field of the card binding
 * before posting, and the callback given to HttpUtil.post handles the reply.
 */
package app.adcard.ui

import android.view.View
import android.widget.EditText
import app.databinding.ResultCardBinding
import app.user.loggedKey
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.inside.adcard.AdCardActivity

class AdCardSubmitClickListener(val activity: AdCardActivity, val binding: ResultCardBinding, val mode: Int): View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> {
                activity.clearRecyclerFocus()
                binding.amountText.isEnabled = false
                // toInt throws NumberFormatException if the field is empty or not a number, so the
                // tap fails before any request is sent.
                val count = activity.binding.countText.text.toString().toInt()
                val bean: Int = Global.detail?.bean ?: 0
                // Each card costs 1000, and beans are spent before coins. For example, count 3
                // with 1800 beans gives bean 1800 and coin 1200, while count 3 with 5000 beans
                // gives bean 3000 and coin 0.
                val beanExpense = if (count * 1000 > bean) {
                    bean
                } else {
                    count * 1000
                }
                val coinExpense = if (count * 1000 > bean) {
                    count * 1000 - bean
                } else {
                    0
                }
                val body = mapOf(
                    "name" to (Global.simpleUser?.name ?: ""),
                    "loggedKey" to (Global.simpleUser?.loggedKey() ?: ""),
                    "count" to count,
                    "coin" to coinExpense,
                    "bean" to beanExpense,
                )
                HttpUtil.post("${Global.SERVER_URL}/buyProp",
                    body,
                    AdCardCallback(count, activity))
            }
            else -> {
                activity.clearRecyclerFocus()
                binding.priceText.isEnabled = false
                val body = mapOf(
                    "name" to (Global.simpleUser?.name ?: ""),
                    "loggedKey" to (Global.simpleUser?.loggedKey() ?: ""),
                    "count" to activity.binding.statusText.text.toString().toInt(),
                    "password" to activity.binding.noteText.text.toString(),
                    "postscript" to (activity.binding.footerView as EditText).text.toString()
                )
                activity.dialogMessage("处理中，请稍等……")
                activity.dialogShow(activity.tag)
                HttpUtil.post("${Global.SERVER_URL}/adCardToGift",
                    body,
                    AdCardLoadCallback(activity, 1))
            }
        }
    }
}
