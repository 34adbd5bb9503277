/*
 * Handles clicks on the check-in screen, choosing behaviour by action: 0 posts a sign-in, 1 starts
 * an ad task, 2 spends an ad card, and any other value shows qianBaoFragment in the hosting
 * activity. Each request path clears a fragment flag (canSignIn, showHint or showRecord) before
 * posting and shows a dialog tagged with fragment.logTag. The flag blocks repeat clicks until
 * something sets it back, as ServerErrorRunnable does on failure.
 */
package app.checkin

import android.view.View
import android.widget.FrameLayout
import app.adapter.LambdaAction
import app.callback.ImageLoader
import app.message.ResponseCallback
import app.task.AdPropCallback
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.Tool
import com.braroza.food.inside.InsideMainActivity

class TaskClickListener(
    private val fragment: SignInFragment,
    private val action: Int,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (!fragment.canSignIn) return
                val user = Global.simpleUser
                // With no user, name and loggedKey are sent empty. recordStr is the stored sign-in
                // record with today added by Tool, starting from an empty string when no detail is
                // loaded.
                val params = mapOf(
                    Pair("name", user?.name ?: ""),
                    Pair("loggedKey", user?.let { ImageLoader.loggedKey(it) } ?: ""),
                    Pair(
                        "recordStr",
                        Tool.addTodayToQianDaoRecordStr(Global.detail?.qianDaoRecord ?: "")
                    ),
                )
                // Cleared before posting, so a second tap during the request stops at the guard
                // above.
                fragment.canSignIn = false
                // The bean count from before the request goes to ResponseCallback together with
                // the params; it is 0 when no detail is loaded.
                val snapshot = Global.detail?.bean ?: 0
                val baseActivity = fragment.requireActivity() as BaseActivity
                baseActivity.dialogMessage("收益计算……", "waiting")
                baseActivity.dialogShow(fragment.logTag)
                HttpUtil.post(
                    "${Global.SERVER_URL}/qiandao",
                    params,
                    ResponseCallback(baseActivity, fragment, snapshot, params)
                )
            }

            1 -> {
                val detail = Global.detail ?: return
                // Nothing happens when no tasks are left or while showHint is false, as it is
                // during a pending start request.
                if (detail.remainTask > 0 && fragment.showHint) {
                    val now = SignInFragment.secondsSince2024()
                    // Ad button stays inactive until the cooldown has ended
                    if (now < detail.adCoolingEndTime) return
                    fragment.showHint = false
                    val reqUser = Global.simpleUser
                    val params = mapOf(
                        Pair("name", reqUser?.name ?: ""),
                        Pair("loggedKey", reqUser?.let { ImageLoader.loggedKey(it) } ?: ""),
                    )
                    val baseActivity = fragment.requireActivity() as BaseActivity
                    baseActivity.dialogMessage("数据加载……")
                    baseActivity.dialogShow(fragment.logTag)
                    // Posts to taskbyadstart; AdStartCallback receives kind 2.
                    HttpUtil.post(
                        "${Global.SERVER_URL}/taskbyadstart",
                        params,
                        AdStartCallback(baseActivity, fragment, 2)
                    )
                }
            }

            2 -> {
                val detail = Global.detail ?: return
                val remain = detail.remainTask
                val tag = fragment.logTag

                // Because this block needs adProp above 0 and the next one needs 0 or less, at
                // most one of them runs per click. Example: remainTask 1 with adProp 3 posts here,
                // while remainTask 0 with adProp 0 still reaches the warning below.
                if (remain > 0 && fragment.showRecord && detail.adProp > 0) {
                    val user = Global.simpleUser
                    val params = mapOf(
                        Pair("name", user?.name ?: ""),
                        Pair("loggedKey", user?.let { ImageLoader.loggedKey(it) } ?: ""),
                    )
                    fragment.showRecord = false
                    // The card count from before spending is handed to AdPropCallback.
                    val snapshot = Global.detail?.adProp ?: 0
                    val baseActivity = fragment.requireActivity() as BaseActivity
                    baseActivity.dialogMessage("收益计算……", "waiting")
                    baseActivity.dialogShow(tag)
                    HttpUtil.post(
                        "${Global.SERVER_URL}/taskbyprop",
                        params,
                        AdPropCallback(snapshot, baseActivity, fragment, 2)
                    )
                }

                if (fragment.showRecord && detail.adProp <= 0) {
                    fragment.showRecord = false
                    val baseActivity = fragment.requireActivity() as BaseActivity
                    baseActivity.dialogMessage("没有广告卡", "warning")
                    baseActivity.dialogShow(tag)
                    // The warning closes after 1500 ms and then runs LambdaAction(3, fragment).
                    // showRecord stays false here.
                    baseActivity.dialogDelayDismiss(1500L, LambdaAction(3, fragment)::invoke)
                }
            }

            else -> {
                // Only an InsideMainActivity host reacts. It places qianBaoFragment in the
                // container that has headerView's id and highlights the matching tab.
                val activity = fragment.requireActivity()
                if (activity is InsideMainActivity) {
                    activity.updateFragment(
                        (activity.binding.headerView as FrameLayout).id,
                        activity.qianBaoFragment
                    )
                    activity.highlightTab(activity.qianBaoFragment)
                }
            }
        }
    }
}
