/*
 * Passes callbacks from several listener, resolver and transform interfaces to one `target`
 * object, casting `target` to whatever type each path needs. `attachCompleter`, `onActivityResult`
 * and `onRefresh` are each shared by several callers, and `kind` picks which cast and action they
 * run. Every other method expects a single target type. The only state is the two read-only
 * constructor properties. If a `kind` is paired with a target of the wrong type, the cast throws
 * `ClassCastException` when the callback fires.
 */
package app.callback

import image.ImageAvailableListener
import image.ImageSource

import feed.FeedFragment

import app.adapter.LambdaAction
import app.adapter.MessageFragment

import camerautil.DefaultExecutors
import camerautil.Guard
import camerautil.ThreadCheck

import log.CameraLog

import surface.OutputConfig
import surface.OutputEdge
import surface.SettableSurface
import surface.SurfaceOutput

import app.settlement.SettleFragment
import app.message.InsideMessageFragment
import app.fund.listener.DispatchLambda
import app.response.UnreadBroadcastHandler
import app.fund.actions.FundOverviewFragment
import app.dailyreport.DailyReportFragment
import app.ui.handlers.ManagedUserFragment
import app.mine.MineFragment
import account.ui.WalletFragment
import app.sub.AdCardHost
import app.inside.SettleCompanion
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.concurrent.futures.CallbackToFutureAdapter
import accessibility.ViewAction
import accessibility.DragHandleState
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.braroza.food.dataandtool.Event
import function.Mapper
import futures.AsyncTransform
import futures.FutureChains
import com.google.android.gms.tasks.OnSuccessListener
import async.AsyncResult
import holder.CaptureHolder
import pipeline.Pipeline
import texture.TextureViewSurface

import android.content.Intent
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import com.braroza.food.dataandtool.DailyReport
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.MyApplication
import com.braroza.food.dataandtool.Tool
import com.braroza.food.friends.FriendsActivity
import com.braroza.food.inside.Zendetro.ZendetroActivity
import com.braroza.food.inside.adcard.AdCardActivity
import com.braroza.food.inside.adcard.PublicAdCardActivity
import com.braroza.food.management.fund.FundPoolActivity
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.fund.WaitDrawActivity
import com.braroza.food.management.settlement.SettleRecordActivity
import com.braroza.food.qiandao.QianDaoActivity
import com.braroza.food.wode.UserActivity
import com.google.android.material.bottomsheet.BottomSheetDragHandleView

import java.time.LocalDate
import java.util.regex.Pattern

import camera.CaptureException
import camera.CaptureJob
import camera.RotationInfo
import camera.RotationListener

/**
 * Forwards callback invocations to [target]; where one callback method serves
 * several callers, [kind] selects the behaviour.
 *
 * @property kind Selects which behaviour a shared callback method runs
 * @property target The object the callbacks act on
 */
