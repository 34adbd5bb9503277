/*
 * STAND-IN for an ML Kit barcode-scanning internal (not served here); only what app.core.ObjectHolder uses. No scanner runs.
 */
package app.net;

/** Processes camera images for a scanner. */
public class ImageProcessor {
    public final Object options;

    public ImageProcessor(Object options) {
        this.options = options;
    }
}
