/*
 * Bundles font settings, a font cache and a loader factory in final fields, so the three travel
 * together as one value.
 */
package font.request;

import app.loading.LoaderFactory;

public final class FontLoadBundle {
    public final FontSettings settings;
    public final FontCache cache;
    public final LoaderFactory loader;

    public FontLoadBundle(FontSettings settings, FontCache cache, LoaderFactory loader) {
        this.settings = settings;
        this.cache = cache;
        this.loader = loader;
    }
}
