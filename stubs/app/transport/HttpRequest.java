/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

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
