package com.braroza.food.scan;

import executors.MainThreadExecutor;

import support.ImageLoader;
import support.MlKitLoggers;

import components.ComponentContext;

import tasks.ListenerEntry;
import tasks.MainExecutors;
import tasks.PendingTask;
import tasks.TaskOnStopCallback;

import options.ScanOptions;

import app.fund.listener.StringSearchKt;

import app.net.BarcodeComponent;
import barcode.BarcodeScannerClient;
import barcode.ScannerAvailability;
import barcode.ScannerTask;

import image.ImageInput;

import result.ScanResultItem;

import analysis.DetectionResult;

import app.callback.CallbackDispatcher;
import handlers.ScanResultHandler;
import scan.ScanCallback;

import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.U;

import com.braroza.food.dataandtool.ActivityCollector;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SimpleUser;
import com.braroza.food.dataandtool.Tool;
import com.braroza.food.friends.AddFriendActivity;
import com.braroza.food.inside.adcard.GiftQRCodeActivity;

import camera.ScanBaseActivity;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collection;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.Executor;

import lifecycle.SupportLifecycleFragmentImpl;

import inside.InsideMessageCallback;

public final class ScanActivity
        extends ScanBaseActivity {

    public static final int SCAN_FLAG_DEFAULT;

    public final ActivityResultLauncher pickImageLauncher;
    public final ActivityResultLauncher cameraPermissionLauncher;
    public final ActivityResultLauncher startScanLauncher;

    static {
        SCAN_FLAG_DEFAULT = 0;
    }

    /**
     * The launchers are registered during construction, before the activity starts. Their
     * registration order should stay fixed so each pending result still finds its own callback
     * when the activity is recreated.
     */
    public ScanActivity() {
        super();
        U androidx5 = new U(4);
        ScanCallback callback = new ScanCallback(this, 0);
        ActivityResultLauncher launcher2 = registerForActivityResult(androidx5, callback);
        cameraPermissionLauncher = launcher2;

        U androidx3 = new U(2);
        ScanCallback callback2 = new ScanCallback(this, 1);
        ActivityResultLauncher launcher3 = registerForActivityResult(androidx3, callback2);
        pickImageLauncher = launcher3;

        U androidx = new U(1);
        ScanCallback callback3 = new ScanCallback(this, 2);
        ActivityResultLauncher launcher4 = registerForActivityResult(androidx, callback3);
        startScanLauncher = launcher4;
    }

    /**
     * Every path through this method ends the activity, except for a signed-in user scanning their
     * own id, where finishAllInside runs as well.
     */
    public final void handleScanResult(String str) {
        String str2 = "";
        if (str.length() == 0) {
            Toast.makeText(this, "二维码内容为空", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // Decode: keep the characters at odd positions, read from the end
            StringBuilder sb = new StringBuilder();
            // Example: "aXbYc" has odd indices 3 and 1, so the walk from the end keeps "YX". A
            // one-character input gives an empty string.
            int length = str.length() - 1;
            if (length >= 0) {
                while (true) {
                    int i = length - 1;
                    if (length % 2 == 1) {
                        sb.append(str.charAt(length));
                    }
                    if (i < 0) {
                        break;
                    }
                    length = i;
                }
            }
            String sb2 = sb.toString();
            // -1 means the decoded text has no '@'. The prefix then stays empty and falls through
            // to the unrecognised-code toast.
            int qIndex = StringSearchKt.indexOf(sb2, '@', 0, 6);
            if (qIndex != -1) {
                str2 = sb2.substring(0, qIndex);
            }
            // The part before the first '@' selects the action. The part after it is the id that
            // gets passed on, and if no '@' is found the whole decoded text is used.
            if (str2.equals("1")) {
                qIndex = StringSearchKt.indexOf(sb2, '@', 0, 6);
                if (qIndex != -1) {
                    sb2 = sb2.substring(qIndex + 1);
                }
                Global global = Global.INSTANCE;
                SimpleUser simpleUser = global.getSimpleUser();
                // Scanning your own id does not open the add-friend screen; it closes this and the
                // inside activities instead.
                if (simpleUser != null && sb2.equals(simpleUser.getId())) {
                    finish();
                    ActivityCollector.INSTANCE.finishAllInside();
                } else {
                    Intent intent = new Intent(this, AddFriendActivity.class);
                    intent.putExtra("userId", sb2);
                    startActivity(intent);
                    finish();
                }
            } else if (str2.equals("2")) {
                Global global2 = Global.INSTANCE;
                if (global2.getSimpleUser() != null) {
                    SimpleUser simpleUser2 = global2.getSimpleUser();
                    if (simpleUser2.getActivateQianDao()) {
                        Tool.Companion companion = Tool.Companion;
                        if (companion.isServiceTime()) {
                            qIndex = StringSearchKt.indexOf(sb2, '@', 0, 6);
                            if (qIndex != -1) {
                                sb2 = sb2.substring(qIndex + 1);
                            }
                            Intent intent2 = new Intent(this, GiftQRCodeActivity.class);
                            intent2.putExtra("giftId", sb2);
                            startActivity(intent2);
                            finish();
                        } else {
                            Toast.makeText(this, "非服务时间", Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    } else {
                        Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                        finish();
                    }
                } else {
                    Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                    finish();
                }
            } else {
                Toast.makeText(this, "无法识别的二维码", Toast.LENGTH_SHORT).show();
                finish();
            }
        }
    }

    public final void onBarcodesDetected(DetectionResult result) {
        // Analysis is switched off before the result is handled, and nothing here turns it back
        // on. After an empty result or a null raw value, no further frames are analysed.
        cameraScan.analyzeImage = false;
        Collection list = (Collection) (result.result);
        if (!list.isEmpty()) {
            ScanResultItem scanResultItem = (ScanResultItem) ((List) result.result).get(0);
            String rawValue = scanResultItem.source.getRawValue();
            // A code whose raw value is null is dropped silently, without a toast.
            if (rawValue != null) {
                handleScanResult(rawValue);
                return;
            }
            return;
        }
        Toast.makeText(this, "Can't find QRCode", Toast.LENGTH_SHORT).show();
    }

    public final void decodeImage(Uri uri) {
        // A null uri, such as a cancelled pick, does nothing.
        if (uri != null) {
            PendingTask onOptionTaskImpl;
            // If loading the image or building the scanner fails, the message is shown and no
            // listeners are attached.
            try {
                ImageInput object2 = ImageLoader.fromFilePath(this, uri);
                ScanOptions optional = new ScanOptions(256);
                BarcodeComponent miBarcodeScannerRegistrar = (BarcodeComponent) ComponentContext.getInstance().get(BarcodeComponent.class);
                onOptionTaskImpl = new BarcodeScannerClient(optional,
                        (ScannerTask) miBarcodeScannerRegistrar.scannerTasks.get(optional),
                        (Executor) miBarcodeScannerRegistrar.executorSelector.executorProvider.get(),
                        MlKitLoggers.forLibrary(ScannerAvailability.isBundled() ? "barcode-scanning" : "play-services-mlkit-barcode-scanning"))
                        .process(object2);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
                return;
            }
            // Both the success and the failure listener are added to this queue and run on the
            // main thread.
            InsideMessageCallback listenerQueue = onOptionTaskImpl.listenerQueue;
            try {
                ScanResultHandler successHandler = new ScanResultHandler(14, this);
                CallbackDispatcher successListener = new CallbackDispatcher(27, successHandler);
                MainThreadExecutor executor = MainExecutors.MAIN_THREAD;
                ListenerEntry successEntry = new ListenerEntry(executor, successListener);
                listenerQueue.add(successEntry);
                // Tie the listener to this activity so it is dropped when the activity stops
                WeakHashMap fragments = SupportLifecycleFragmentImpl.fragmentsByActivity;
                Reference reference = (WeakReference) fragments.get(this);
                SupportLifecycleFragmentImpl fragment;
                // The cached weak reference is tried first. If it is missing or cleared, the
                // tagged fragment is looked up and only created when absent or being removed.
                if (reference == null || (fragment = (SupportLifecycleFragmentImpl) reference.get()) == null) {
                    try {
                        fragment = (SupportLifecycleFragmentImpl) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                    } catch (ClassCastException e) {
                        throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                                e);
                    }
                    if (fragment == null || fragment.isRemoving()) {
                        fragment = new SupportLifecycleFragmentImpl();
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction.c(0, fragment, "SupportLifecycleFragmentImpl", 1);
                        transaction.e(true);
                    }
                    // The cache keeps weak references in a WeakHashMap, so it does not keep this
                    // activity or its fragment alive.
                    fragments.put(this, new WeakReference<>(fragment));
                }
                TaskOnStopCallback stopCallback = TaskOnStopCallback.class.cast(fragment.callbacks.get("TaskOnStopCallback"));
                (stopCallback == null ? new TaskOnStopCallback(fragment) : stopCallback).register(successEntry);
                // Called after each listener is added, so a task that has already finished still
                // reports to the new listener.
                onOptionTaskImpl.notifyIfComplete();

                // The failure path repeats the same lifecycle binding, so both listeners are
                // dropped together when the activity stops.
                ScanCallback cbc = new ScanCallback(this, 3);
                ListenerEntry failureEntry = new ListenerEntry(executor, cbc);
                listenerQueue.add(failureEntry);
                Reference reference1 = (WeakReference) fragments.get(this);
                SupportLifecycleFragmentImpl fragment1;
                if (reference1 == null || (fragment1 = (SupportLifecycleFragmentImpl) reference1.get()) == null) {
                    try {
                        fragment1 = (SupportLifecycleFragmentImpl) getSupportFragmentManager().findFragmentByTag("SupportLifecycleFragmentImpl");
                    } catch (ClassCastException e) {
                        throw new IllegalStateException("Fragment with tag SupportLifecycleFragmentImpl is not a SupportLifecycleFragmentImpl",
                                e);
                    }
                    if (fragment1 == null || fragment1.isRemoving()) {
                        fragment1 = new SupportLifecycleFragmentImpl();
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        androidx.fragment.app.a_2 transaction1 = new androidx.fragment.app.a_2(supportFragmentManager);
                        transaction1.c(0, fragment1, "SupportLifecycleFragmentImpl", 1);
                        transaction1.e(true);
                    }
                    fragments.put(this, new WeakReference<>(fragment1));
                }
                TaskOnStopCallback stopCallback1 = TaskOnStopCallback.class.cast(fragment1.callbacks.get("TaskOnStopCallback"));
                (stopCallback1 == null ? new TaskOnStopCallback(fragment1) : stopCallback1).register(failureEntry);
                onOptionTaskImpl.notifyIfComplete();
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
    }
}
