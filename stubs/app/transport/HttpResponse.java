/*
 * STAND-IN for CctTransportBackend.HttpResponse, package-private in the served transport-backend-cct; only what
 * app.net.MultiHandler uses.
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
