/*
 * Applies a server response code to FriendDetailActivity on the UI thread. It uses the same kind
 * numbering as FriendDetailErrorTask: 0 for the request that closes the screen, 1 for the request
 * that re-enables leftPanel, and any other value for the one that uses captionText and rightPanel.
 * Each branch maps codes to a toast, a dialog or a log line. Each branch then undoes the disabling
 * that its error counterpart also undoes, so the control works again after any reply.
 */
package app.adapter

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.braroza.food.dataandtool.Global
import com.braroza.food.friends.FriendDetailActivity

// Handles a server response code on the UI thread; kind picks which request it belongs to
class FriendDetailResultTask(
    val activity: FriendDetailActivity,
    val code: Int,
    val kind: Int
) : Runnable {

    /**
     * The parameter order is swapped (code first), and kind defaults to 0. For example,
     * FriendDetailResultTask(200, activity) takes the branch that finishes the activity.
     */
    constructor(code: Int, activity: FriendDetailActivity) : this(activity, code, 0)

    override fun run() {
        when (kind) {
            0 -> {
                when (code) {
                    200 -> {
                        val intent = Intent()
                        // Only code 200 sets RESULT_OK, with an empty Intent, before finish. The
                        // caller's result handler therefore gets OK only when the server accepted
                        // the request.
                        activity.setResult(Activity.RESULT_OK, intent)
                        activity.finish()

                    }

                    401 -> {
                        Toast.makeText(activity, "数据错误，请重新登录", Toast.LENGTH_SHORT)
                            .show()
                    }

                    404 -> {
                        Log.d(activity.TAG, "找不到接口")
                    }

                    500 -> {
                        Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT)
                            .show()
                    }

                    501 -> {
                        Toast.makeText(
                            activity,
                            "系统维护时间，请明日再试",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    else -> {
                        Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT)
                            .show()

                    }

                }
                // This is reached for every code, including 200 after finish() was called.
                activity.enabled = true
            }

            1 -> {
                // The 2000 ms dismissal is scheduled first, so the dialog message chosen below
                // closes on that timer.
                activity.dialogDelayDismiss(2000L)
                when (code) {
                    200 -> {
                        // On success, headerLayout is hidden and dividerView, cast to EditText, is
                        // cleared. Global.getDetailInfo() is called only on this code.
                        activity.binding.headerLayout.visibility = View.INVISIBLE
                        (activity.binding.dividerView as EditText).setText("")
                        activity.dialogMessage("赠送成功", "success")
                        Global.getDetailInfo()
                    }

                    418 -> {
                        activity.dialogMessage("赠送失败，广告卡数量不足", "warning")
                    }

                    419 -> {
                        activity.dialogMessage("赠送失败，目标用户不存在", "warning")
                    }

                    420 -> {
                        activity.dialogMessage("赠送失败，账户更新失败", "warning")
                    }

                    401 -> {
                        activity.dialogMessage("数据错误，请重新登录", "warning")
                    }

                    404 -> {
                        // Code 404 only writes a log line and shows no dialog message, but the
                        // scheduled dismissal still runs.
                        Log.d(activity.TAG, "找不到接口")

                    }

                    500 -> {
                        activity.dialogMessage("服务器异常", "warning")
                    }

                    501 -> {
                        activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    }

                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")

                    }

                }
                (activity.binding.leftPanel as Button).isEnabled = true

            }

            else -> {
                // Every kind other than 0 and 1 lands in this branch.
                activity.dialogDelayDismiss(2000L)
                // 留言消息
                when (code) {
                    200 -> {
                        activity.dialogMessage("发送成功", "success")
                    }

                    401 -> {
                        activity.dialogMessage("数据错误，请重新登录", "warning")
                    }

                    418 -> {
                        activity.dialogMessage("留言发送失败，未找到目标用户", "warning")
                    }

                    404 -> {
                        Log.d(activity.TAG, "找不到接口")

                    }

                    500 -> {
                        activity.dialogMessage("服务器异常", "warning")
                    }

                    501 -> {
                        // Only code 501 in this branch uses a toast; the other codes use the
                        // dialog that closes on the 2000 ms timer.
                        Toast.makeText(
                            activity,
                            "系统维护时间，请明日再试",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")

                    }

                }
                (activity.binding.captionText as EditText).setText("")
                (activity.binding.rightPanel as Button).isEnabled = true

            }

        }

    }

}
