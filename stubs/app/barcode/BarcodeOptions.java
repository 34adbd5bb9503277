/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package barcode;

/** The barcode formats a scanner looks for, OR-ed together. */
public class BarcodeOptions {
    public final int formats;

    public BarcodeOptions(int formats) {
        this.formats = formats;
    }
}
