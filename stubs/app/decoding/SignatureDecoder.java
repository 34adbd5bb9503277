/*
 * STAND-IN for datatransport's TransportRuntime as its factory builds it: the constructor is package-private in the
 * served transport-runtime, and the clocks that app.core.ObjectHolder hands it are merged classes, not datatransport
 * Clocks; only what app.core.ObjectHolder uses.
 */
package decoding;

/** The transport runtime: event and monotonic clocks, scheduler, uploader and initializer. */
public class SignatureDecoder {
    public final Object eventClock;
    public final Object uptimeClock;
    public final Object scheduler;
    public final Object uploader;
    public final Object initializer;

    public SignatureDecoder(Object eventClock, Object uptimeClock, Object scheduler, Object uploader, Object initializer) {
        this.eventClock = eventClock;
        this.uptimeClock = uptimeClock;
        this.scheduler = scheduler;
        this.uploader = uploader;
        this.initializer = initializer;
    }
}
