/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package app.net;

/** Whether the bundled scanner model is in the app. */
public final class ScannerSupport {
    private ScannerSupport() {
    }

    public static boolean isBundled() {
        return true;
    }
}
