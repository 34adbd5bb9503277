/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

/** The CCT upload backend: its JSON encoder and read timeout. */
public class CctBackend {
    public final JsonDataEncoder dataEncoder = new JsonDataEncoder();
    public int readTimeout = 40000;
}