class CallbackDispatcher(
    val kind: Int,
    val target: Any,
) : ImageAvailableListener, CallbackToFutureAdapter.Resolver<Any?>, ViewAction, ActivityResultCallback<Any?>, RotationListener, Mapper, AsyncTransform,
    SwipeRefreshLayout.OnRefreshListener, OnSuccessListener<Any?> {

    /**
     * Ignores its input and returns the completion of `target` as a `CaptureJob`, so the result
     * depends only on the target.
     */
    override fun apply(inherentInputData: Any?): AsyncResult? {
        return (target as CaptureJob).completion
    }

    /**
     * Puts the incoming job into the single shared `CaptureHolder`, runs `Guard.check` on the
     * target pipeline, and returns that same holder. Each call replaces the job left by the
     * previous one.
     */
    override fun attach(completer: Any?): Any? {
        val job = completer as CaptureJob
        val holder = CaptureHolder.shared
        holder.job = job
        Guard.check(target as Pipeline)
        return holder
    }

    /**
     * Each entry of the target map pairs an output's configuration with its edge, and every edge
     * gets a new rotation relative to its own configured rotation.
     */
    override fun applyRotation(event: RotationInfo) {
        for (entry in (target as Map<*, *>).entries) {
            val key = entry.key as OutputConfig
            val value = entry.value as OutputEdge
            // Kotlin's `%` keeps the dividend's sign, so adding 360 and taking `%` again keeps the
            // result in 0..359. For example, an event of 90 with a key of 270 gives (-180 + 360) %
            // 360 = 180, and an event of 0 with a key of 90 gives 270.
            val unmirrored = ((event.rotationDegrees - key.rotationDegrees) % 360 + 360) % 360
            // Mirrored outputs turn the other way: 360 minus the value, folded so that 0 stays 0.
            // For example, 270 becomes 90.
            value.updateTransformation(if (key.mirroring) (360 - unmirrored) % 360 else unmirrored, -1)
        }
    }

    /**
     * This listener does not use frames: any image it manages to acquire is logged, closed at
     * once, and the method returns.
     */
    override fun analyze(inherentInputData: ImageSource) {
        try {
            val image = inherentInputData.acquireLatestImage()
            if (image != null) {
                ThreadCheck.verify()
                CameraLog.write("CaptureNode", "Discarding ImageProxy which was inadvertently acquired: $image")
                image.close()
                return
            }
            // The failure is built but not reported any further.
            CaptureException("Failed to acquire latest image", null)
            ThreadCheck.verify()
        } catch (e: IllegalStateException) {
            CaptureException("Failed to acquire latest image", e)
            ThreadCheck.verify()
        }
    }

    /**
     * Passes the success value to the target handler unchanged.
     */
    override fun onSuccess(result: Any?) {
        val handler = target as UnreadBroadcastHandler
        handler.invoke(result)
    }

    /**
     * `kind` 1 forwards an existing future, 4 stores the completer on a `SettableSurface`, 5
     * stores it on a `SurfaceOutput`, and any other kind gives it to a `TextureViewSurface`. The
     * returned string is the debug tag that `CallbackToFutureAdapter` shows for the future.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        if (kind != 1) {
            if (kind == 4) {
                val surface = target as SettableSurface
                surface.completer = completer
                return "SettableFuture hashCode: " + surface.hashCode()
            }
            if (kind != 5) {
                (target as TextureViewSurface).frameCompleter.set(completer)
                return "textureViewImpl_waitForNextFrame"
            }
            val output = target as SurfaceOutput
            output.closeCompleter = completer
            return "SurfaceOutputImpl close future complete"
        } else {
            val executor = DefaultExecutors.current()
            val future = target as AsyncResult
            // The target future's outcome goes to this completer through the current default
            // executor, and the tag names the target future.
            FutureChains.propagate(false, future, completer, executor)
            return "nonCancellationPropagating[$future]"
        }
    }

    /**
     * Bottom sheet states follow the library constants: 3 is expanded, 4 is collapsed, and 6 is
     * half-expanded.
     */
    override fun toggleSheetState(view: View): Boolean {
        val view2 = target as DragHandleState
        // Unless the handle is interactable, nothing is changed and false is returned.
        if (!view2.interactable) {
            return false
        }
        // If the handle is interactable but has no behavior attached, the `!!` throws.
        val bottomSheetBehavior = view2.bottomSheetBehavior!!
        val fitToContents = bottomSheetBehavior.isFitToContents
        // From collapsed the sheet goes to expanded, or to half-expanded when it does not fit its
        // contents. From expanded it goes to collapsed, or again to half-expanded. Any other
        // state, half-expanded included, goes to expanded if `clickToExpand` is set and to
        // collapsed if not.
        val state = if (bottomSheetBehavior.state == 4) {
            if (fitToContents) 3 else 6
        } else if (bottomSheetBehavior.state == 3) {
            if (fitToContents) 4 else 6
        } else {
            if (view2.clickToExpand) 3 else 4
        }
        bottomSheetBehavior.setState(state)
        return true
    }

    override fun onActivityResult(result: Any?) {
        // Every branch expects an `ActivityResult`. A result code of -1 is `Activity.RESULT_OK`,
        // and all other codes are ignored.
        val activityResult = result as ActivityResult
        when (kind) {
            3 -> {
                if (activityResult.resultCode == -1) {
                    (target as FriendsActivity).getFriends()
                }
            }

            24 -> {
                if (activityResult.resultCode == -1) {
                    val data = activityResult.data
                    if (data != null) {
                        val stringExtra = data.getStringExtra("newLicense")
                        if (stringExtra != null) {
                            val stringExtra2 = data.getStringExtra("oldLicense")
                            if (stringExtra2 != null) {
                                // Quoting makes the characters of the old license literal. The
                                // pattern matches the old license on its own or followed by a
                                // hyphen and digits or hyphens. With old license "AB.1", it
                                // matches "AB.1" and "AB.1-2-3" but not "AB.1x" or "ABX1".
                                val quoted = Pattern.quote(stringExtra2)
                                val oldLicense = "^" + quoted + "\$|^" + quoted + "-[\\d-]+\$"

                                val pattern = Pattern.compile(oldLicense)
                                val fragment = target as ManagedUserFragment
                                val m = fragment.users
                                var i = 0
                                val size = m.size
                                while (i < size) {
                                    val m2 = pattern.matcher(m[i].license)
                                    if (m2.matches()) {
                                        val b = fragment.TAG
                                        Log.d(
                                            b,
                                            "[detailLauncher] " + m[i].name + " license match, " + m[i].license
                                        )
                                        // Keeps the suffix that follows the old prefix. With old
                                        // "AB.1" and new "CD", the license "AB.1-2" becomes
                                        // "CD-2".
                                        m[i] = m[i].copy(license = stringExtra + m[i].license.drop(stringExtra2.length))
                                        Log.d(
                                            b,
                                            "[detailLauncher] " + m[i].name + " license change to " + m[i].license
                                        )
                                        // The list is edited in place, so each changed row is
                                        // redrawn by its index and the rest of the list is not
                                        // refreshed.
                                        fragment.adapter.notifyItemChanged(i)
                                    }
                                    i++
                                }
                            }
                        }
                    }
                }
            }

            26 -> {
                if (activityResult.resultCode == -1) {
                    val simpleUser = Global.simpleUser
                    val activity = target as QianDaoActivity
                    // If the global user is null or check-in is not activated, the activity stays
                    // open and only refreshes its check-in status.
                    if (simpleUser != null && simpleUser.activateQianDao) {
                        SettleCompanion.openInsideMain(activity)
                        activity.finish()
                    } else {
                        activity.updateCheckInStatus()
                    }
                }
            }

            28 -> {
                if (activityResult.resultCode == -1) {
                    val activity = target as UserActivity
                    // Reports success to whoever started this activity, using an empty intent, and
                    // then rebinds the user.
                    activity.setResult(-1, Intent())
                    activity.bindSimpleUser()
                }
            }

            else -> {
                if (activityResult.resultCode == -1) {
                    (target as MineFragment).updateUserInfo()
                }
            }
        }
    }

    /**
     * Each `kind` reloads its target's data. Several branches pass completion callbacks that are
     * themselves dispatcher-style objects with their own `kind` numbers.
     */
    override fun onRefresh() {
        when (kind) {
            2 -> {
                val messageFragment: Fragment = target as MessageFragment
                (messageFragment.requireActivity().application as MyApplication).getFriendMessage(LambdaAction(0, messageFragment) as () -> Unit)
            }

            7 -> {
                (target as ZendetroActivity).updateDrawList()
            }

            8 -> {
                (target as AdCardActivity).getGiftList()
            }

            9 -> {
                (target as PublicAdCardActivity).getGiftList()
            }

            10 -> {
                (target as InsideMessageFragment).loadMessages(false)
            }

            13 -> {
                val wallet = target as WalletFragment
                Log.d(wallet.tag, "refreshDetail()")
                // The fragment's tag is used as the log tag. The detail info result goes to an
                // `UnreadBroadcastHandler` of kind 7 that holds the wallet.
                Global.getDetailInfo(UnreadBroadcastHandler(7, wallet) as (Int) -> Unit)
            }

            15 -> {
                (target as AdCardHost).reload()
            }

            16 -> {
                val fundOverview = target as FundOverviewFragment
                // The fund result goes to an `UnreadBroadcastHandler` of kind 9 that holds the
                // overview fragment.
                Global.getFund(UnreadBroadcastHandler(9, fundOverview) as (Int) -> Unit)
            }

            17 -> {
                val fundPoolActivity = target as FundPoolActivity
                Tool.Companion.getEventList(fundPoolActivity.self, "fundPool", DispatchLambda(3, fundPoolActivity) as (Int, List<Event>?) -> Unit)
            }

            18 -> {
                val taxPoolActivity = target as TaxPoolActivity
                // The tax pool activity supplies both the owner and the pool type, whereas the
                // fund pool branch above uses the fixed type "fundPool".
                Tool.Companion.getEventList(taxPoolActivity.owner, taxPoolActivity.poolType, DispatchLambda(4, taxPoolActivity) as (Int, List<Event>?) -> Unit)
            }

            19 -> {
                (target as WaitDrawActivity).loadWaitDrawList()
            }

            20 -> {
                val reportFragment = target as DailyReportFragment
                if (Global.dailyReportList.isEmpty()) {
                    reportFragment.loadToday()
                } else if (Tool.Companion.dateToRelativeDay(LocalDate.now()) - 1 <= (Global.dailyReportList[0] as DailyReport).reportRelativeDate) {
                    reportFragment.loadToday()
                } else {
                    reportFragment.refreshReports()
                }
            }

            21 -> {
                (target as SettleFragment).loadMonthlyData()
            }

            22 -> {
                (target as SettleRecordActivity).loadSettlementEvents()
            }

            else -> {
                (target as FeedFragment).refreshLayout.setRefreshing(false)
            }
        }
    }
}
