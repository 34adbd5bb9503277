/*
 * An unidentified library role of the merged app.net.MultiHandler (the first commit names it only by an obfuscated name); only what MultiHandler uses.
 */
package app.net;

import java.util.HashMap;
import java.util.Map;

/** Carries a map of values. */
public class MapSource {
    public final Map<Object, Object> values = new HashMap<>();
}
