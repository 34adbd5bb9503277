/*
 * Handles clicks for the settle record screen's two actions. Mode 0 requests a management code;
 * any other mode submits the settlement. Each branch acts only while its button is enabled. It
 * first disables that button and sets the activity's flag, so a repeated tap is ignored until the
 * flag is cleared. Only then does it post the request. Replies go to SettleHttpCallback with 0 or
 * 3 and the activity.
 */
package app.settlement

import android.view.View
import app.callback.ImageLoader
import app.databinding.SettleRecordBinding
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.management.settlement.SettleRecordActivity

// 配置按钮事件
class SettleRecordClickListener(
    private val binding: SettleRecordBinding,
    private val activity: SettleRecordActivity,
    private val mode: Int
): View.OnClickListener
{
    override fun onClick(view: View)
    {
        when(mode)
        {
        0 ->
            {
                // 发送验证码
                if (binding.getCodeButton.isEnabled)
                {
                    activity.clearRecyclerFocus()
                    // Disabling before the request is what stops a second tap from sending a
                    // duplicate.
                    binding.getCodeButton.isEnabled = false
                    activity.setGettingCode(true)
                    val url = "${Global.SERVER_URL}/getManagementCode"
                    val params = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: "")
                    )
                    HttpUtil.post(url, params, SettleHttpCallback(0, activity))
                }
            }
        else ->
            {
                //提交结算
                if (binding.settleButton.isEnabled)
                {
                    activity.clearRecyclerFocus()
                    binding.settleButton.isEnabled = false
                    activity.setSettingIncomplete(true)
                    // Shows a progress dialog under the activity's tag for as long as the submit
                    // is outstanding.
                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.tag)
                    val url = "${Global.SERVER_URL}/settle"
                    val params = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: ""),
                        "yearAndMonth" to (activity.yearAndMonth ?: ""),
                        "code" to activity.binding.codeInput.text,
                        "incomplete" to true
                    )
                    HttpUtil.post(url, params, SettleHttpCallback(3, activity))
                }
            }
        }
    }
}
