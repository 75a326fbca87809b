/*
 * Test helpers that start an HTTP server on a free port and point the app at it. They do this by
 * setting the photoframe.base_url property, which RetrofitClient reads on each getService call. A
 * server therefore has to be started before the app makes its request. await then polls the main
 * looper until a UI state holds, and names reads row texts off a list.
 */
package renriria.photoframe;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Starts the backend stand-in for a test, and waits for the app's answers on the main looper. */
public final class Backend {

    /**
     * A relative path, resolved against the test run's working directory.
     */
    public static final String SAMPLE = "stubs/java/backend/sample.json";

    public static HttpServer start(String dataFile) throws IOException {
        // Port 0 lets the system choose a free port; use reads the real port back.
        return use(BackendServer.start(dataFile, 0));
    }

    /** A server that answers every request with an error status. */
    public static HttpServer failing() throws IOException {
        // Binds to loopback on a free port; a backlog of 0 means the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // A length of -1 sends the 500 status with no body.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        server.start();
        return use(server);
    }

    private static HttpServer use(HttpServer server) {
        // A single global property, so the server started last receives every later request, even
        // after a test swaps servers.
        System.setProperty("photoframe.base_url", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
        return server;
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 500 rounds of a 10 ms sleep, about 5 s in total. The sleep lets the HTTP call
        // finish off the main thread, and idle runs the callbacks Retrofit posts to the main
        // looper.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Checked once more after the loop, so a timeout fails the test and does not return
        // quietly.
        assertTrue(condition.getAsBoolean());
    }

    /** The texts of a list's rows, top to bottom. */
    public static List<String> names(ViewGroup list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Counts only rows attached to the list, not every adapter item, so a long list is cut
            // to its laid-out rows.
            names.add(((TextView) list.getChildAt(i)).getText().toString());
        }
        return names;
    }
}
