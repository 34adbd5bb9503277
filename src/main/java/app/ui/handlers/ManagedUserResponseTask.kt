/*
 * Applies the server's reply to one of four requests made from ManagedUserDetailActivity, chosen
 * by quest: 0 asks for a verification code, 1 moves a user and returns the old and new license, 2
 * forwards an attachment, and any other value sets the VIP level. Inside each branch responseCode
 * picks a toast or dialog text. On success a branch updates managedUserDetail or the binding
 * views. The task writes views directly, so it has to run on the main thread. Quest 0 clears the
 * activity's code-request state through setGettingCode(false). The other branches always end by
 * dismissing the dialog after 2000 ms and setting gettingCode to true.
 */
package app.ui.handlers

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.braroza.food.management.user.ManagedUserDetailActivity
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 托管用户响应
 */
class ManagedUserResponseTask (private val responseCode: Int,private val activity:ManagedUserDetailActivity,private val message: String?,private val quest:Int)  : Runnable {
    /**
     * 运行
     */
    override fun run() {
        // Only 0, 1 and 2 are matched explicitly, so every other quest value falls through to the
        // VIP branch.
        when (quest) {
            0->{
                // 获取验证码
                when(responseCode){
                    200->{
                        // 正确执行后的动作
                        Toast.makeText(activity.activity, message, Toast.LENGTH_SHORT).show()
                        //启动验证码倒数计时任务
                        activity.lifecycleScope.launch{
                            // The countdown runs in the activity's lifecycleScope, so it is
                            // cancelled if the activity is destroyed first; seconds starts at 60,
                            // and both buttons show 60 down to 1, one step per second.
                            var seconds = 60
                            while(seconds>0) {
                                //显示倒计时秒数
                                activity.runOnUiThread {
                                    activity.binding.firstFormCodeButton.text = seconds.toString()
                                    activity.binding.secondFormCodeButton.text = seconds.toString()
                                }
                                // Suspends instead of blocking the thread, so the screen stays
                                // usable during the roughly 60-second countdown.
                                delay(1000)
                                seconds--
                            }
                            // Reached once seconds hits 0: both buttons get their idle label back,
                            // and the code-request state is cleared only now, at the end of the
                            // countdown, for a 200 reply.
                            activity.binding.firstFormCodeButton.text="获取"
                            activity.binding.secondFormCodeButton.text="获取"
                            activity.setGettingCode(false)
                        }
                    }
                    404->{
                        Log.d(activity.TAG, "找不到接口")
                    }
                    401->{
                        Toast.makeText(activity.activity, "账号信息错误，请重新登录", Toast.LENGTH_SHORT)
                            .show()
                    }
                    402->{
                        Toast.makeText(activity.activity, "没有权限", Toast.LENGTH_SHORT)
                            .show()
                    }
                    500->{
                        Toast.makeText(activity.activity, "服务器异常", Toast.LENGTH_SHORT)
                            .show()
                    }
                    501->{
                        Toast.makeText(activity.activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    else->{
                        Toast.makeText(activity.activity, "服务器发生未知错误", Toast.LENGTH_SHORT)
                            .show()
                    }
                }
                // Every reply except 200, including the 404 that only logs, clears the
                // code-request state at once, since no countdown was started.
                if(responseCode!=200){
                    activity.setGettingCode(false)
                }
            }
            1->{
            // 嫁接处理
            when(responseCode){
                // On success the old license is read before the field is overwritten with message,
                // so both values can be returned; a null message is stored as the text "null"
                // through toString().
                200->{
                    // 正确执行后的动作
                    val oldLicense = activity.managedUserDetail?.managedUser?.license

                    // 更新当前数据
                    activity.managedUserDetail?.managedUser?.license = message.toString()
                    // Redraws the detail views from managedUserDetail, so it has to come after the
                    // license update.
                    ManagedUserDetailActivity.bindUserDetail(activity)

                    // 返回新旧密匙
                    val intent = Intent()
                    intent.putExtra("oldLicense", oldLicense)
                    intent.putExtra("newLicense", activity.managedUserDetail?.managedUser?.license)
                    // RESULT_OK carries the extras oldLicense and newLicense, so the screen that
                    // reads this result can see which license was replaced.
                    activity.setResult(Activity.RESULT_OK, intent)

                    activity.dialogMessage("嫁接完成","success")
                    activity.binding.secondSectionPanel.visibility =View.GONE
                    ManagedUserDetailActivity.clearInputs(activity)
                }
                404->{
                    Log.d(activity.TAG, "找不到接口")
                }
                401->{
                    activity.dialogMessage("账号信息错误，请重新登录","warning")
                }
                402->{
                    activity.dialogMessage("权限不足","warning")
                }
                500->{
                    activity.dialogMessage("服务器异常","warning")
                }
                501->{
                    activity.dialogMessage("系统维护时间，请明日再试","warning")
                }
                // 418 shows the server's own message text as is, while 419 to 421 map to fixed
                // texts about the user being moved and the destination.
                418->{
                    activity.dialogMessage(message,"warning")
                }
                419->{
                    activity.dialogMessage("待移动用户查找失败","warning")
                }
                420->{
                    activity.dialogMessage("目的地用户查找失败","warning")
                }
                421->{
                    activity.dialogMessage("目的用户在待移动用户下游，无法移动","warning")
                }
                else->{
                    activity.dialogMessage("服务器发生未知错误","warning")
                }
            }
            // Runs for every code in this branch, success or failure: the dialog closes after 2000
            // ms and gettingCode is set to true.
            activity.dialogDelayDismiss(2000)
            activity.gettingCode=true
        }

            2 -> {
                // 转发后台发送附件处理
                when (responseCode) {
                    200 -> {
                        // 正确执行后的动作
                        activity.dialogMessage("发送成功", "success")
                        // On success the attachment panel is hidden and the inputs are cleared,
                        // like the move branch does for its own panel.
                        activity.binding.thirdSectionPanel.visibility = View.GONE
                        ManagedUserDetailActivity.clearInputs(activity)
                    }
                    404 -> {
                        Log.d(activity.TAG, "找不到接口")
                    }
                    401 -> {
                        activity.dialogMessage("账号信息错误，请重新登录", "warning")
                    }
                    402 -> {
                        activity.dialogMessage("权限不足", "warning")
                    }
                    500 -> {
                        activity.dialogMessage("服务器异常", "warning")
                    }

                    501 -> {
                        activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    }

                    // As in the move branch, 418 shows the server's message, and 419 to 421
                    // describe attachment type, attachment count and a target user that was not
                    // found.
                    418 -> {
                        activity.dialogMessage(message, "warning")
                    }

                    419 -> {
                        activity.dialogMessage("附件类型错误", "warning")
                    }

                    420 -> {
                        activity.dialogMessage("附件数量错误", "warning")
                    }

                    421 -> {
                        activity.dialogMessage("未找到目标用户，发送失败", "warning")
                    }

                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")
                    }
                }
                // Shared ending of the forwarding branch, run whatever the code was.
                activity.dialogDelayDismiss(2000)
                activity.gettingCode = true
            }

            else->{
                // 设置VIP处理
                when(responseCode){
                    200->{
                        // 正确执行后的动作
                        activity.managedUserDetail?.vip = message?.toInt() ?: 0
                        // message carries the new VIP level as a number: a null message stores 0,
                        // and text that is not a number makes toInt() throw NumberFormatException
                        // before this refresh runs.
                        activity.updateVipLevel()
                        activity.binding.firstSectionPanel.visibility =View.GONE
                        activity.dialogMessage("设置成功","success")
                    }
                    404->{
                        Log.d(activity.TAG, "找不到接口")
                    }
                    401->{
                        activity.dialogMessage("账号信息错误，请重新登录","warning")
                    }
                    402->{
                        activity.dialogMessage("权限不足","warning")
                    }
                    500->{
                        activity.dialogMessage("服务器异常","warning")
                    }
                    501->{
                        activity.dialogMessage("系统维护时间，请明日再试","warning")
                    }
                    418->{
                        activity.dialogMessage("设定失败","warning")
                    }
                    else->{
                        activity.dialogMessage("服务器发生未知错误","warning")
                    }
                }
                // Shared ending of the VIP branch: dismissal after 2000 ms and gettingCode set to
                // true follow every code.
                activity.dialogDelayDismiss(2000)
                activity.gettingCode=true
            }
        }
    }

}
