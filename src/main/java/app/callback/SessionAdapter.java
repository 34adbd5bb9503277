/*
 * Small adapters over one source object and one extra value, with kind choosing the behaviour.
 * apply validates the surface list returned by a capture session, and onResult re-targets a frame
 * listener so it sees a wrapper. attachCompleter starts camera, render, focus, zoom or surface
 * work and hands it the CallbackToFutureAdapter completer that later resolves the future. Its
 * returned strings are the futures' debug tags.
 */
package app.callback;

import androidx.concurrent.futures.CallbackToFutureAdapter.Completer;
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver;

import android.os.SystemClock;
import android.view.Surface;

import camera.CameraRuntime;
import camera.InitRunnable;
import camera.ReaderWrapper;
import camera.RenderConfig;
import camera.SurfaceRequest;

import capture.ActionRunnable;
import capture.ClosedSurfaceException;
import capture.DeferredSurface;
import capture.FrameListener;
import capture.FrameReader;

import config.InitConfig;

import executor.InlineExecutor;
import executor.SequentialExecutor;

import futures.AsyncTransform;
import futures.CallbackRunnable;
import futures.FutureChain;
import futures.FutureUtils;
import futures.ImmediateFuture;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import com.google.common.util.concurrent.ListenableFuture;

import metering.MeteringAction;

import preview.PreviewController;
import preview.SurfaceResultCallback;
import preview.TexturePreview;

import provider.CameraProvider;

import render.RenderProcessor;

import session.CaptureSessionBase;
import session.EmptyCallback;
import session.FocusControl;

import util.CameraExecutors;

import widget.edge.Logger;

import zoom.ZoomValue;

// kind selects which of the small adapters this instance acts as.
public final class SessionAdapter implements FrameListener, Resolver, AsyncTransform {
    public final int kind;
    public final Object source;
    public final Object extra;

    public SessionAdapter(Object source, int kind, Object extra) {
        this.kind = kind;
        this.source = source;
        this.extra = extra;
    }

    /**
     * Ignores kind: source must be a CaptureSessionBase, and extra must be the list of
     * DeferredSurfaces whose positions match the incoming list.
     */
    @Override
    public final ListenableFuture apply(Object obj) {
        CaptureSessionBase session;
        ImmediateFuture failed;
        List list = (List) obj;
        session = (CaptureSessionBase) this.source;
        session.getClass();
        Logger.debug("SyncCaptureSessionBase", "[" + session + "] getSurface...done");
        // A null entry means that surface was closed. For [s0, null, s2], indexOf gives 1, so
        // extra.get(1) is named in the ClosedSurfaceException of the failed future. Only the first
        // null is reported.
        if (list.contains(null)) {
            int indexOf = list.indexOf(null);
            DeferredSurface surface = (DeferredSurface) ((ArrayList) this.extra).get(indexOf);
            ClosedSurfaceException closedException = new ClosedSurfaceException("Surface closed", surface);
            failed = new ImmediateFuture(1, closedException);
        } else {
            // An empty list is also a failure, because a session cannot open without surfaces; a
            // full, non-null list passes through as an immediate success.
            if (!list.isEmpty()) {
                return FutureUtils.immediate(list);
            }
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("Unable to open capture session without surfaces");
            failed = new ImmediateFuture(1, illegalArgumentException);
        }
        return failed;
    }

    /**
     * The inner listener is called with the wrapper held in source, the MultiCallback for kind 0
     * and a ReaderWrapper otherwise, rather than with the reader passed in.
     */
    @Override
    public final void onResult(FrameReader reader) {
        FrameListener listener;
        switch (this.kind) {
            case 0:
                MultiCallback callback = (MultiCallback) this.source;
                callback.getClass();
                listener = (FrameListener) this.extra;
                listener.onResult(callback);
                return;
            default:
                ReaderWrapper wrapper = (ReaderWrapper) this.source;
                wrapper.getClass();
                listener = (FrameListener) this.extra;
                listener.onResult(wrapper);
                return;
        }
    }

    @Override
    public final Object attachCompleter(Completer completer) {
        switch (this.kind) {
            case 1:
                {
                    RenderProcessor processor = (RenderProcessor) this.source;
                    // Renderer setup runs through runSafely with the config and completer inside
                    // an ActionRunnable; the EmptyCallback is the second argument.
                    processor.runSafely(new ActionRunnable(processor, (RenderConfig) this.extra, completer, 4), new EmptyCallback());
                    return "Init GlRenderer";
                }
            case 2:
                {
                    CameraProvider provider = (CameraProvider) this.source;
                    CameraRuntime runtime = (CameraRuntime) this.extra;
                    // The chain is built under the provider's lock. It starts from an
                    // already-completed empty future and is transformed with the runtime on the
                    // direct executor, then a ComponentStore holding the completer and runtime
                    // listens on the result.
                    synchronized (provider.lock) {
                        FutureChain chain = FutureChain.from(ImmediateFuture.EMPTY);
                        TransformFunction function = new TransformFunction(12, runtime);
                        InlineExecutor executor = CameraExecutors.directExecutor();
                        FutureChain transformed = FutureUtils.transform(chain, function, executor);
                        ComponentStore store = new ComponentStore(completer, 20, runtime);
                        InlineExecutor listenerExecutor = CameraExecutors.directExecutor();
                        transformed.addListener(new CallbackRunnable(transformed, 0, store), listenerExecutor);
                    }
                    return "ProcessCameraProvider-initializeCameraX";
                }
            case 3:
                {
                    TexturePreview preview = (TexturePreview) this.source;
                    Logger.debug("TextureViewImpl", "Surface set on Preview.");
                    SurfaceRequest request = preview.surfaceRequest;
                    InlineExecutor executor = CameraExecutors.directExecutor();
                    SurfaceResultCallback callback = new SurfaceResultCallback(1, completer);
                    Surface surface = (Surface) this.extra;
                    // The preview's pending request gets the Surface from extra, and a
                    // SurfaceResultCallback wrapping the completer receives the outcome on the
                    // direct executor.
                    request.provideSurface(surface, executor, callback);
                    return "provideSurface[request=" + preview.surfaceRequest + " surface=" + surface + "]";
                }
            case 4:
                {
                    FocusControl control = (FocusControl) this.source;
                    ActionRunnable action = new ActionRunnable(control, completer, (MeteringAction) this.extra, 8);
                    // The metering action runs on the focus control's own executor, so this call
                    // returns the tag without waiting.
                    control.executor.execute(action);
                    return "startFocusAndMetering";
                }
            case 6:
                {
                    PreviewController controller = (PreviewController) this.source;
                    ActionRunnable action = new ActionRunnable(controller, completer, (ZoomValue) this.extra, 9);
                    ((SequentialExecutor) controller.executor).execute(action);
                    return "setZoomRatio";
                }
            case 8:
                {
                    CameraRuntime runtime = (CameraRuntime) this.source;
                    Executor executor = runtime.executor;
                    // The timestamp is taken before the runnable is queued and is passed with the
                    // config, executor and completer to InitRunnable.
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    executor.execute(new InitRunnable(runtime, (InitConfig) this.extra, executor, completer, elapsedRealtime));
                    return "CameraX initInternal";
                }
            default:
                {
                    SurfaceRequest request = (SurfaceRequest) this.source;
                    ((AtomicReference) this.extra).set(completer);
                    return "SurfaceRequest-surface-recreation(" + request.hashCode() + ")";
                }
        }
    }
}
