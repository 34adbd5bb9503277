package text.font;

import app.resolver.BaseResolver;
import app.resolver.ResolverParams;
import coroutines.job.Job;

/**
 * A resolver that can also be passed wherever a Job is expected.
 */
public final class ResolverWrapper extends BaseResolver implements Job {

    public ResolverWrapper(ResolverParams resolverParams) {
        super(resolverParams);
    }
}
