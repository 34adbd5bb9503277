package text.font;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;

/**
 * A resolver that can also be passed wherever a CoroutineExceptionHandler is expected.
 */
public final class ResolverWrapper extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {

    public ResolverWrapper(CoroutineContext.Key resolverParams) {
        super(resolverParams);
    }

    // Drops the exception: the handler does nothing with it.
    @Override
    public void handleException(CoroutineContext context, Throwable exception) {
    }
}
