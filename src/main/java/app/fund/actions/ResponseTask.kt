/*
 * Turns an integer result code into feedback for a target object chosen by kind. Kind 0 reports a
 * payment outcome on a WaitDrawActivity, and kind 1 reports a logout outcome on a UserActivity.
 * Kind 2 passes the code to a ResultCallback, and any other kind treats the code as a
 * SideSheetBehavior state. Both constructors only store the three values, and run casts target to
 * the type its kind expects, so a target of the wrong type throws ClassCastException.
 */
package app.fund.actions

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.Toast
import app.callbacks.ResultCallback
import app.response.UnreadBroadcastHandler
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.management.fund.WaitDrawActivity
import com.braroza.food.wode.UserActivity
import com.google.android.material.sidesheet.SideSheetBehavior

class ResponseTask : Runnable {
    val kind: Int
    val target: Any
    /**
     * Holds a status code for kinds 0 to 2, but a SideSheetBehavior state constant for any other
     * kind.
     */
    val code: Int

    /**
     * 处理状态码
     *
     * @param code 状态码
     * @param kind 任务类型
     * @param target 目标对象
     */
    constructor(code: Int, kind: Int, target: Any) {
        this.kind = kind
        this.target = target
        this.code = code
    }

    /**
     * Sets the same fields as the first constructor, only with the arguments in a different order;
     * kind alone still decides the cast in run.
     */
    constructor(code: Int, activity: BaseActivity, kind: Int) {
        this.kind = kind
        this.code = code
        this.target = activity
    }

    override fun run() {
        when (kind) {
            0 -> {
                var act: WaitDrawActivity = target as WaitDrawActivity
                when (code) {
                    200 -> {
                        act.dialogMessage("完成支付", "success")
                        // On success, passes an UnreadBroadcastHandler built from 12 and the
                        // activity to Global.getFund as its callback, then reloads the wait-draw
                        // list.
                        UnreadBroadcastHandler(12, act).let { Global.getFund(it as (Int) -> Unit) }
                        act.loadWaitDrawList()
                    }
                    501 -> {
                        act.dialogMessage("系统维护时间，请明日再试", "warning")
                    }
                    401 -> {
                        act.dialogMessage("账号信息错误，请重新登录", "warning")
                    }
                    else -> {
                        // Codes not matched above reach this second when: 402, 404 and 500 each
                        // get their own handling, and any other code gets a generic error message.
                        when (code) {
                            402 -> {
                                act.dialogMessage("没有权限", "warning")
                            }
                            404 -> {
                                // A 404 is only logged with no dialog text, yet the delayed
                                // dismiss and paying reset below still run.
                                Log.d(act.TAG, "找不到接口")
                            }
                            500 -> {
                                act.dialogMessage("服务器异常", "warning")
                            }
                            else -> {
                                act.dialogMessage("服务器发生未知错误", "warning")
                            }
                        }
                    }
                }
                // Runs after every code in kind 0, so paying is false after any response, whether
                // it succeeded or failed.
                act.dialogDelayDismiss(2000L)
                act.paying = false
            }
            1 -> {
                var act: UserActivity = target as UserActivity
                when (code) {
                    200 -> {
                        // The current user is cleared before finishing, and 0.inv() is -1, the
                        // value of Activity.RESULT_OK, so the caller gets a success result with an
                        // empty Intent.
                        Global.destroyCurrentUser()
                        var data = Intent()
                        var DEFAULT_FLAG: Int = 0
                        act.setResult(DEFAULT_FLAG.inv(), data)
                        act.finish()
                    }
                    501 -> {
                        Toast.makeText(act, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    500 -> {
                        Toast.makeText(act, "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    401 -> {
                        Toast.makeText(act, "注销失败，重新登录后再试", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        // Unlike kind 0, 402 has no case of its own here and gets the generic
                        // message, while 418 has its own logout message.
                        when (code) {
                            404 -> {
                                Log.d(act.TAG, "找不到接口")
                            }
                            418 -> {
                                Toast.makeText(act, "注销失败，请稍后再试", Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                                Toast.makeText(act, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                            }
                        }
                    }
                }
            }
            2 -> {
                var mTarget: ResultCallback = target as ResultCallback

                // Kind 2 does no UI work; the callback receives the raw code unchanged.
                mTarget.onResult(code)
            }
            else -> {
                var mlayout: SideSheetBehavior<*> = target as SideSheetBehavior<*>
                // The behavior's own settle call is private: its public setState settles the sheet
                // to the state (at once when it has no view yet).
                mlayout.setState(code)
            }
        }
    }

}
