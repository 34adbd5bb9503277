/*
 * Applies a server response code to AddFriendActivity on the UI thread. Kind 0 handles the
 * activation request, and any other kind handles the follow request. Each code shows a dialog, a
 * toast or a log line, and some codes also set activity state. Every path ends by calling
 * updateViews and restoring the flag (isVisible or canFollow) that AddFriendErrorTask also
 * restores, so the same control works again after success, a rejection or a connection failure.
 */
package app.adapter

import android.content.Intent
import android.util.Log
import android.widget.Toast
import com.braroza.food.friends.AddFriendActivity

// Handles a server response code on the UI thread; kind picks which request it belongs to
class AddFriendResultTask(
    val activity: AddFriendActivity,
    val code: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // The 3000 ms dismissal is scheduled before any message is set, so whichever
                // dialog the code chooses below closes on that same timer.
                activity.dialogDelayDismiss(3000L)

                when (code) {
                    200 -> {
                        activity.dialogMessage("激活成功", "success")
                        // Codes 200 and 421 both mark the target as activated. A null targetUser
                        // is skipped, but the dialog still shows.
                        activity.targetUser?.activateQianDao = true
                        // setPackage limits the broadcast to receivers inside this app, so it only
                        // asks the app's own components to react to the new activation.
                        val intent =
                            Intent("com.example.mine.GETUNREADMESSAGE")
                        intent.setPackage(activity.packageName)
                        activity.sendBroadcast(intent)
                    }

                    501 -> {
                        activity.dialogMessage(
                            """
                            系统维护时间
                            23:00 ~ 5:00系统维护，无法激活
                            请明日再试
                            """.trimIndent(), "warning"
                        )
                    }

                    404 -> {
                        activity.dialogMessage("找不到相应接口", "warning")
                    }

                    500 -> {
                        activity.dialogMessage("服务器异常", "warning")
                    }

                    401 -> {
                        activity.dialogMessage("登录状态错误，请重新登陆", "warning")
                    }


                    419 -> {
                        activity.dialogMessage("用户编码错误", "warning")
                    }

                    418 -> {
                        activity.dialogMessage("未激活高级签到签无法激活他人", "warning")
                    }

                    420 -> {
                        activity.dialogMessage("对方状态长时间锁定无法激活", "warning")
                    }

                    421 -> {
                        activity.dialogMessage("该用户已被他人激活", "warning")
                        // This sets the same flag as code 200, so a target that someone else
                        // already activated shows as activated instead of being offered again. No
                        // broadcast is sent on this path.
                        activity.targetUser?.activateQianDao = true
                    }

                    423 -> {
                        activity.dialogMessage("完成今日签到任务后，再来激活", "warning")
                    }

                    422 -> {
                        activity.dialogMessage("数据更新异常，如对方出现异常，需等到明天方可使用", "warning")
                    }

                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")
                    }

                }

                // Runs after every code, so the activated flag set above shows in the views.
                // isVisible is restored so the activation can be tried again.
                activity.updateViews()
                activity.isVisible = true

            }

            else -> {
                // Every code in this branch starts with a 2000 ms dismissal. Codes 200 and 201
                // then call it again with 0, so a successful toggle asks for the dialog to close
                // without the wait.
                activity.dialogDelayDismiss(2000L)
                when (code) {
                    200 -> {
                        // Code 200 and code 201 both count as success. Only isFollowing differs
                        // between them, and updateViews below reads it to show the new state.
                        activity.isFollowing = true
                        activity.dialogDelayDismiss(0L)
                    }

                    201 -> {
                        activity.isFollowing = false
                        activity.dialogDelayDismiss(0L)
                    }

                    401 -> {
                        // Codes 401 and 404 only write to logTag, so the user gets no message
                        // beyond the dialog closing.
                        Log.d(activity.logTag, "账号或者登陆码错误")
                    }

                    404 -> {
                        Log.d(activity.logTag, "找不到接口")
                    }

                    418 -> {
                        activity.dialogMessage("添加失败", "warning")
                        activity.dialogDelayDismiss(2000L)
                    }

                    500 -> {
                        // Codes 500 and 501 and unknown codes use a toast instead of the dialog,
                        // which still closes on the 2000 ms timer set above.
                        Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT)
                            .show()
                    }

                    501 -> {
                        Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT)
                            .show()
                    }

                    else -> {
                        Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT)
                            .show()
                    }

                }

                activity.updateViews()
                // This runs for every code, so the follow control is usable again whatever the
                // server answered.
                activity.canFollow = true
            }
        }

    }

}
