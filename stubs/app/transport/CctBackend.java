/*
 * STAND-IN for datatransport's CctTransportBackend, which is package-private in the served transport-backend-cct;
 * only what app.net.MultiHandler uses.
 */
package transport;

import com.google.android.datatransport.cct.internal.AutoBatchedLogRequestEncoder;

/** The CCT upload backend: its JSON encoder and read timeout. */
public class CctBackend {
    public final JsonDataEncoder dataEncoder = new JsonDataEncoder();
    public int readTimeout = 40000;

    public CctBackend() {
        // the encoders that BatchedLogRequest.createDataEncoder() gives the real backend
        AutoBatchedLogRequestEncoder.CONFIG.configure(dataEncoder.config);
        dataEncoder.config.ignoreNullValues = true;
    }
}
