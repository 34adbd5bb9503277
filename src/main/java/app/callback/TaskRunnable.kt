/*
 * Runs one of many small actions on an untyped target, choosing the action by the integer task
 * code given at construction. Whoever posts it must pair each code with a target of the matching
 * type, because every branch casts target unchecked and a mismatch throws ClassCastException only
 * when run executes. Many branches handle a failed request: they stop a SwipeRefreshLayout
 * spinner, clear a loading flag or show a dialog, then show the same short failure toast. The
 * remaining branches forward to a lifecycle call such as cancel, close, flush, reset or release,
 * or run a longer sequence such as emoji font loading or a sign-in ad report.
 */
package app.callback

import android.os.Trace
import android.view.MotionEvent
import android.widget.Toast
import app.ripple.RippleHostView
import app.core.AndroidComposeView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.sub.AdCardHost
import app.checkin.SignInAdCallback
import app.checkin.SignInFragment
import app.consumer.ConsumerConfig
import app.consumer.Loader
import java.lang.AutoCloseable as ResourceHandle
import app.consumer.SettlementState
import app.core.ObjectHolder
import app.dailyreport.DailyReportFragment
import app.dispatch.EmojiMetadata
import app.dispatch.Flushable
import app.dispatch.Resettable
import app.dispatch.Stoppable
import app.emoji.EmojiLoader
import java.util.concurrent.Future as CancellableTask
import app.message.InsideMessageFragment
import app.semantics.SemanticsTracker
import app.settle.SettleRecordReloadTask
import app.settle.SettleResponseHandler
import app.settlement.SettleFragment
import androidx.core.graphics.TypefaceCompatUtil
import app.support.MetadataParser
import camerautil.ThreadCheck as ThreadChecks
import androidx.core.graphics.TypefaceCompat
import com.braroza.food.MainActivity
import com.braroza.food.caipu.CaiPuDetailActivity
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.friends.FriendsActivity
import com.braroza.food.inside.Zendetro.DrawDetailActivity
import com.braroza.food.inside.Zendetro.TixianActivity
import com.braroza.food.inside.Zendetro.ZendetroActivity
import com.braroza.food.inside.adcard.PublicAdCardActivity
import com.braroza.food.management.report.DailyReportActivity
import com.braroza.food.wode.UserActivity

/**
 * 按 task 编号对 target 执行对应的投递任务。
 */
