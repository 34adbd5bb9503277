/*
 * Handles taps in TaxPoolActivity. Mode 0 requests a management code, and any other mode submits a
 * decrease to the pool named by activity.poolType. Each path runs only while its button is enabled
 * and disables that button first, so repeat taps are ignored; replies go to TaxPoolCallback with
 * mode 0 or 1.
 */
package app.fund.actions

import android.view.View
import app.callback.ImageLoader
import app.databinding.TaxPoolBinding
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.management.fund.TaxPoolActivity
import java.text.DecimalFormat

class TaxPoolClickListener(
    private val binding: TaxPoolBinding,
    private val activity: TaxPoolActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when(mode) {
            0 -> {
                if (binding.codeButton.isEnabled) {
                    activity.clearRecyclerFocus()
                    binding.codeButton.isEnabled = false
                    activity.setGettingCode(true)
                    val data = mapOf(
                        Pair("name", Global.simpleUser?.name ?: ""),
                        Pair("loggedKey", Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                    )
                    HttpUtil.post(
                        "${Global.SERVER_URL}/getManagementCode",
                        data,
                        TaxPoolCallback(activity, 0)
                    )
                }
            }
            else -> {
                if (binding.submitButton.isEnabled) {
                    activity.clearRecyclerFocus()
                    binding.submitButton.isEnabled = false
                    activity.setSettingTax(true)
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.tag)
                    // The pool value after the decrease is computed here and sent as newPool. For
                    // example, taxPool 100 with dec "33.333" gives "66.67", because "0.##" keeps
                    // at most two decimals and drops trailing zeros, so 80.0 becomes "80". A blank
                    // or non-numeric dec counts as 0, and an unknown poolType sends "0.0".
                    val newPool = when(activity.poolType) {
                        "taxPool" -> DecimalFormat("0.##").format((Global.fund?.taxPool ?: 0.0) - (activity.binding.decEdit.text.toString().toDoubleOrNull() ?: 0.0))//税池
                        "vatPool" -> DecimalFormat("0.##").format((Global.fund?.vatPool ?: 0.0) - (activity.binding.decEdit.text.toString().toDoubleOrNull() ?: 0.0))//增值税
                        else -> "0.0"
                    }
                    // Both the raw dec text and the computed newPool are sent, so the server
                    // receives the input alongside the derived value.
                    val data = mapOf(
                        Pair("name", Global.simpleUser?.name ?: ""),
                        Pair("loggedKey", Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                        Pair("code", activity.binding.codeEdit.text),
                        Pair("dec", activity.binding.decEdit.text.toString()),
                        Pair("poolType", activity.poolType ?: ""),
                        Pair("newPool", newPool),
                        Pair("explain", activity.binding.explainEdit.text.toString())
                    )
                    HttpUtil.post("${Global.SERVER_URL}/setTaxPool", data, TaxPoolCallback(activity, 1))
                }
            }
        }
    }
}
