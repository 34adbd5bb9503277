/*
 * STAND-IN for kotlinx.coroutines' internal SafeCollector (not reachable from app code); only what
 * app.net.MultiHandler uses: it passes each value on to the wrapped collector.
 */
package app.net;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.flow.FlowCollector;

/** Wraps a collector for one collect call. */
public class CheckedCollector implements FlowCollector<Object> {
    public final FlowCollector<Object> collector;
    public final CoroutineContext collectContext;

    public CheckedCollector(FlowCollector<Object> collector, CoroutineContext collectContext) {
        this.collector = collector;
        this.collectContext = collectContext;
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> continuation) {
        return collector.emit(value, continuation);
    }

    /** Ends the collect call. */
    public void releaseIntercepted() {
    }
}
