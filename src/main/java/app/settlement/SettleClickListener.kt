/*
 * Handles clicks in SettleActivity, and every mode first clears the recycler's focus. Code
 * requests and settle submissions are each guarded by an activity flag that is set before posting.
 * ConnectionFailedRunnable and countdown reset those flags later. The settle path collects the
 * form fields into one map, which is both posted and handed to MonthlyListCallback.
 */
package app.settlement

import android.view.View
import app.callback.ImageLoader
import app.http.MonthlyListCallback
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.management.settlement.SettleRecordActivity

/**
 * 结算活动中，按钮等控件的 OnClick 监听类。
 * @param mode 0-清除焦点，1-打开结算记录，2-获取验证码，其他-提交结算
 */
class SettleClickListener(val activity: SettleActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                // clearRecyclerFocus is called inside the dispatcher's scope, so it is presumably
                // an extension defined there.
                with(SettleActivity.dispatcher) { activity.clearRecyclerFocus() }
            }
            1 -> {
                with(SettleActivity.dispatcher) { activity.clearRecyclerFocus() }

                SettleRecordActivity.openRecord(
                    activity.activityRef,
                    with (activity.summaryRefresher) {
                        // When the summary has no detail, the record opens with month value 0.
                        detail?.yearAndMonth ?: 0
                    }
                )
            }
            2 -> {
                with(SettleActivity.dispatcher) { activity.clearRecyclerFocus() }

                // Setting gettingCode before the post makes repeated taps send only one code
                // request.
                if (!activity.gettingCode) {
                    activity.setGettingCode(true)

                    val nameValuePairs = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                    )

                    HttpUtil.post(
                        "${Global.SERVER_URL}/getManagementCode",
                        nameValuePairs,
                        SettleCallback(activity, 0)
                    )
                }
            }
            else -> {
                with(SettleActivity.dispatcher) { activity.clearRecyclerFocus() }

                // settling blocks repeated submissions in the same way until something resets it.
                if (!activity.settling) {
                    activity.setSettling(true)

                    activity.dialogMessage("处理中……")
                    activity.dialogShow(activity.tag)

                    val nameValuePairs = mutableMapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                        "yearAndMonth" to (activity.yearAndMonth ?: ""),
                        "code" to activity.binding.codeInput.text,
                    )
                    val binding = activity.binding

                    // 可选项
                    if (binding.incomeEdit.text.length > 0) {
                        nameValuePairs["addIncome"] = binding.incomeEdit.text.toString()
                        nameValuePairs["explain"] = binding.incomeDescEdit.text.toString()
                    }
                    if (binding.userPercentInput.text.length > 0) {
                        nameValuePairs["userPercent"] =
                            (binding.userPercentInput.text.toString().toDoubleOrNull() ?: 0.0) / 100
                    }
                    if (binding.buyPercentInput.text.length > 0) {
                        nameValuePairs["buyPercent"] =
                            (binding.buyPercentInput.text.toString().toDoubleOrNull() ?: 0.0) / 100
                    }
                    if (binding.usePercentInput.text.length > 0) {
                        nameValuePairs["usePercent"] =
                            (binding.usePercentInput.text.toString().toDoubleOrNull() ?: 0.0) / 100
                    }
                    if (binding.completeCheckBox.isChecked) {
                        // complete is sent only when checked; otherwise the key is absent rather
                        // than false.
                        nameValuePairs["complete"] = true
                    }


                    HttpUtil.post(
                        "${Global.SERVER_URL}/settle",
                        nameValuePairs,
                        MonthlyListCallback(activity, 1, nameValuePairs)
                    )

                }
            }
        }
    }

}
