package text.font;

import coroutines.job.NoJob;

public final class DefaultFontResolver {
    public static final ResolverWrapper defaultResolver;

    static {
        NoJob instance = NoJob.instance;
        // Built once at class load from NoJob, so every caller shares this resolver.
        defaultResolver = new ResolverWrapper(instance);
    }
}
