/*
 * Applies a server status code to the managed-user screen in one of two modes. Mode 0 sets
 * isFriend on 200 or 201, and the other mode clears locked on 200. Failure codes show a warning,
 * and 404 is only logged. Both modes end by setting gettingCode back to true so that new requests
 * can be sent.
 */
package app.ui.handlers

import android.util.Log
import com.braroza.food.management.user.ManagedUserDetailActivity

class ManagedUserResponseRunnable private constructor(
    val mode: Int,
    val code: Int,
    val activity: ManagedUserDetailActivity
) :
    Runnable {
    /**
     * The two public constructors differ only in parameter order: (code, activity) picks mode 1,
     * and (activity, code) picks mode 0. Swapping the arguments therefore changes which branch
     * runs.
     */
    constructor(code: Int, activity: ManagedUserDetailActivity) : this(1, code, activity)

    constructor(activity: ManagedUserDetailActivity, code: Int) : this(0, code, activity)

    override fun run() {
        with(activity) {
            when (mode) {
                0 -> {
                    // A 2000 dismissal is requested first for every code; the 200 and 201 cases
                    // then also call dialogDelayDismiss(0).
                    dialogDelayDismiss(2000)
                    when (code) {
                        200 -> {
                            managedUserDetail?.isFriend = true
                            dialogDelayDismiss(0)
                        }
                        201 -> {
                            managedUserDetail?.isFriend = false
                            dialogDelayDismiss(0)
                        }
                        401 -> dialogMessage("账号信息错误，请重新登录", "warning")
                        404 -> Log.d(logTag, "找不到接口")
                        418 -> dialogMessage("关注失败", "warning")
                        500 -> dialogMessage("服务器异常", "warning")
                        501 -> dialogMessage("系统维护时间，请明日再试", "warning")
                        else -> dialogMessage("服务器发生未知错误", "warning")
                    }
                    // Mode 0 rebinds the detail for every code, failures included, while the other
                    // mode rebinds only on 200.
                    ManagedUserDetailActivity.bindUserDetail(this)
                    gettingCode = true
                }
                else -> {
                    when (code) {
                        200 -> {
                            managedUserDetail?.locked = false
                            ManagedUserDetailActivity.bindUserDetail(this)
                            dialogMessage("解锁成功", "success")
                        }
                        404 -> Log.d(logTag, "找不到接口")
                        418 -> dialogMessage("解锁失败", "warning")
                        401 -> dialogMessage("账号信息错误，请重新登录", "warning")
                        402 -> dialogMessage("权限不足", "warning")
                        500 -> dialogMessage("服务器异常", "warning")
                        501 -> dialogMessage("系统维护时间，请明日再试", "warning")
                        else -> dialogMessage("服务器发生未知错误", "warning")
                    }
                    // Every code, success included, ends with a 2000 dismissal before gettingCode
                    // is reset.
                    dialogDelayDismiss(2000)
                    gettingCode = true
                }
            }
        }
    }
}
