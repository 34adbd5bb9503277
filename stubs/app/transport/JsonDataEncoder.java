/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

/** Encodes objects as JSON with its configuration. */
public class JsonDataEncoder {
    public final EncoderConfig config = new EncoderConfig();
}
