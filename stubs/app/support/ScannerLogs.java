/*
 * STAND-IN for an ML Kit barcode-scanning internal (not served here); only what app.core.ObjectHolder uses. No scanner runs.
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
