/*
 * Handles taps on the withdraw screen using a fixed type code. Code 0 only clears focus from the
 * recycler. Code 1 sends a withdrawal request, but only once the agreement is checked. Any other
 * code opens an account editor for the current withdraw channel.
 */
package app.zendetro.listeners

import account.ui.AccountSetFragment
import android.os.Bundle
import android.view.View
import app.callback.ComponentStore
import app.callback.ImageLoader
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.inside.Zendetro.TixianActivity

class TixianClickListener(
    private val activity: TixianActivity,
    private val type: Int
) : View.OnClickListener {

    companion object {
        private const val ANONYMOUS_NONE = 0
        private const val DRAW_WAY = 1
    }

    override fun onClick(view: View?) {
        when (type) {
            ANONYMOUS_NONE -> {
                activity.clearRecyclerFocus()
            }
            DRAW_WAY -> {
                activity.clearRecyclerFocus()
                if (activity.agreementChecked) {
                    // The flag is cleared before the request is sent. A repeated tap therefore
                    // sends nothing until agreementChecked becomes true again.
                    activity.agreementChecked = false
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.logTag)
                    val user = Global.simpleUser
                    val name = Pair("name", user?.name ?: "")
                    // Without a logged-in user, both name and loggedKey are sent as empty strings.
                    val token = Pair("loggedKey", Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: "")
                    // Type 1 sends "coins" as the currency. Every other type sends "bean".
                    val kind = if (activity.type == 1) "coins" else "bean"
                    val money = Pair("currency", kind)
                    // This entry holds the Editable itself, not a String copy of the text.
                    val amount = Pair("amount", activity.binding.amountInput.text)
                    // drawWay 1 selects "alipay". Any other value selects "weichat", spelled as
                    // the request sends it.
                    val way = if (activity.drawWay == 1) "alipay" else "weichat"
                    val pair = Pair("channel", way)
                    val params = mutableMapOf<String, Any>(name, token, money, amount, pair)
                    when (activity.type) {
                        1 -> {
                            // For example, "3" gives 30000. toInt throws on empty input or on
                            // decimal text such as "3.5".
                            params["coins"] = activity.binding.amountInput.text.toString().toInt()*10000
                        }
                        2 -> {
                            // For example, "0.5" gives 10000. toInt truncates, so "0.00001" gives
                            // 0.2, which becomes 0.
                            params["bean"] = (activity.binding.amountInput.text.toString().toDouble()*20000).toInt()
                        }
                        else -> {}
                    }
                    val url = "${Global.SERVER_URL}/draw"
                    // The response is passed to a ComponentStore built from the activity, the code
                    // 19 and this same params map.
                    HttpUtil.post(url, params, ComponentStore(activity, 19, params))
                }
            }
            else -> {
                val id = activity.binding.fragmentContainer.id
                // drawWay counts 1 Alipay, 2 WeChat; the editor's relatedAccountType counts 0 WeChat, 1 Alipay.
                val way = if (activity.drawWay == 2) 0 else 1
                val fragment = AccountSetFragment()
                fragment.arguments = Bundle().apply {
                    putInt("relatedAccountType", way)
                }
                // The editor fragment replaces the content of the activity's fragment container,
                // and check = false is passed to updateFragment.
                activity.updateFragment(id, fragment, check = false)
            }
        }
    }
}
