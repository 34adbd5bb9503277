/*
 * STAND-IN for a part of ML Kit barcode scanning as app.core.ObjectHolder builds a scanner: com.google.mlkit:barcode-scanning
 * is served, but the scanner is native code built for Android devices only (jni/<abi>/libbarhopper_v3.so); only what
 * app.core.ObjectHolder uses. No scanner runs.
 */
package app.net;

import java.util.concurrent.Executor;

import barcode.BarcodeOptions;
import support.ScannerLogs;

/** A barcode scanner client. No scanner runs here: QR images are decoded with ZXing by the screens. */
public class BarcodeScannerImpl {
    public final BarcodeOptions options;
    public final ImageProcessor processor;
    public final Executor executor;
    public final ScannerLogs logs;

    public BarcodeScannerImpl(BarcodeOptions options, ImageProcessor processor, Executor executor, ScannerLogs logs) {
        this.options = options;
        this.processor = processor;
        this.executor = executor;
        this.logs = logs;
    }
}
