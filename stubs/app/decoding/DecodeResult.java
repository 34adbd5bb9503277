/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package decoding;

import encoding.DecodeKey;
import encoding.DecodeOptions;

/** A transport for one encoding. */
public class DecodeResult {
    public final DecodeTable table;
    public final DecodeKey encoding;
    public final DecodeOptions options;
    public final SignatureDecoder runtime;

    public DecodeResult(DecodeTable table, DecodeKey encoding, DecodeOptions options, SignatureDecoder runtime) {
        this.table = table;
        this.encoding = encoding;
        this.options = options;
        this.runtime = runtime;
    }
}
