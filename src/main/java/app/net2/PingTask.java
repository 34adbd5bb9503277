package app.net2;

import app.layout2.DurationFormatter;
import app.tasks.NamedTask;
import app.tasks.TaskQueue;
import app.timeout.TimeoutWatchdog;

import java.net.SocketTimeoutException;

/**
 * Sends at most one ping at a time and gives each one a pong deadline; hasTimedOut() from the
 * parent class is checked by checkTimeout.
 */
public final class PingTask extends TimeoutWatchdog {
    public final ConnectionStream connection;

    public PingTask(ConnectionStream connection) {
        this.connection = connection;
    }

    @Override
    public final void sendPing() {
        // The watchdog calls this when the stream's deadline passes: the timed-out stream is
        // closed, and the connection it shares is then checked with a ping.
        this.connection.closeWithCode(9);

        SettlementState state = this.connection.state;
        synchronized (state) {
            // A ping is still unanswered, so no second one is sent until its pong arrives.
            if (state.pongsReceived < state.pingsSent) {
                return;
            }
            state.pingsSent += 1L;
            // The deadline is one second (1,000,000,000 ns) after the ping is counted.
            state.pongDeadlineNanos = System.nanoTime() + 1000000000L;
        }
        // The task is queued after the lock is released, so the writer queue never runs while the
        // state monitor is held.
        TaskQueue executor = state.writerQueue;
        String name = DurationFormatter.join(new StringBuilder(), state.connectionName, " ping");
        executor.schedule(new NamedTask(name, state, 2), 0L);
    }

    public final void checkTimeout() {
        if (this.hasTimedOut()) {
            // sneakyThrow always throws, so this throw is never reached; it only ends the method
            // for the compiler.
            throw sneakyThrow(new SocketTimeoutException("timeout"));
        }
    }

    // Lets the checked exception escape without a throws clause.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
