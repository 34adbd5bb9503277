/*
 * An unidentified library role of the merged app.net.MultiHandler (the first commit names it only by an obfuscated name); only what MultiHandler uses.
 */
package app.net;

/** A role of MultiHandler with no members of its own. */
public interface MergedRole {
}
