/*
 * Turns a tap into at most one pending request. The matching button is disabled and an activity
 * busy flag is set before the post, so further taps are ignored until the button is enabled again.
 * Request fields come from the logged-in user in Global and, for a submit, from the activity's
 * inputs.
 */
package app.fund.actions

import android.view.View
import app.callback.ImageLoader
import app.databinding.FundPoolBinding
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.management.fund.FundPoolActivity

/**
 * FundPoolActivity 的点击事件，只靠 mode 参数区分：
 * - 0：获取管理码 — POST getManagementCode，结果回调 FundPoolResponseCallback(activity, 0)
 * - 非 0：提交资金设定 — POST setfund，结果回调 FundPoolResponseCallback(activity, 1)
 */
class FundPoolClickListener(
    private val binding: FundPoolBinding,
    private val activity: FundPoolActivity,
    private val mode: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 ->
                if (binding.codeButton.isEnabled) {
                    activity.clearRecyclerFocus()
                    binding.codeButton.isEnabled = false
                    activity.setGettingCode(true)
                    // Without a logged-in user, name and loggedKey go out as empty strings, and
                    // the request is still sent.
                    val data = mapOf(
                        Pair("name", Global.simpleUser?.name ?: ""),
                        Pair("loggedKey", Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: "")
                    )
                    HttpUtil.post(
                        "${Global.SERVER_URL}/getManagementCode", data, FundPoolResponseCallback(activity, 0)
                    )
                }
            else ->
                if (binding.submitButton.isEnabled) {
                    activity.clearRecyclerFocus()
                    binding.submitButton.isEnabled = false
                    activity.setSettingFund(true)
                    // FundPoolResultTask and FundPoolFailureTask later replace this message and
                    // dismiss the dialog after 2000 ms.
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.TAG)
                    // Amounts are sent as raw text, so blank or non-numeric input reaches the
                    // server unparsed.
                    val data = mapOf(
                        Pair("name", Global.simpleUser?.name ?: ""),
                        Pair("loggedKey", Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                        Pair("code", activity.binding.codeEdit.text),
                        Pair("add", activity.binding.addEdit.text.toString()),
                        Pair("dec", activity.binding.decEdit.text.toString()),
                        Pair("fund", activity.binding.fundEdit.text.toString()),
                        Pair("explain", activity.binding.explainEdit.text.toString())
                    )
                    HttpUtil.post("${Global.SERVER_URL}/setfund", data, FundPoolResponseCallback(activity, 1))
                }
        }
    }
}
