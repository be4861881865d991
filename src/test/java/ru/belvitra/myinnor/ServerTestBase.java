package ru.belvitra.myinnor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import providerstub.ProviderServer;
import ru.belvitra.myinnor.models.Repository;
import ru.belvitra.myinnor.models.User;

/**
 * Starts the stand-in server once, points the app at it, and gives it fresh data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ServerTestBase {
    protected static ProviderServer server;

    @Before
    public void startServer() {
        // The server is started on the first test only. Later tests reuse it and its port.
        if (server == null) {
            // Port 0 lets the system pick a free port, which is read back with port().
            server = ProviderServer.start(0, BuildConfig.VERSION_CODE);
            String base = "http://127.0.0.1:" + server.port() + "/api/";
            System.setProperty("myinnor.api_url", base);
            System.setProperty("myinnor.version_url", base + "get_version");
        }
        // Fresh data for every test, so changes made by one test never reach the next.
        server.reset();
        // The newest version is the app's own version code, so the version check finds the app
        // current.
        server.setLatestVersion(BuildConfig.VERSION_CODE);
    }

    /** Runs the main looper, where the app's server answers arrive, until the condition holds. */
    protected static void waitFor(BooleanSupplier condition) {
        // Gives up after ten seconds with an AssertionError.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Server answers are posted to the main looper from other threads. Idling runs them,
            // and the short sleep gives pending replies time to be posted.
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        // Runs work that was posted while the condition became true.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs pending work and a few frames, so fragments are committed and lists laid out. */
    protected static void settle() {
        // Five idles of 20 ms advance the main looper's clock by 100 ms.
        for (int i = 0; i < 5; i++) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
    }

    /** The account as the stub now serves it. */
    protected static User fetchUser() {
        MutableLiveData<User> user = Repository.getInstance().getUser();
        // Blocks until the repository holds a user, or times out.
        waitFor(() -> user.getValue() != null);
        return user.getValue();
    }

    /** Texts of the custom toasts that ResultNotify and ToastNotify show. */
    protected static List<String> toasts() {
        List<String> out = new ArrayList<>();
        for (Toast t : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // Toasts without a custom view or without R.id.text are skipped. Plain toasts are
            // checked with ShadowToast.showedToast instead.
            TextView text = t.getView() == null ? null : t.getView().findViewById(R.id.text);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    /** The texts that a view and its visible children show. */
    protected static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view yields nothing, and neither does its subtree. Texts come depth first in
        // child order.
        if (view.getVisibility() != View.VISIBLE) return out;
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }
}
