/*
 * STAND-IN for datatransport's TransportImpl, package-private in the served transport-runtime; only what
 * app.core.ObjectHolder uses.
 */
package decoding;

import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Transformer;
import com.google.android.datatransport.runtime.TransportContext;

/** A transport for one encoding. */
public class DecodeResult {
    public final TransportContext table;
    public final Encoding encoding;
    public final Transformer<?, ?> options;
    public final SignatureDecoder runtime;

    public DecodeResult(TransportContext table, Encoding encoding, Transformer<?, ?> options, SignatureDecoder runtime) {
        this.table = table;
        this.encoding = encoding;
        this.options = options;
        this.runtime = runtime;
    }
}
