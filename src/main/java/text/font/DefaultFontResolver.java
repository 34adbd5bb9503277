package text.font;

import kotlinx.coroutines.CoroutineExceptionHandler;

public final class DefaultFontResolver {
    public static final ResolverWrapper defaultResolver;

    static {
        CoroutineExceptionHandler.Key instance = CoroutineExceptionHandler.Key;
        // Built once at class load from CoroutineExceptionHandler.Key, so every caller shares this resolver.
        defaultResolver = new ResolverWrapper(instance);
    }
}
