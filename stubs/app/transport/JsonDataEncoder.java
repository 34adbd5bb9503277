/*
 * STAND-IN for the DataEncoder that the JSON encoders' JsonDataEncoderBuilder builds (an anonymous class of the served
 * firebase-encoders-json that reaches its builder's private fields); only what app.net.MultiHandler uses.
 */
package transport;

/** Encodes objects as JSON with its configuration. */
public class JsonDataEncoder {
    public final EncoderConfig config = new EncoderConfig();
}
