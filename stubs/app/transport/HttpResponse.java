/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

import java.net.URL;

/** The outcome of one upload. */
public class HttpResponse {
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
