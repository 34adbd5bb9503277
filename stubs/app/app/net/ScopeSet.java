/*
 * An unidentified library role of the merged app.net.MultiHandler (the first commit names it only by an obfuscated name); only what MultiHandler uses.
 */
package app.net;

import java.util.LinkedHashSet;
import java.util.List;

/** A set of scope names. */
public class ScopeSet extends LinkedHashSet<String> {
    public void addNames(List<String> names) {
        addAll(names);
    }
}
