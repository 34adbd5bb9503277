/*
 * An unidentified library role of the merged app.net.MultiHandler (the first commit names it only by an obfuscated name); only what MultiHandler uses.
 */
package app.net;

/** Something with a name. */
public class NamedEntry {
    public String name;
}
