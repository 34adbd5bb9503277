/*
 * STAND-IN for a datatransport (CCT backend) internal (com.google.android.datatransport, not served here); only what app.net.MultiHandler uses.
 */
package transport;

import java.util.ArrayList;
import java.util.List;

/** A batch of log events. */
public class BatchedLogRequest {
    public final List<Object> logRequests = new ArrayList<>();
}
