/*
 * STAND-IN for a datatransport internal (com.google.android.datatransport, not served here); only what app.core.ObjectHolder uses.
 */
package providers;

/** A clock or metadata provider identified by its kind. */
public class TaxPoolCompanion {
    public final int kind;

    public TaxPoolCompanion(int kind) {
        this.kind = kind;
    }
}
