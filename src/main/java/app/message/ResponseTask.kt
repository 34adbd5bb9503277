/*
 * Applies a server reply to the screen as a Runnable, picking one of three handlers by the
 * constructor that built it: collecting an inside message, signing in, or using ad cards. Each
 * constructor fixes kind and packs its own objects into target and extra, and run casts them back
 * by kind, so constructor and branch must agree. A 200 code updates Global.detail or the message
 * list and shows a success dialog. Other codes show a warning in the dialog or a toast.
 */
package app.message

import android.util.Log
import android.widget.Button
import app.callback.ImageLoader
import app.checkin.SignInFragment
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.TaskData
import com.google.gson.Gson

// kind 0: result of collecting a message, 1: result of signing in, 2: result of using ad cards
class ResponseTask: Runnable {
    /**
     * Set to 0, 1 or 2 by the constructors; any value other than 0 or 1 takes the ad-card branch.
     */
    private val kind: Int
    private val code: Int
    private val activity: BaseActivity
    /**
     * Holds a Button for kind 0, a SignInFragment for kind 1 and a Gson for kind 2.
     */
    private val target: Any?
    private val payload: String?
    private val extra: Any
    /**
     * For kind 0 this is a row in the fragment's list. For kind 1 it is the bean total before
     * sign-in, and for kind 2 the ad-card count before use, since their messages subtract it from
     * the new totals.
     */
    private val index:Int

    constructor(
        code: Int,
        context: Button?,
        activity: BaseActivity,
        payload: String?,
        fragment: InsideMessageFragment,
        index: Int) {
        this.kind = 0
        this.code = code
        this.activity = activity
        target = context
        this.payload = payload
        extra = fragment
        this.index = index
    }

    constructor(
        code: Int,
        activity: BaseActivity,
        fragment: SignInFragment,
        payload: String?,
        index: Int,
        response: Map<String, Any>) {
        kind = 1
        this.code = code
        this.activity = activity
        target = fragment
        this.payload = payload
        this.index = index
        extra = response
    }

    constructor(
        code: Int,
        activity: BaseActivity,
        data: Gson,
        payload: String?,
        fragment: SignInFragment,
        index: Int) {
        kind = 2
        this.code = code
        this.activity = activity
        target = data
        this.payload = payload
        extra = fragment
        this.index = index
    }

    override fun run() {
        when (kind) {
            0 -> {
                // The button is re-enabled only on failure; on success it is left as it is.
                if (code != 200) (target as Button?)?.isEnabled = true
                // The delayed dismissal is set before the text changes, so the result stays in the
                // dialog opened by exeMessage for the 2000 delay.
                activity.dialogDelayDismiss(2000)
                val fragment = extra as InsideMessageFragment
                when (code) {
                    200 -> {
                        activity.dialogMessage("成功收取$payload", "success")
                        // Assumes index still names the same entry; it marks it and then redraws
                        // only that row.
                        fragment.messages[index].read = true
                        fragment.messages[index].executed = 2
                        fragment.adapter.notifyItemChanged(index)
                        Global.getDetailInfo()
                    }
                    404 -> Log.d(fragment.logTag, "找不到接口")
                    401 -> activity.dialogMessage("账号信息错误，请重新登录", "warning")
                    418 -> activity.dialogMessage("通知编码错误，请刷新后再试", "warning")
                    419 -> activity.dialogMessage("执行码错误", "warning")
                    420 -> activity.dialogMessage("数据更新错误，请重新尝试", "warning")
                    500 -> activity.dialogMessage("服务器异常", "warning")
                    501 -> activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    else -> activity.dialogMessage("服务器发生未知错误", "warning")
                }
            }
            1 -> {
                // On failure the dialog closes at once and a toast gives the reason instead.
                if (code != 200) activity.dialogDelayDismiss(0)
                val fragment = target as SignInFragment
                when (code) {
                    200 -> {
                        fragment.app!!.getUnreadInsideMessageCount()
                        val detail = Global.detail
                        if (detail != null) {
                            // The payload holds the new bean total as text; null or non-numeric
                            // text becomes 0.
                            detail.bean = payload?.toIntOrNull() ?: 0
                        }
                        Global.detail?.amountPool = 0
                        Log.d(fragment.logTag, "Global.detail: " + Global.detail)
                        // Gain is the new total minus index; with index 30 and payload "35" the
                        // message reports 5 beans.
                        activity.dialogMessage("签到成功\n获得金豆：" + ((Global.detail?.bean ?: 0) - index) + "个", "success")
                        activity.dialogDelayDismiss(2000)
                        @Suppress("UNCHECKED_CAST")
                        val response = extra as Map<String, Any>
                        Global.detail?.qianDaoRecord = response["recordStr"].toString()
                    }
                    404 -> Log.d(fragment.logTag, "找不到接口")
                    401 -> ImageLoader.showToast(fragment, "账号信息错误，请重新登录", 0)
                    418 -> ImageLoader.showToast(fragment, "签到任务未完成", 0)
                    419 -> ImageLoader.showToast(fragment, "重复签到", 0)
                    420 -> ImageLoader.showToast(fragment, "提交数据错误", 0)
                    500 -> ImageLoader.showToast(fragment, "服务器异常", 0)
                    501 -> ImageLoader.showToast(fragment, "系统维护时间，请明日再试", 0)
                    else -> ImageLoader.showToast(fragment, "服务器发生未知错误", 0)
                }
                // Runs for every code, so the sign-in screen refreshes whether or not the request
                // succeeded.
                fragment.refreshSignInState()
            }
            else -> {
                if (code != 200) activity.dialogDelayDismiss(0)
                val fragment = extra as SignInFragment
                when (code) {
                    200 -> {
                        val data = (target as Gson).fromJson(payload, TaskData::class.java)
                        // TaskData is saved to Global first, so the adProp read in the next
                        // message is already the new count.
                        data.saveToGlobal()
                        Log.d(fragment.logTag, "Global.detail: " + Global.detail)
                        // Cards used is the old count minus the new one; with index 5 and a new
                        // adProp of 2, the message reports 3 cards.
                        activity.dialogMessage(ImageLoader.formatBalance("成功使用", index-(Global.detail?.adProp ?: 0), "张广告卡\n签到奖池增加：", data.poolAdd, "").toString(), "success")
                        activity.dialogDelayDismiss(2000)
                    }
                    404 -> Log.d(fragment.logTag, "找不到接口")
                    401 -> ImageLoader.showToast(fragment, "账号信息错误，请重新登录", 0)
                    418 -> ImageLoader.showToast(fragment, "任务数量不足", 0)
                    419 -> ImageLoader.showToast(fragment, "广告卡数量不足", 0)
                    500 -> ImageLoader.showToast(fragment, "服务器异常", 0)
                    501 -> ImageLoader.showToast(fragment, "系统维护时间，请明日再试", 0)
                    else -> ImageLoader.showToast(fragment, "服务器发生未知错误", 0)
                }
                // Set for every code, before the screen refreshes.
                fragment.showRecord = true
                fragment.refreshSignInState()
            }
        }
    }
}
