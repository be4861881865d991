package ru.belvitra.myinnor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import providerstub.ProviderServer;

/**
 * Starts the stand-in server once, points the app at it, and gives it fresh data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ProviderServer server;

    @Before
    public void startServer() {
        if (server == null) {
            server = ProviderServer.start(0, 8);
            String base = "http://127.0.0.1:" + server.port() + "/api/";
            System.setProperty("myinnor.api_url", base);
            System.setProperty("myinnor.version_url", base + "get_version");
        }
        server.reset();
        server.setLatestVersion(8);
    }

    /** Runs the main looper, where the app's server answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