class TaskRunnable(
    val task: Int,     // 任务类型
    val target: Any?   // 执行目标
) : Runnable {

    /**
     * Each call does the work for exactly one code; codes 0 to 28 have their own branch, and any
     * other value, negative ones included, falls to else and treats target as a UserActivity.
     */
    override fun run() {
        when (task) {
            0 -> (target as PendingCallback).dispatch()
            1 -> {
                val handler = target as SettleResponseHandler
                // The dismiss happens only while the owner's state equals 2; in any other state
                // this task does nothing.
                if (handler.owner.state == 2) {
                    handler.owner.dismiss(false)
                }
            }
            2 -> {
                val reloadTask = target as SettleRecordReloadTask
                // Same pattern as code 1: refresh runs only when the owner's state is 4 at the
                // moment this runs, so a delayed post can arrive too late and be skipped.
                if (reloadTask.owner.state == 4) {
                    reloadTask.owner.refresh()
                }
            }

            // Passing true lets the Future interrupt its thread if the work has already started.
            3 -> (target as CancellableTask<*>).cancel(true)

            4 -> {
                val view = target as AndroidComposeView
                // The flag is cleared before the event is re-sent, so the view no longer reports a
                // pending hover exit while sendMotionEvent runs.
                view.hoverExitReceived = false
                // previousMotionEvent must be set by now, or this throws.
                val event = view.previousMotionEvent!!
                // sendMotionEvent is only ever called with a hover-exit event; any other stored action fails
                // here instead.
                if (event.actionMasked != MotionEvent.ACTION_HOVER_EXIT) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }
                view.sendMotionEvent(event)
            }
            // The cast to a function type is unchecked; a target that is not a zero-argument
            // function fails only when invoke is called.
            5 -> (target as () -> Any?).invoke()

            6 -> {
                val tracker = target as SemanticsTracker
                // Each trace section sits in its own try/finally, so the section is closed even if
                // measureAndLayout or the semantics check throws.
                Trace.beginSection("measureAndLayout")
                try {
                    tracker.owner.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    tracker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // This flag is cleared only after both steps return normally; if either throws, it
                // stays true.
                tracker.checkingForSemanticsChanges = false
            }
            7 -> Toast.makeText(target as MainActivity, "服务器连线失败", Toast.LENGTH_SHORT).show()
            8 -> {
                val loader = target as EmojiLoader
                // If no callback is registered, the loader returns at once and skips fetching; the
                // callback is read again under the lock before onLoaded or onFailed.
                synchronized(loader.lock) {
                    if (loader.loadCallback == null) {
                        return
                    }
                }
                try {
                    // Every failure below, including a non-zero result code, an unopenable file or
                    // a parse error, is caught by the outer catch and sent to onFailed.
                    val font = loader.fetchFont()
                    val resultCode = font.resultCode
                    if (resultCode == 2) {
                        // 仅获取一次锁，不做其他处理
                        synchronized(loader.lock) {}
                    }
                    // Any result code other than 0 is turned into an exception, so code 2 also
                    // ends in onFailed after the empty lock block.
                    if (resultCode != 0) {
                        throw RuntimeException("fetchFonts result is not OK. ($resultCode)")
                    }
                    // Two trace sections are nested here, and the inner finally closes
                    // MetadataRepo.create before the outer one closes buildTypeface, keeping begin
                    // and end calls paired.
                    val metadata: EmojiMetadata = try {
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface")
                        val context = loader.context
                        val typeface = TypefaceCompat.createFromFontInfo(context, null, arrayOf(font), 0)
                        val buffer = TypefaceCompatUtil.mmap(loader.context, null, font.uri)
                        if (buffer == null || typeface == null) {
                            throw RuntimeException("Unable to open file.")
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create")
                            EmojiMetadata(typeface, MetadataParser.read(buffer))
                        } finally {
                            Trace.endSection()
                        }
                    } finally {
                        Trace.endSection()
                    }
                    // The callback is read under the lock again, so a callback cleared after the
                    // first check is not invoked.
                    synchronized(loader.lock) {
                        loader.loadCallback?.onLoaded(metadata)
                    }
                    // cleanUp runs on both the success path and the failure path.
                    loader.cleanUp()
                } catch (e: Throwable) {
                    synchronized(loader.lock) {
                        loader.loadCallback?.onFailed(e)
                    }
                    loader.cleanUp()
                }
            }
            9 -> Toast.makeText(target as CaiPuDetailActivity, "服务器连线失败", Toast.LENGTH_SHORT).show()
            10 -> Toast.makeText(target as FriendsActivity, "服务器连线失败", Toast.LENGTH_SHORT).show()
            // Closes the target through AutoCloseable; any exception from close propagates out of
            // run.
            11 -> (target as ResourceHandle).close()
            12 -> {
                val config = target as ConsumerConfig
                // finished is set before notifyFinished, so anything the notification reaches
                // already sees the config as finished.
                config.finished = true
                config.notifyFinished()
            }
            13 -> (target as Stoppable).release()
            14 -> (target as Loader).finishLoad()
            15 -> (target as Flushable).flush()

            16 -> {
                // A null tertiary ends the task quietly, but a non-null value of another type
                // throws ClassCastException.
                val settlementState = (target as ObjectHolder).tertiary as SettlementState? ?: return
                // For each entry, the thread check runs first, then the entry is detached and only
                // afterwards marked closed.
                settlementState.values.forEach { entry ->
                    ThreadChecks.verify()
                    entry.detach()
                    entry.closed = true
                }
            }

            17 -> Toast.makeText(target as DrawDetailActivity, "服务器连线失败", Toast.LENGTH_SHORT).show()

            18 -> { val a = target as TixianActivity
                // The warning dialog is scheduled to close after 2000 ms, and the activity then
                // sets agreementChecked and refreshes its view.
                a.dialogMessage("服务器连线失败", "warning")
                a.dialogDelayDismiss(2000)
                a.agreementChecked = true
                a.refreshView() }
            // Stops the pull-to-refresh spinner before the toast so the failed load no longer
            // looks in progress.
            19 -> { val a = target as ZendetroActivity
                (a.binding.rowTwo as SwipeRefreshLayout).isRefreshing = false
                Toast.makeText(a, "服务器连线失败", Toast.LENGTH_SHORT).show() }
            20 -> { val a = target as PublicAdCardActivity
                (a.binding.tertiary as SwipeRefreshLayout).isRefreshing = false
                Toast.makeText(a, "服务器连线失败", Toast.LENGTH_SHORT).show() }
            21 -> { val f = target as InsideMessageFragment
                // binding is force-unwrapped; if the fragment's view binding is null by the time
                // this runs, it throws NullPointerException.
                f.binding!!.swipeRefresh.isRefreshing = false
                Toast.makeText(f.requireContext(), "服务器连线失败", Toast.LENGTH_SHORT).show() }
            22 -> (target as Resettable).reset()

            23 -> { val f = target as SignInFragment
                // isBusy picks between reporting a finished ad with taskbyadend and cancelling the
                // task with taskbyadcancel; both requests send name, loggedKey and clientSecond,
                // and a missing user turns name and loggedKey into empty strings.
                if (f.isBusy) {
                    // 广告中：接收广告反馈
                    val postData = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: ""),
                        "clientSecond" to SignInFragment.secondsSince2024().toString(),
                        "adType" to f.pendingText,
                        "rewardAdId" to f.rewardAdId,
                        "ecpm" to f.retryCount.toString()
                    )
                    // requireActivity throws if the fragment is detached, and the cast assumes the
                    // host extends BaseActivity.
                    val activity = f.requireActivity() as BaseActivity
                    activity.dialogMessage("收益计算……", "waiting")
                    activity.dialogShow(f.logTag)
                    // The last SignInAdCallback argument is 1 for the ad-end request and 0 for the
                    // cancel request below, so the callback can tell which reply it receives.
                    HttpUtil.post("${Global.SERVER_URL}/taskbyadend", postData,
                        SignInAdCallback(activity, f, 1))
                } else {
                    // 待命中：放弃广告任务
                    val postData = mapOf(
                        "name" to (Global.simpleUser?.name ?: ""),
                        "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKeyOf(it) } ?: ""),
                        "clientSecond" to SignInFragment.secondsSince2024().toString(),
                        "adLoadFailed" to false
                    )
                    val activity = f.requireActivity() as BaseActivity
                    activity.dialogMessage("任务中断", "waiting")
                    activity.dialogShow(f.logTag)
                    // The waiting dialog shown above stays up until SignInAdCallback deals with
                    // the response.
                    HttpUtil.post("${Global.SERVER_URL}/taskbyadcancel", postData,
                        SignInAdCallback(activity, f, 0))
                }}

            // Unlike the other failure branches, the toast is shown before the spinner is stopped,
            // and binding is force-unwrapped here.
            24 -> { val ah = target as AdCardHost
                Toast.makeText(ah.context, "服务器连线失败", Toast.LENGTH_SHORT).show()
                (ah.binding!!.refreshLayout as SwipeRefreshLayout).isRefreshing =false }

            25 -> (target as DailyReportActivity).apply {
                dialogDelayDismiss(2000)
                // The dismissal delay is set before loading is cleared and the warning message
                // appears.
                this.loading = false
                dialogMessage("服务器连线失败", "warning")
            }

            // Clears the fragment's loading flag and stops its spinner, then shows the failure
            // toast through requireContext, which throws if the fragment is detached.
            26 -> { val f = target as DailyReportFragment
                f.loading = false
                f.binding!!.swipeRefresh.isRefreshing = false
                Toast.makeText(f.requireContext(), "服务器连线失败", Toast.LENGTH_SHORT).show() }

            27 -> { val f = target as SettleFragment
                f.binding!!.refreshLayout.isRefreshing =false
                Toast.makeText(f.requireContext(), "服务器连线失败", Toast.LENGTH_SHORT).show() }
            // Delegates to the static resetRipple with the view as its argument; the final else
            // handles every code outside 0 to 28.
            28 -> RippleHostView.resetRipple(target as RippleHostView)
            else -> Toast.makeText(target as UserActivity, "服务器连线失败", Toast.LENGTH_SHORT).show()
        }
    }
}
