/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

/** An object could not be encoded. */
public class EncodingException extends RuntimeException {
    public EncodingException(String message) {
        super(message);
    }
}
