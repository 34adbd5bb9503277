/*
 * Interface whose initialized constant reads FontSystemDefaults.instance, forcing that class to
 * load, and is always true.
 */
package text.font;

public interface FontResolveInterceptor {
    public static final boolean initialized = initialized();

    static boolean initialized() {
        FontSystemDefaults instance = FontSystemDefaults.instance;
        return true;
    }
}
