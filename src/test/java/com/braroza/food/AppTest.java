package com.braroza.food;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.util.TimeZone;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import server.StubServer;

/**
 * Base of the app's tests: the stand-in server, on a free loopback port, named by the
 * server.url setting before the app's Global reads it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static StubServer server;

    /**
     * One server a Robolectric sandbox: each sandbox loads the app's Global anew, after this has run. The clock's
     * zone is set so that the local hour is about noon: the app's service hours (05:00 to 22:59) hold whenever
     * the tests run.
     */
    @BeforeClass
    public static void startServer() {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(12 - LocalDateTime.now(ZoneOffset.UTC).getHour())));
        if (server == null) {
            server = StubServer.start("127.0.0.1", 0);
            System.setProperty("server.url", server.url());
        }
    }

    /**
     * Lets the replies still on their way reach this test's main looper: OkHttp names a thread after the URL while
     * it runs a call, and a reply posted after the test would run in the next test's set-up.
     */
    @After
    public void drainReplies() {
        waitFor(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
    }

    /** Runs the main looper until the condition holds (replies arrive on OkHttp's threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(20); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
