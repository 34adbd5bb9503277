/*
 * STAND-IN for library roles that the built app merged into one class with an obfuscated name (among them a clock that
 * app.core.ObjectHolder hands to the datatransport runtime); only what app.core.ObjectHolder uses.
 */
package providers;

/** A clock or metadata provider identified by its kind. */
public class TaxPoolCompanion {
    public final int kind;

    public TaxPoolCompanion(int kind) {
        this.kind = kind;
    }
}
