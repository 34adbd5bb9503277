/*
 * Adapts one object to many callback interfaces. The int kind chooses the role an instance plays,
 * and holder carries the object that role works on, cast to that role's type on every call.
 * Camera-side roles forward frame-reader queries to an InsideMessageCallback, complete
 * CallbackToFutureAdapter completers or release a CountDownLatch. Network roles turn OkHttp
 * results into runnables posted to a screen's UI thread, ad roles log and relay reward-video
 * events, and onSurfaceRequested sets up a PreviewView's implementation and observers. A method
 * called on an instance whose holder type does not match fails with ClassCastException.
 */
package app.callback;

import account.ui.AccountSetFragment;
import account.ui.ConnectFailRunnable;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import app.sub.AdCardHost;

import app.video.VideoFragment;

import android.app.Activity;
import android.util.Log;
import android.view.Surface;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.core.ObjectHolder;
import app.response.ResponseTask;
import app.checkin.SignInFragment;

import cache.SettleCompanion;

import camera.ImageProxy;
import camera.SurfaceProvider;
import camera.SurfaceRequest;

import capture.ActionRunnable;
import capture.CameraHandle;
import app.dispatch.DispatchRunnable;
import capture.FrameListener;
import capture.FrameReader;
import capture.ObserverWrapper;
import capture.RequestListener;
import capture.SettlementState;
import capture.StateHolder;
import capture.StateValue;
import capture.StateValues;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.friends.FriendsActivity;
import com.braroza.food.inside.Zendetro.DrawDetailActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.inside.adcard.PublicAdCardActivity;
import com.google.gson.Gson;

import androidx.core.content.ContextCompat;

import futures.AsyncTransform;
import futures.FutureChain;
import futures.FutureUtils;
import futures.ListFuture;
import futures.ResultCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.Serializable;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import com.google.common.util.concurrent.ListenableFuture;

import mapping.Mapper;

import message.InsideMessageCallback;

import preview.ImplementationMode;
import preview.PreviewController;
import preview.PreviewImplementation;
import preview.SurfacePreview;
import preview.TexturePreview;

import profile.InstallListener;

import render.RenderProcessor;
import render.SurfaceOutput;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import tasks.TaskWrapper;

import text.TextHelper;
import text.EditTextHelper;
import camera.StateStore;

import util.CameraExecutors;
import androidx.core.util.Preconditions;
import support.Threads;

import widget.edge.Logger;

// kind selects which of the many callback roles this instance plays.
public final class MultiCallback implements FrameReader, SettlementState, CallbackToFutureAdapter.Resolver<Object>, AsyncTransform, ResultCallback, Callback, OnSuccessListener<Object>, OnFailureListener, OnCanceledListener, SurfaceProvider, InstallListener {
    /**
     * Fixed at construction. Every multi-role method switches on it; methods without a switch
     * assume the holder type of a single role whatever the kind.
     */
    public final int kind;
    /**
     * Not final and shared by all roles, so its type is a contract between the constructor used
     * and the methods later called.
     */
    public Object holder;

    /**
     * The caller supplies a holder whose type must match what the methods used with this kind will
     * cast it to.
     */
    public MultiCallback(int kind, Object holder) {
        this.kind = kind;
        this.holder = holder;
    }

    public MultiCallback(ConstraintLayout constraintLayout, View view, int kind) {
        this.kind = kind;
        this.holder = view;
    }

    /**
     * Builds the holder from kind alone. 22 gets a one-count latch, 23 gets a
     * TaskCompletionSource, and 20 gets a nested kind-23 instance whose source clearSurface
     * completes. 16 gets a SettleCompanion that toString locks on, 14 leaves holder null, and any
     * other kind gets a StateHolder around a fresh Object.
     */
    public MultiCallback(int kind) {
        this.kind = kind;
        switch (kind) {
            case 14:
                return;
            case 16:
                this.holder = new SettleCompanion(8);
                new HashMap<>(0, 0.75f);
                new LinkedHashSet<>();
                return;
            case 20:
                this.holder = new MultiCallback(23);
                return;
            case 22:
                this.holder = new CountDownLatch(1);
                return;
            case 23:
                this.holder = new TaskCompletionSource();
                return;
            default:
                Object obj = new Object();
                this.holder = new StateHolder(obj);
                return;
        }
    }

    public MultiCallback(TextView textView) {
        this.kind = 9;
        this.holder = new TextHelper(textView);
    }

    public MultiCallback(EditText editText) {
        this.kind = 8;
        this.holder = new EditTextHelper(editText);
    }

