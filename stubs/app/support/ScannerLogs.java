/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package support;

/** The logger of one ML Kit library. */
public class ScannerLogs {
    public final String library;

    private ScannerLogs(String library) {
        this.library = library;
    }

    public static ScannerLogs forLibrary(String library) {
        return new ScannerLogs(library);
    }
}
