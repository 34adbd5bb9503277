/*
 * STAND-IN for CctTransportBackend.HttpRequest, package-private in the served transport-backend-cct; only what
 * app.net.MultiHandler uses.
 */
package transport;

import com.google.android.datatransport.cct.internal.BatchedLogRequest;

import java.net.URL;

/** One upload: where to, what, and with which API key. */
public class HttpRequest {
    public final URL url;
    public final BatchedLogRequest requestBody;
    public final String apiKey;

    public HttpRequest(URL url, BatchedLogRequest requestBody, String apiKey) {
        this.url = url;
        this.requestBody = requestBody;
        this.apiKey = apiKey;
    }
}
