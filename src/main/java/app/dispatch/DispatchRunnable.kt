/*
 * Packs many small deferred actions into one Runnable, so a single class can be handed to
 * executors, handlers and future listeners. The constructor's tag picks one branch of run();
 * target and arg are untyped, and each branch casts them to the types it expects, so a wrong
 * pairing fails with ClassCastException only when the task runs. The branches cover
 * deferred-surface termination, camera-state driven preview stream chains, GL render processor
 * inputs and outputs, session capture callbacks, serial executor hand-off and activity text
 * updates. The class holds nothing beyond its three constructor values, and each branch runs on
 * whatever thread the caller posts it to.
 */
package app.dispatch

import camera.StateResult
import camera.SurfaceRequest
import capture.DeferredSurface
import capture.ImageCaptureResult
import capture.ObserverWrapper
import capture.RequestListener
import capture.StateValue
import capture.StateValues
import app.callback.MultiCallback
import executor.SerialExecutor
import futures.CallbackRunnable
import futures.FutureChain
import futures.FutureChains
import preview.CaptureResultWaiter
import preview.PreviewController
import preview.StreamFlowCallback
import preview.StreamState
import preview.StreamStateStep
import preview.TexturePreview
import render.GlRenderer
import render.InputReleaseListener
import render.OutputCloseListener
import render.OutputEvent
import render.RenderProcessor
import render.SurfaceOutput
import session.CameraControl
import session.CaptureCallback
import session.CaptureFailure
import session.CaptureResultListener
import session.SessionCallback
import session.SessionUpdateWaiter
import util.CameraExecutors
import widget.edge.Logger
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
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.content.res.ResourcesCompat
import com.google.common.util.concurrent.ListenableFuture
import androidx.profileinstaller.ProfileInstaller
import androidx.profileinstaller.ProfileInstallerInitializer
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Event
import com.braroza.food.dataandtool.Tool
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
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * Deferred task whose action is selected by [tag]; [target] and [arg] are the values it works on.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
class DispatchRunnable(
    val target: Any?,
    val tag: Int,
    val arg: Any?
) : Runnable {

    /**
     * The when statement matches tag against 0 to 22 and 24 to 28; every other value, including 23
     * and negatives, falls to the else branch. The casts in each branch are unchecked until run
     * time, so the caller must pair each tag with the matching target and arg types.
     */
    override fun run() {
        when (tag) {
            0 -> {
                // str is used only as text in the error log below; it is never parsed.
                val dS: DeferredSurface = target as DeferredSurface
                val str: String? = arg as String?
                try {
                    // get() blocks until terminationFuture completes; any exception it throws leads to the log and
                    // rethrow below.
                    dS.terminationFuture.get()
                    // On normal termination TOTAL_COUNT is decremented once per terminated
                    // surface, while USED_COUNT is only read for the log.
                    dS.printGlobalDebugCounts(
                        "Surface terminated",
                        DeferredSurface.TOTAL_COUNT.decrementAndGet(),
                        DeferredSurface.USED_COUNT.get()
                    )
                } catch (e2: Exception) {
                    // The log is written before the lock is taken, so it appears even though the
                    // next step always throws.
                    Logger.error(
                        "DeferrableSurface",
                        "Unexpected surface termination for $dS\nStack Trace:\n$str"
                    )
                    // closed and useCount are read under dS.lock so the message reports a consistent pair; the
                    // original exception is kept as the cause.
                    synchronized(dS.lock) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                *arrayOf<Any?>(
                                    dS,
                                    dS.closed,
                                    dS.useCount
                                )
                            ), e2
                        )
                    }
                }
            }
            // Tag 1 acts on its own timing: if the future already finished when this runs, nothing
            // happens.
            1 -> {
                val surfaceListFuture = target as ListenableFuture<*>
                // Only an unfinished future is failed and cancelled; the completer receives the
                // TimeoutException first, so anyone waiting on it sees that error rather than a
                // plain cancellation.
                if (!surfaceListFuture.isDone) {
                    val timeoutException = TimeoutException(
                        "Cannot complete surfaceList within 5000"
                    )
                    (arg as CallbackToFutureAdapter.Completer<*>).setException(timeoutException)
                    // cancel(true) allows interruption of work still running for the surface list.
                    surfaceListFuture.cancel(true)
                }
            }
            2 -> {
                // LiveData.removeObserver asserts it is on the main thread, so tag 2 must be
                // posted to the main looper or it throws IllegalStateException.
                val holder = target as camera.StateStore
                (holder.liveData as androidx.lifecycle.LiveData<ObserverWrapper>).removeObserver(arg as ObserverWrapper)
            }
            3 -> {
                val observer: ObserverWrapper = target as ObserverWrapper
                // An observer that has been deactivated ignores late state updates entirely, so a
                // queued update cannot restart or reset the controller.
                if (observer.active.get()) {
                    val stateUpdate: StateResult = arg as StateResult
                    val controller: PreviewController = observer.observer as PreviewController
                    val cameraState: StateValue = stateUpdate.value
                    // Each closing or released state resets the controller to IDLE. The pending
                    // chain is cancelled only when flowStarted says one was started.
                    if (cameraState === StateValues.CLOSING || cameraState === StateValues.CLOSED || cameraState === StateValues.RELEASING || cameraState === StateValues.RELEASED) {
                        controller.updateStreamState(StreamState.IDLE)
                        if (controller.flowStarted) {
                            controller.flowStarted = false
                            val pending = controller.flowFuture
                            if (pending != null) {
                                // cancel(false) does not interrupt work that is already running; flowFuture
                                // is then cleared so it is never cancelled twice.
                                pending.cancel(false)
                                controller.flowFuture = null
                            }
                        }
                    } else if ((cameraState === StateValues.OPENING || cameraState === StateValues.OPEN || cameraState === StateValues.PENDING_OPEN) && !controller.flowStarted) {
                        controller.updateStreamState(StreamState.IDLE)
                        // arrayList is shared by the CaptureResultWaiter and the
                        // StreamFlowCallback, so both ends of the chain see the same list.
                        val arrayList = ArrayList<Any?>()
                        val camera: Any? = controller.cameraInfo
                        val start = FutureChain.from(
                            CallbackToFutureAdapter.getFuture(
                                CaptureResultWaiter(camera, controller, arrayList)
                            )
                        )
                        // Every step uses the direct executor, so each transform runs on whichever
                        // thread completes the previous future, with no extra thread hop.
                        val transformed = FutureChains.transformAsync(
                            start,
                            StreamStateStep(controller),
                            CameraExecutors.directExecutor()
                        )
                        val chained = FutureChains.transformAsync(
                            transformed,
                            MultiCallback(
                                5,
                                StreamStateStep(controller)
                            ),
                            CameraExecutors.directExecutor()
                        )
                        // flowFuture is kept so the closing branch can cancel this chain later.
                        controller.flowFuture = chained
                        val listener = StreamFlowCallback(
                            camera,
                            controller,
                            arrayList
                        )
                        val executor = CameraExecutors.directExecutor()
                        // The listener is wrapped in CallbackRunnable with tag 0 and runs when
                        // chained completes, whether it succeeds, fails or is cancelled.
                        chained.addListener(CallbackRunnable(chained, 0, listener), executor)
                        // flowStarted is set only after the chain and its listener are in place.
                        controller.flowStarted = true
                    }
                }
            }
            4 -> {
                // Tag 4 registers one SurfaceOutput with the processor; it calls
                // renderer.checkGlThread(), so it is expected to run on the GL thread.
                val processor = target as RenderProcessor
                val output = arg as SurfaceOutput
                val executor = processor.glExecutor
                val closeListener = OutputCloseListener(processor, 1, output)
                // The flag is read under the same lock that stores the executor and listener, so
                // the check and the registration happen as one step. If the flag was already set,
                // requestClose() runs after the lock is released.
                val closed = synchronized(output.lock) {
                    output.executor = executor
                    output.eventListener = closeListener
                    output.pendingClose
                }
                // requestClose() is called outside the lock so it does not run while output.lock
                // is held.
                if (closed) {
                    output.requestClose()
                }
                val surface = output.surface
                val renderer = processor.renderer
                // checkInitialized and checkGlThread run before the renderer map is touched, so a
                // call on the wrong thread or before setup stops here.
                renderer.checkInitialized(true)
                renderer.checkGlThread()
                val outputs = renderer.outputSurfaces
                // A surface already in outputSurfaces keeps its current value; only a new surface
                // gets the NO_OUTPUT_SURFACE placeholder.
                if (!outputs.containsKey(surface)) {
                    outputs[surface] = GlRenderer.NO_OUTPUT_SURFACE
                }
                // The processor's own map goes from the SurfaceOutput to its Surface and is
                // written even when the renderer already knew the surface.
                processor.outputSurfaces[output] = surface
            }
            5 -> {
                run {
                    val processor = target as RenderProcessor
                    // The input count is raised before the renderer checks, so it grows even if
                    // one of those checks throws.
                    processor.inputSurfaceCount++
                    processor.renderer.checkInitialized(true)
                    processor.renderer.checkGlThread()
                    // The SurfaceTexture is bound to the renderer's texture name, so frames from
                    // the camera land in that GL texture.
                    val surfaceTexture =
                        SurfaceTexture(processor.renderer.textureName)
                    val request = arg as SurfaceRequest
                    val size = request.resolution
                    // The default buffer size comes from the requested resolution; a request of
                    // 1920 by 1080 gives buffers of 1920 by 1080.
                    surfaceTexture.setDefaultBufferSize(
                        size.width,
                        size.height
                    )
                    val surface = Surface(surfaceTexture)
                    // InputReleaseListener receives both the texture and the surface, which are
                    // created here and owned by this processor input.
                    val releaseCallback = InputReleaseListener(
                        processor,
                        surfaceTexture,
                        surface
                    )
                    request.provideSurface(surface, processor.glExecutor, releaseCallback)
                    // The listener is attached after the surface is handed to the request, and
                    // frame callbacks run on the processor.glHandler handler.
                    surfaceTexture.setOnFrameAvailableListener(
                        processor,
                        processor.glHandler
                    )
                }
            }
            6 -> {
                val output = target as SurfaceOutput
                ((arg as AtomicReference<Any?>).get() as androidx.core.util.Consumer<Any?>).accept(
                    OutputEvent(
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
                // The dialog dismissal is scheduled 2000 ms out, right after the warning message
                // is shown.
                activity.dialogDelayDismiss(2000L)
            }
            8 -> {
                val holder = target as MultiCallback
                (holder.holder as PreviewView).surfaceProvider.onSurfaceRequested(arg as SurfaceRequest?)
            }
            9 -> {
                val provider = target as TexturePreview
                val surfaceRequest = provider.surfaceRequest
                // Identity comparison: surfaceRequest and surfaceReleaseFuture are cleared only when arg is the request currently
                // held, so a stale request does not clear a newer one. notInUseListener is released either way.
                if (surfaceRequest != null && surfaceRequest === arg as SurfaceRequest?) {
                    provider.surfaceRequest = null
                    provider.surfaceReleaseFuture = null
                }
                // The not-in-use listener is cleared after its call, so a second run of this tag
                // does not notify it again.
                val pending: RequestListener? = provider.notInUseListener
                if (pending != null) {
                    pending.onSurfaceNotInUse()
                    provider.notInUseListener = null
                }
            }
            10 -> {
                // resumeUndispatched resumes the continuation on the current thread without going
                // through the dispatcher's dispatch when the continuation's dispatcher is arg.
                with(target as kotlinx.coroutines.CancellableContinuation<Unit>) { (arg as kotlinx.coroutines.CoroutineDispatcher).resumeUndispatched(Unit) }
            }
            11 -> {
                target as ProfileInstallerInitializer
                val handler: Handler =
                    Handler.createAsync(Looper.getMainLooper())
                // nextInt(1000) returns 0 to 999, so the total delay is 5000 to 5999 ms; for
                // example a draw of 250 gives 5250 ms.
                val nextInt: Int = Random().nextInt(
                    Math.max(
                        1000,
                        1
                    )
                )
                // Runs the deferred work after a randomized delay.
                handler.postDelayed(
                    Runnable {
                        // The profile write runs on a one-thread pool off the main thread, after
                        // the delayed post fires there.
                        ThreadPoolExecutor(0, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue())
                            .execute { ProfileInstaller.writeProfile(arg as Context) }
                    }, (nextInt + 5000).toLong()
                )
            }
            12 -> {
                // The IntRef is read when the task runs, so the button shows the counter's value
                // at that moment; an element of 42 shows as "42".
                val binding = (target as FundPoolActivity).binding
                (binding.codeButton as Button).setText(
                    (arg as kotlin.jvm.internal.Ref.IntRef).element.toString()
                )
            }
            13 -> {
                val binding = (target as TaxPoolActivity).binding
                (binding.codeButton as Button).setText(
                    (arg as kotlin.jvm.internal.Ref.IntRef).element.toString()
                )
            }
            14 -> {
                val activity: SettleActivity =
                    target as SettleActivity
                val binding = activity.binding
                val textTotalSettled =
                    binding.getCodeButton
                // As with the other counter tags, the text is the IntRef's value at run time,
                // written to getCodeButton.
                val counter = arg as kotlin.jvm.internal.Ref.IntRef
                textTotalSettled.setText(
                    counter.element.toString()
                )
            }
            15 -> {
                val activity: SettleRecordActivity =
                    target as SettleRecordActivity
                val binding = activity.binding
                binding.getCodeButton.setText(
                    (arg as kotlin.jvm.internal.Ref.IntRef).element.toString()
                )
            }
            16 -> {
                val activity: ManagedUserDetailActivity =
                    target as ManagedUserDetailActivity
                var activityManagedUserDetailBinding =
                    activity.binding
                // Both form code buttons get the same counter value, read twice from the same
                // IntRef within one run.
                val counter = arg as kotlin.jvm.internal.Ref.IntRef
                activityManagedUserDetailBinding.firstFormCodeButton.setText(
                    counter.element.toString()
                )
                activityManagedUserDetailBinding = activity.binding
                activityManagedUserDetailBinding.secondFormCodeButton.setText(
                    counter.element.toString()
                )
            }
            17 -> {
                val activity = target as BaseActivity
                // Here the dismissal is scheduled before the message is shown, and requesting is
                // cleared so the RequestOwner can start a new request.
                activity.dialogDelayDismiss(2000L)
                (arg as RequestOwner).requesting = false
                activity.dialogMessage(
                    "服务器连线失败",
                    "warning"
                )
            }
            18 -> {
                val activity: LoginActivity = target as LoginActivity
                // The counter value is written as text into thirdValue, cast to TextView.
                val activityLoginBinding = activity.binding
                (activityLoginBinding.thirdValue as TextView).setText(
                    (arg as kotlin.jvm.internal.Ref.IntRef).element.toString()
                )
            }
            19 -> {
                // The callback may be null and is passed unchanged to invokeCallback.
                BaseActivity.invokeCallback(target as BaseActivity, arg as (() -> Unit)?)
            }
            20 -> {
                BaseActivity.focusEditText(target as EditText, arg as BaseActivity)
            }
            21 -> {
                // The handler may be null; Tool.handleFailure receives it as-is together with the
                // context.
                Tool.handleFailure(target as Context, arg as ((Int, List<Event>?) -> Unit)?)
            }
            22 -> {
                // Tag 22 wraps one queued task of a SerialExecutor; scheduleNext() is what moves
                // the executor to its next task.
                val executor = target as SerialExecutor
                val task = arg as Runnable
                // The finally block makes executor.scheduleNext() run even when the task throws; the
                // exception still propagates afterwards.
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            // Kind 23 is Compose's content-capture translation step (i0.a_2/i0.c_2); Compose UI 1.4.3 has no such class,
            // so it is kept out of the build here and a tag of 23 falls to the else branch:
            // 23 -> {
            //     i0.a_2.a(
            //         target as i0.c_2,
            //         arg as LongSparseArray<Any?>
            //     )
            // }
            24 -> {
                (target as ResourcesCompat.FontCallback).onFontRetrieved(arg as Typeface)
            }
            25 -> {
                // The callback is removed from both the set and the executor map, so neither keeps
                // a stale entry for it.
                val control = target as CameraControl
                val callbacks = control.captureCallbacks
                val callback = arg as CaptureCallback
                (callbacks.callbacks as HashSet<Any?>).remove(callback)
                (callbacks.callbackExecutors as ArrayMap<Any?, Any?>)
                    .remove(callback)
            }
            26 -> {
                val control = target as CameraControl
                // The synchronous session update runs first; its result r is given to
                // SessionUpdateWaiter, whose future outcome is then passed on to the completer
                // from arg.
                val r = control.updateSessionConfigSynchronous()
                FutureChains.propagate(
                    true,
                    CallbackToFutureAdapter.getFuture(
                        SessionUpdateWaiter(control, r)
                    ),
                    arg as CallbackToFutureAdapter.Completer<Any>?,
                    CameraExecutors.directExecutor()
                )
            }

            // Tags 27 and 28 forward a capture outcome to the same CaptureCallback type, one for
            // success and one for failure; either arg may be null.
            27 -> {
                (target as CaptureCallback).onCaptureCompleted(arg as ImageCaptureResult.Result?)
            }
            28 -> {
                (target as CaptureCallback).onCaptureFailed(arg as CaptureFailure?)
            }
            else -> {
                // Any unmatched tag treats target as a SessionCallback and arg as a
                // TotalCaptureResult; another type throws ClassCastException at the cast.
                val callbackSet = target as SessionCallback
                val hashSet = HashSet<CaptureResultListener>()
                // Matching callbacks are only collected here and removed after the loop; removing
                // from the HashSet while iterating it would throw ConcurrentModificationException.
                // A callback stays registered until its onCaptureResult() returns true for a capture result.
                val callbacks = callbackSet.resultListeners as HashSet<CaptureResultListener>
                for (callback: CaptureResultListener in callbacks) {
                    // arg is cast inside the loop, so with an empty listener set no cast happens
                    // and nothing is removed.
                    if (callback.onCaptureResult(arg as TotalCaptureResult)) {
                        hashSet.add(callback)
                    }
                }
                if (!hashSet.isEmpty()) {
                    // removeAll runs only when at least one listener matched, leaving the set
                    // untouched otherwise.
                    callbacks.removeAll(hashSet)
                }
            }
        }
    }
}
