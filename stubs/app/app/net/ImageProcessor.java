/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package app.net;

/** Processes camera images for a scanner. */
public class ImageProcessor {
    public final Object options;

    public ImageProcessor(Object options) {
        this.options = options;
    }
}
