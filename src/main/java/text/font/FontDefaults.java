/*
 * Creates one shared TaxPoolCompanion at class load and runs a MultiCallback constructor once at
 * that time.
 */
package text.font;

import app.callback.MultiCallback;
import app.pool.TaxPoolCompanion;

public abstract class FontDefaults {
    public static final TaxPoolCompanion instance = new TaxPoolCompanion();

    static {
        new MultiCallback(16);
    }
}
