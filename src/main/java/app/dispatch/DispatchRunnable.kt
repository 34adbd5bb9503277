package app.dispatch

import B.F_2
import B.H_2
import B.S_2
import B.T_2
import B.j_2
import B.n_2
import B.r_2
import B.s_2
import G3.n4_2
import android.content.Context
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.os.Handler
import android.os.Looper
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.profileinstaller.ProfileInstallerInitializer
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.`Tool$Companion$getEventList$1`
import com.braroza.food.management.fund.FundPoolActivity
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.management.settlement.SettleRecordActivity
import com.braroza.food.management.user.ManagedUserDetailActivity
import com.braroza.food.wode.LoginActivity
import request.RequestOwner
import java.util.ArrayList
import java.util.HashSet
import java.util.Random
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Deferred task whose action is selected by [tag]; [target] and [arg] are the values it works on.
 */
class DispatchRunnable(
    val target: Any?,
    val tag: Int,
    val arg: Any?
) : Runnable {

    override fun run() {
        // Any tag outside 0..28 falls through to the else branch.
        when (tag) {
            0 -> {
                // Each branch casts target and arg to the types its tag expects; a mismatched pair
                // throws ClassCastException.
                val dS: F_2 = target as F_2
                val str: String? = arg as String?
                try {
                    // get() blocks until e completes; any exception it throws leads to the log and
                    // rethrow below.
                    dS.e.get()
                    dS.e(
                        "Surface terminated",
                        F_2.n.decrementAndGet(),
                        F_2.m.get()
                    )
                } catch (e2: Exception) {
                    H3.F_2.b(
                        "DeferrableSurface",
                        "Unexpected surface termination for $dS\nStack Trace:\n$str"
                    )
                    // c and b are read under dS.a so the message reports a consistent pair; the
                    // original exception is kept as the cause.
                    synchronized(dS.a) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                *arrayOf<Any?>(
                                    dS,
                                    dS.c,
                                    dS.b
                                )
                            ), e2
                        )
                    }
                }
            }
            1 -> {
                val surfaceListFuture = target as E.j_2
                // A future that is already done is left alone. Otherwise the timeout is reported
                // through arg before the future is cancelled.
                if (!surfaceListFuture.isDone) {
                    val timeoutException = TimeoutException(
                        "Cannot complete surfaceList within 5000"
                    )
                    (arg as V0.i).b(timeoutException)
                    // cancel(true) allows a running task to be interrupted.
                    surfaceListFuture.cancel(true)
                }
            }
            2 -> {
                val holder = target as A.d_2
                (holder.I as androidx.lifecycle.F_2<S_2>).h(arg as S_2?)
            }
            3 -> {
                val observer: S_2 = target as S_2
                if (observer.H.get()) {
                    val stateUpdate: T_2 = arg as T_2
                    val controller: N.d_2 = observer.I
                    val cameraState: s_2 = stateUpdate.a
                    // Each closing or released state resets the controller to IDLE. The pending
                    // chain is cancelled only when b says one was started.
                    if (cameraState === s_2.CLOSING || cameraState === s_2.CLOSED || cameraState === s_2.RELEASING || cameraState === s_2.RELEASED) {
                        controller.d(N.k_2.IDLE)
                        if (controller.b) {
                            controller.b = false
                            val pending = controller.f as E.d_2?
                            if (pending != null) {
                                // cancel(false) does not interrupt work that is already running; f
                                // is then cleared so it is never cancelled twice.
                                pending.cancel(false)
                                controller.f = null
                            }
                        }
                    } else if ((cameraState === s_2.OPENING || cameraState === s_2.OPEN || cameraState === s_2.PENDING_OPEN) && !controller.b) {
                        controller.d(N.k_2.IDLE)
                        val arrayList = ArrayList<Any?>()
                        val camera: r_2 = controller.c as r_2
                        val start = E.d_2.b(
                            n4_2.a(
                                H_2(camera, controller, arrayList)
                            )
                        )
                        val transformed = E.f_2.f(
                            start,
                            N.b_2(controller),
                            G3.b0_2.a()
                        )
                        val chained = E.f_2.f(
                            transformed,
                            A.g_2(
                                5,
                                N.b_2(controller)
                            ),
                            G3.b0_2.a()
                        )
                        // f is kept so the closing branch can cancel this chain later.
                        controller.f = chained
                        val listener = A0.k0_2(
                            camera,
                            controller,
                            arrayList
                        )
                        val executor = G3.b0_2.a()
                        chained.a(E.e_2(chained, 0, listener), executor)
                        // b is set only after the chain and its listener are in place.
                        controller.b = true
                    }
                }
            }
            4 -> {
                val processor = target as J.f_2
                val output = arg as J.n_2
                val executor = processor.c
                val closeListener = F.c_2(processor, 1, output)
                // The flag is read under the same lock that stores the executor and listener, so
                // the check and the registration happen as one step. If the flag was already set,
                // a() runs after the lock is released.
                val closed = synchronized(output.H) {
                    output.N = executor
                    output.M = closeListener
                    output.O
                }
                if (closed) {
                    output.a()
                }
                val surface = output.I
                val renderer = processor.a
                renderer.d(true)
                renderer.c()
                val outputs = renderer.b
                // An existing entry for this surface is kept; the default value is only put for a
                // surface not yet present.
                if (!outputs.containsKey(surface)) {
                    outputs[surface] = J.h.t
                }
                processor.h_2[output] = surface
            }
            5 -> {
                run {
                    val processor = target as J.f_2
                    processor.i++
                    processor.a.d(true)
                    processor.a.c()
                    // The buffer size is set before the Surface is created and handed over, so the
                    // producer gets buffers of the requested size.
                    val surfaceTexture =
                        SurfaceTexture(processor.a.i_2)
                    val request = arg as z.e0_2
                    val size = request.b
                    surfaceTexture.setDefaultBufferSize(
                        size.width,
                        size.height
                    )
                    val surface = Surface(surfaceTexture)
                    val releaseCallback = J.e_2(
                        processor,
                        surfaceTexture,
                        surface
                    )
                    request.a(surface, processor.c, releaseCallback)
                    // The listener is attached after the surface is handed to the request, and
                    // frame callbacks run on the processor.d handler.
                    surfaceTexture.setOnFrameAvailableListener(
                        processor,
                        processor.d
                    )
                }
            }
            6 -> {
                val output = target as J.n_2
                ((arg as AtomicReference<Any?>).get() as q1.a_2).a(
                    z.h(
                        output
                    )
                )
            }
            7 -> {
                val theLoginBtnContinue =
                    target as Button?
                theLoginBtnContinue?.isEnabled = true
                val activity = arg as BaseActivity
                activity.dialogMessage(
                    "服务器连线失败",
                    "warning"
                )
                activity.dialogDelayDismiss(2000L)
            }
            8 -> {
                val holder = target as A.g_2
                (holder.I as PreviewView).R.m(arg as z.e0_2?)
            }
            9 -> {
                val provider = target as N.u_2
                val surfaceRequest = provider.h
                // Identity comparison: h and g are cleared only when arg is the request currently
                // held, so a stale request does not clear a newer one. l is released either way.
                if (surfaceRequest != null && surfaceRequest === arg as z.e0_2?) {
                    provider.h = null
                    provider.g = null
                }
                val pending: H_2? = provider.l
                if (pending != null) {
                    pending.c()
                    provider.l = null
                }
            }
            10 -> {
                (target as M5.h).z(arg as N5.d_2?)
            }
            11 -> {
                target as ProfileInstallerInitializer
                val handler: Handler =
                    O1.i.a(Looper.getMainLooper())
                // nextInt(1000) yields 0..999, so the delay below falls between 5000 and 5999 ms.
                val nextInt: Int = Random().nextInt(
                    Math.max(
                        1000,
                        1
                    )
                )
                // Runs the deferred work after a randomized delay.
                handler.postDelayed(
                    O1.f_2(
                        arg as Context?,
                        0
                    ), (nextInt + 5000).toLong()
                )
            }
            12 -> {
                val binding = (target as FundPoolActivity).binding
                (binding.countButton as Button).setText(
                    (arg as C5.p_2).H.toString()
                )
            }
            13 -> {
                val binding = (target as TaxPoolActivity).binding
                (binding.countButton as Button).setText(
                    (arg as C5.p_2).H.toString()
                )
            }
            14 -> {
                val activity: SettleActivity =
                    target as SettleActivity
                val binding = activity.binding
                val textTotalSettled =
                    binding.textTotalSettled
                val counter = arg as C5.p_2
                textTotalSettled.setText(
                    counter.H.toString()
                )
            }
            15 -> {
                val activity: SettleRecordActivity =
                    target as SettleRecordActivity
                val binding = activity.binding
                binding.countText.setText(
                    (arg as C5.p_2).H.toString()
                )
            }
            16 -> {
                val activity: ManagedUserDetailActivity =
                    target as ManagedUserDetailActivity
                var activityManagedUserDetailBinding =
                    activity.binding
                val counter = arg as C5.p_2
                activityManagedUserDetailBinding.firstCountText.setText(
                    counter.H.toString()
                )
                // Both text views show the same counter value.
                activityManagedUserDetailBinding = activity.binding
                activityManagedUserDetailBinding.secondCountText.setText(
                    counter.H.toString()
                )
            }
            17 -> {
                val activity = target as BaseActivity
                activity.dialogDelayDismiss(2000L)
                (arg as RequestOwner).requesting = false
                activity.dialogMessage(
                    "服务器连线失败",
                    "warning"
                )
            }
            18 -> {
                val activity: LoginActivity = target as LoginActivity
                val activityLoginBinding = activity.binding
                (activityLoginBinding.countText as TextView).setText(
                    (arg as C5.p_2).H.toString()
                )
            }
            19 -> {
                BaseActivity.invokeCallback(target as BaseActivity, arg as B5.a_2)
            }
            20 -> {
                BaseActivity.focusEditText(target as EditText, arg as BaseActivity)
            }
            21 -> {
                `Tool$Companion$getEventList$1`.deliverResult(target as Context, arg as B5.e_2)
            }
            22 -> {
                val executor = target as J4.q_2
                val task = arg as Runnable
                // The finally block makes executor.a() run even when the task throws; the
                // exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    executor.a()
                }
            }
            23 -> {
                i0.a_2.a(
                    target as i0.c_2,
                    arg as LongSparseArray<Any?>
                )
            }
            24 -> {
                (target as i1.b_2).h(arg as Typeface?)
            }
            25 -> {
                val control = target as s.k_2
                val callbacks = control.c0
                val callback = arg as j_2
                (callbacks.b as HashSet<Any?>).remove(callback)
                (callbacks.c as ArrayMap<Any?, Any?>)
                    .remove(callback)
            }
            26 -> {
                val control = target as s.k_2
                val r = control.r()
                E.f_2.e(
                    true,
                    n4_2.a(
                        s.e_2(control, r)
                    ),
                    arg as V0.i?,
                    G3.b0_2.a()
                )
            }

            27 -> {
                (target as j_2).b(arg as n_2?)
            }
            28 -> {
                (target as j_2).c(arg as q3.g_2?)
            }
            else -> {
                val callbackSet = target as s.i
                val hashSet = HashSet<s.j_2>()
                // Matching callbacks are only collected here and removed after the loop; removing
                // from the HashSet while iterating it would throw ConcurrentModificationException.
                // A callback stays registered until its a() returns true for a capture result.
                val callbacks = callbackSet.b as HashSet<s.j_2>
                for (callback: s.j_2 in callbacks) {
                    if (callback.a(arg as TotalCaptureResult)) {
                        hashSet.add(callback)
                    }
                }
                if (!hashSet.isEmpty()) {
                    callbacks.removeAll(hashSet)
                }
            }
        }
    }
}
