/*
 * An unidentified library role of the merged app.net.MultiHandler (the first commit names it only by an obfuscated name); only what MultiHandler uses.
 */
package app.net;

/** Maps one value to another. */
public interface ValueMapper {
    Object a(Object input);
}