    /**
     * With a kind-22 latch as holder, cancellation, failure and default-kind success each count
     * the latch down once, so a thread waiting on it wakes whatever the outcome.
     */
    @Override
    public final void onCanceled() {
        ((CountDownLatch) this.holder).countDown();
    }

    @Override
    public final void onFailure(Throwable th) {
        // Kind 6 fails the attached CallbackToFutureAdapter future with the error; every other
        // kind only logs it under the SurfaceProcessorNode tag.
        switch (this.kind) {
            case 6:
                ((CallbackToFutureAdapter.Completer<Object>) this.holder).setException(th);
                return;
            default:
                Logger.error("SurfaceProcessorNode", "Downstream node failed to provide Surface.", th);
                return;
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        ((CountDownLatch) this.holder).countDown();
    }

    @Override
    public final void addListener(FrameListener listener, Executor executor) {
        // Wraps the listener in a kind-0 SessionAdapter, so the listener is called back with this
        // MultiCallback rather than the inner reader and keeps going through this adapter.
        SessionAdapter adapter = new SessionAdapter(this, 0, listener);
        ((InsideMessageCallback) this.holder).addListener(adapter, executor);
    }

    @Override
    public final void cancel() {
        ((InsideMessageCallback) this.holder).cancel();
    }

    /**
     * Valid only for kind 20: holder is a kind-23 MultiCallback, and its TaskCompletionSource is
     * completed with null, which succeeds the task it controls.
     */
    public final void clearSurface() {
        ((TaskCompletionSource) ((MultiCallback) this.holder).holder).setResult(null);
    }

    /**
     * Kind 3 holds an ObjectHolder whose primary is the activity, secondary the listener and
     * tertiary the video fragment; it logs and relays the event to the secondary listener. Other
     * kinds hold a SignInFragment and only log under its tag.
     */
    public final void onClick() {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onClick");
                    ((MultiCallback) owner.secondary).onClick();
                    return;
                }
            default:
                Log.d(((SignInFragment) this.holder).logTag, "onClick");
                return;
        }
    }

    public final void onClose() {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onClose");
                    BaseActivity activity = (BaseActivity) owner.primary;
                    FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                    // getClass() throws NullPointerException here if the manager is null, before
                    // any transaction is begun.
                    supportFragmentManager.getClass();
                    // A fresh transaction removes the ad container. commit() (commitInternal(false))
                    // does not allow state loss, so it throws if the activity state is already
                    // saved.
                    FragmentTransaction transaction = supportFragmentManager.beginTransaction();
                    transaction.remove((VideoFragment) owner.tertiary);
                    transaction.commit();
                    // The light status-bar style is reapplied only when the system is not in dark
                    // mode.
                    if (!activity.isSystemDarkMode()) {
                        activity.setLightStatusBarStyle(true);
                    }
                    ((MultiCallback) owner.secondary).onClose();
                    return;
                }
            default:
                {
                    SignInFragment fragment = (SignInFragment) this.holder;
                    Log.d(fragment.logTag, "onClose");
                    // The flag is set at once on the calling thread. The follow-up runnable is
                    // posted only while the fragment has an activity, so a detached fragment gets
                    // just the flag.
                    fragment.closed = true;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        activity.runOnUiThread(new TaskRunnable(23, fragment));
                    }
                    return;
                }
        }
    }

    public final void onReward(String data) {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onReward");
                    ((MultiCallback) owner.secondary).onReward(data);
                    return;
                }
            default:
                {
                    SignInFragment fragment = (SignInFragment) this.holder;
                    Log.d(fragment.logTag, "onReward");
                    // Marks the fragment busy, sets pendingText and retryCount, and keeps data as
                    // rewardAdId; onShow is what clears the busy flag.
                    fragment.isBusy = true;
                    fragment.pendingText = "imitateReward";
                    fragment.retryCount = 100;
                    fragment.rewardAdId = data;
                    return;
                }
        }
    }

    public final void onShow() {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onShow");
                    ((MultiCallback) owner.secondary).onShow();
                    return;
                }
            default:
                {
                    SignInFragment fragment = (SignInFragment) this.holder;
                    Log.d(fragment.logTag, "onShow");
                    fragment.isBusy = false;
                    return;
                }
        }
    }

    public final void onVideoEnd() {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onVideoEnd");
                    ((MultiCallback) owner.secondary).onVideoEnd();
                    return;
                }
            default:
                Log.d(((SignInFragment) this.holder).logTag, "onVideoEnd");
                return;
        }
    }

    public final void onVideoStart() {
        switch (this.kind) {
            case 3:
                {
                    ObjectHolder owner = (ObjectHolder) this.holder;
                    Log.d("MineRewardVideo", "onVideoStart");
                    ((MultiCallback) owner.secondary).onVideoStart();
                    return;
                }
            default:
                Log.d(((SignInFragment) this.holder).logTag, "onVideoStart");
                return;
        }
    }

    @Override
    public final ListenableFuture apply(Object obj) {
        // Maps synchronously on the calling thread and wraps the value in an already-completed
        // future. An exception from map therefore propagates out of apply instead of being carried
        // by the returned future.
        return FutureUtils.immediate(((Mapper) this.holder).map(obj));
    }

    @Override
    public final int getWidth() {
        return ((InsideMessageCallback) this.holder).getWidth();
    }

    @Override
    public final int getHeight() {
        return ((InsideMessageCallback) this.holder).getHeight();
    }

    @Override
    public final void close() {
        ((InsideMessageCallback) this.holder).close();
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.kind) {
            case 6:
                CallbackToFutureAdapter.Completer<Object> completer = (CallbackToFutureAdapter.Completer<Object>) this.holder;
                // set is wrapped so that any Throwable it raises still completes the future,
                // exceptionally, rather than escaping this listener.
                try {
                    completer.set(obj);
                    return;
                } catch (Throwable error) {
                    completer.setException(error);
                    return;
                }
            case 15:
                // Kind 15: if the RenderProcessor is already released, the new output is closed at
                // once. Otherwise the output is handed to runSafely together with a second
                // runnable built around the same output.
                SurfaceOutput output = (SurfaceOutput) obj;
                output.getClass();
                RenderProcessor processor = (RenderProcessor) ((ObjectHolder) this.holder).primary;
                if (processor.released) {
                    output.close();
                    return;
                } else {
                    processor.runSafely(new DispatchRunnable(processor, 4, output), new TaskRunnable(11, output));
                    return;
                }
            case 21:
                // Kind 21: the Void result is ignored, and the TaskWrapper's callback inside the
                // nested MultiCallback is completed.
                Void result = (Void) obj;
                ((TaskWrapper) ((MultiCallback) this.holder).holder).callback.complete();
                return;
            default:
                ((CountDownLatch) this.holder).countDown();
                return;
        }
    }

    @Override
    public final void onSurfaceRequested(SurfaceRequest request) {
        // When called off the main thread, the request is re-posted to the view's main executor
        // inside a DispatchRunnable and this call returns, so the steps below run only on the main
        // thread.
        if (!Threads.isMainThread()) {
            // Surface requests are handled on the main thread.
            ContextCompat.getMainExecutor(((PreviewView) this.holder).getContext()).execute(new DispatchRunnable(this, 8, request));
            return;
        }
        Logger.debug("PreviewView", "Surface requested by Preview.");
        CameraHandle camera = request.camera;
        ((PreviewView) this.holder).cameraInfo = camera.getCameraInfo();
        request.setInfoListener(ContextCompat.getMainExecutor(((PreviewView) this.holder).getContext()), new RequestListener(this, camera, request, 2));
        PreviewView view = (PreviewView) this.holder;
        PreviewImplementation implementation = view.implementation;
        ImplementationMode mode = view.implementationMode;
        // The current implementation is kept only when it is a SurfacePreview and the request
        // needs no TextureView. For example, a TexturePreview with no TextureView requirement is
        // replaced by a new SurfacePreview, and one that still needs a TextureView is replaced by
        // a fresh TexturePreview.
        if (!(implementation instanceof SurfacePreview) || PreviewView.shouldUseTextureView(request, mode)) {
            PreviewView target = (PreviewView) this.holder;
            PreviewImplementation replacement;
            if (PreviewView.shouldUseTextureView(request, target.implementationMode)) {
                PreviewView owner = (PreviewView) this.holder;
                TexturePreview texturePreview = new TexturePreview(owner, owner.previewTransform);
                replacement = texturePreview;
                // The new TexturePreview starts marked invalid with an empty completer reference
                // before it becomes the view's implementation.
                texturePreview.valid = false;
                texturePreview.completerRef = new AtomicReference<>();
            } else {
                PreviewView owner = (PreviewView) this.holder;
                replacement = new SurfacePreview(owner, owner.previewTransform);
            }
            target.implementation = replacement;
        }
        PreviewView current = (PreviewView) this.holder;
        // A new controller per request ties together the camera info, the view's stream state and
        // the chosen implementation, and it becomes the view's active observer.
        PreviewController controller = new PreviewController(camera.getCameraInfo(), current.streamState, current.implementation);
        ((PreviewView) this.holder).activeObserver.set(controller);
        StateStore store = camera.getStateStore();
        Executor executor = ContextCompat.getMainExecutor(((PreviewView) this.holder).getContext());
        // Reads and writes to the observer map are held under the map's own lock, so the swap is
        // atomic with respect to other registrations. A wrapper already stored for this controller
        // is deactivated before the new one replaces it, and the background ActionRunnable
        // receives both.
        synchronized ((HashMap) store.observers) {
            // Replace any earlier observer registered for this controller.
            ObserverWrapper previous = (ObserverWrapper) ((HashMap) store.observers).get(controller);
            if (previous != null) {
                previous.active.set(false);
            }
            ObserverWrapper wrapper = new ObserverWrapper(executor, controller);
            ((HashMap) store.observers).put(controller, wrapper);
            CameraExecutors.backgroundExecutor().execute(new ActionRunnable(store, previous, wrapper, 1));
        }
        ((PreviewView) this.holder).implementation.attachRequest(request, new RequestListener(this, controller, camera, 3));
    }

    @Override
    public final Surface getSurface() {
        return ((InsideMessageCallback) this.holder).getSurface();
    }

    @Override
    public final void onFailure(Call call, IOException iOException) {
        // Each kind casts holder to its screen, posts a failure runnable to that screen's UI
        // thread and prints the stack trace. The fragment kinds, 25 and the default AdCardHost,
        // skip the post when getActivity() is null, which means the fragment is detached.
        switch (this.kind) {
            case 13:
                Intrinsics.checkNotNullParameter(call, "call");
                FriendsActivity friendsActivity = (FriendsActivity) this.holder;
                friendsActivity.runOnUiThread(new TaskRunnable(10, friendsActivity));
                iOException.printStackTrace();
                return;
            case 17:
                Intrinsics.checkNotNullParameter(call, "call");
                DrawDetailActivity drawDetailActivity = (DrawDetailActivity) this.holder;
                drawDetailActivity.runOnUiThread(new TaskRunnable(17, drawDetailActivity));
                iOException.printStackTrace();
                return;
            case 18:
                Intrinsics.checkNotNullParameter(call, "call");
                ZendetroActivity zendetroActivity = (ZendetroActivity) this.holder;
                zendetroActivity.runOnUiThread(new TaskRunnable(19, zendetroActivity));
                iOException.printStackTrace();
                return;
            case 19:
                Intrinsics.checkNotNullParameter(call, "call");
                PublicAdCardActivity adCardActivity = (PublicAdCardActivity) this.holder;
                adCardActivity.runOnUiThread(new TaskRunnable(20, adCardActivity));
                iOException.printStackTrace();
                return;
            case 25:
                Intrinsics.checkNotNullParameter(call, "call");
                AccountSetFragment accountFragment = (AccountSetFragment) this.holder;
                Activity accountActivity = accountFragment.getActivity();
                if (accountActivity != null) {
                    accountActivity.runOnUiThread(new ConnectFailRunnable(accountFragment, 0));
                }
                iOException.printStackTrace();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                Fragment host = (AdCardHost) this.holder;
                Activity hostActivity = host.getActivity();
                if (hostActivity != null) {
                    hostActivity.runOnUiThread(new TaskRunnable(24, host));
                }
                iOException.printStackTrace();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // body().string() reads the whole body on the calling thread before anything is posted,
        // and its IOException propagates out of onResponse. A missing body gives null text, which
        // the ResponseTask receives along with the status code and a fresh Gson.
        switch (this.kind) {
            case 13:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    Gson gson = new Gson();
                    int code = response.code();
                    Activity activity = (FriendsActivity) this.holder;
                    activity.runOnUiThread(new ResponseTask(code, gson, text, activity, 2));
                    return;
                }
            case 17:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    DrawDetailActivity activity = (DrawDetailActivity) this.holder;
                    // String.valueOf logs the word null when the body is absent.
                    String logged = String.valueOf(text);
                    Log.d(activity.TAG, logged);
                    Gson gson = new Gson();
                    int code = response.code();
                    activity.runOnUiThread(new ResponseTask(code, activity, gson, text, 3));
                    return;
                }
            case 18:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    Gson gson = new Gson();
                    int code = response.code();
                    Activity activity = (ZendetroActivity) this.holder;
                    activity.runOnUiThread(new ResponseTask(code, gson, text, activity, 5));
                    return;
                }
            case 19:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    Gson gson = new Gson();
                    int code = response.code();
                    PublicAdCardActivity activity = (PublicAdCardActivity) this.holder;
                    activity.runOnUiThread(new ResponseTask(activity, code, gson, text));
                    return;
                }
            case 25:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    Gson gson = new Gson();
                    Fragment fragment = (AccountSetFragment) this.holder;
                    Activity activity = fragment.getActivity();
                    // The fragment kinds read the status code only once an attached activity is
                    // confirmed; when detached, the body has still been consumed but nothing is
                    // posted.
                    if (activity != null) {
                        int code = response.code();
                        activity.runOnUiThread(new ResponseTask(code, fragment, gson, text, 7));
                    }
                    return;
                }
            default:
                {
                    Intrinsics.checkNotNullParameter(call, "call");
                    ResponseBody body = response.body();
                    String text = body != null ? body.string() : null;
                    Gson gson = new Gson();
                    Fragment fragment = (AdCardHost) this.holder;
                    Activity activity = fragment.getActivity();
                    if (activity != null) {
                        int code = response.code();
                        activity.runOnUiThread(new ResponseTask(code, gson, text, fragment, 9));
                    }
                    return;
                }
        }
    }

    @Override
    public final void reportResult(int resultCode, Serializable data) {
        String message;
        // Maps the result code to its name for the log; after logging, the receiver's result code
        // is set whatever the code was.
        switch (resultCode) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Codes 6 to 8 are failures and carry the error as data.
        if (resultCode != 6 && resultCode != 7 && resultCode != 8) {
            Log.d("ProfileInstaller", message);
        } else {
            // For codes 6, 7 and 8 the data must be a Throwable, since any other Serializable
            // throws ClassCastException at this cast.
            Log.e("ProfileInstaller", message, (Throwable) data);
        }
        ((ProfileInstallReceiver) this.holder).setResultCode(resultCode);
    }

    @Override
    public final void reportDiagnostic() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final ImageProxy getPendingRequest() {
        // Returns null only when the wrapped callback has no pending request. Otherwise
        // Preconditions.checkState(false, ...) throws IllegalStateException, so the throw null
        // line is not reached.
        if (((InsideMessageCallback) this.holder).getPendingRequest() != null) {
            Preconditions.checkState(false, "Pending request should not be null");
            throw null;
        }
        return null;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 16:
                {
                    String text;
                    // The text is built under the SettleCompanion's lock. With total fixed at 0,
                    // the rate branch yields 0, so the text always reads maxSize=16, hits=0,
                    // misses=0, hitRate=0%.
                    synchronized ((SettleCompanion) this.holder) {
                        int total = 0 + 0;
                        text = "LruCache[maxSize=16,hits=0,misses=0,hitRate=" + (total != 0 ? 0 * 100 / total : 0) + "%]";
                    }
                    return text;
                }
            default:
                return super.toString();
        }
    }

    @Override
    public final int getFormat() {
        return ((InsideMessageCallback) this.holder).getFormat();
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer<Object> completer) {
        switch (this.kind) {
            case 4:
                FutureChain chain = (FutureChain) this.holder;
                // checkState throws IllegalStateException if a completer is already attached, so
                // each chain accepts one completer. The returned string serves as the future's
                // debug tag.
                Preconditions.checkState(chain.completer == null, "The result can only set once!");
                chain.completer = completer;
                return "FutureChain[" + chain + "]";
            default:
                // Any other kind treats holder as a ListFuture under the same once-only rule.
                ListFuture future = (ListFuture) this.holder;
                Preconditions.checkState(future.completer == null, "The result can only set once!");
                future.completer = completer;
                return "ListFuture[" + future + "]";
        }
    }

    @Override
    public final int getMaxImages() {
        return ((InsideMessageCallback) this.holder).getMaxImages();
    }

    /**
     * Every instance reports the same StateValues.DEFAULT, whatever its kind or holder.
     */
    @Override
    public final StateValue getState() {
        return StateValues.DEFAULT;
    }

    @Override
    public final ImageProxy getCurrentRequest() {
        // Follows the same rule as getPendingRequest, applied to the current request.
        if (((InsideMessageCallback) this.holder).getCurrentRequest() != null) {
            Preconditions.checkState(false, "Pending request should not be null");
            throw null;
        }
        return null;
    }
}
