/*
 * STAND-IN for an ML Kit barcode-scanning internal (not served here); only what app.core.ObjectHolder uses. No scanner runs.
 */
package barcode;

/** The barcode formats a scanner looks for, OR-ed together. */
public class BarcodeOptions {
    public final int formats;

    public BarcodeOptions(int formats) {
        this.formats = formats;
    }
}
