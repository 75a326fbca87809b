package renriria.photoframe;

import android.app.Activity;
import android.view.ViewGroup;

import backend.BackendServer;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import renriria.photoframe.Retrofit.RetrofitClient;
import renriria.photoframe.activity.MainActivity;

import java.net.URL;

/**
 * The README's start, not one of the tests: runs the backend stand-in on a data file
 * (-Dphotoframe.data, the sample when left out) at the app's own address, launches the launcher
 * activity under Robolectric and prints what its two lists show.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void launch() throws Exception {
        // Uses BASE_URL's port, 8080, so the app reaches this server only while
        // photoframe.base_url is unset.
        HttpServer server = BackendServer.start(System.getProperty("photoframe.data", Backend.SAMPLE),
                new URL(RetrofitClient.BASE_URL).getPort());
        // The finally block frees port 8080 even when the wait fails.
        try {
            Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
            ViewGroup stories = main.findViewById(R.id.recyclerviewStory);
            ViewGroup posts = main.findViewById(R.id.recyclerviewPost);
            // Both lists fill asynchronously; printing waits for both.
            Backend.await(() -> stories.getChildCount() > 0 && posts.getChildCount() > 0);
            System.out.println("Story categories: " + Backend.names(stories));
            System.out.println("Post categories: " + Backend.names(posts));
        } finally {
            server.stop(0);
        }
    }
}
