/*
 * STAND-IN for an ML Kit barcode-scanning internal (not served here); only what app.core.ObjectHolder uses. No scanner runs.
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
