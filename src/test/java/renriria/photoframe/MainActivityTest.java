/*
 * Robolectric tests of the launcher against a server that serves the sample data. The two category
 * lists fill from the same data, and a tap in either opens FrameListActivity with FROM 2 and the
 * tapped Category. The search button opens it with FROM 3 and no category. When the server answers
 * 500, the test expects two logs under the "error" tag.
 */
package renriria.photoframe;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import renriria.photoframe.activity.FrameListActivity;
import renriria.photoframe.activity.MainActivity;
import renriria.photoframe.model.Category;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private HttpServer server;
    private Activity main;

    @Before
    public void launch() throws Exception {
        server = Backend.start(Backend.SAMPLE);
        Context context = RuntimeEnvironment.getApplication();
        // Uses the app's launcher intent, so the test builds whatever activity the manifest marks
        // as launcher; the later checks show it holds both lists.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws if the launcher class is not an Activity.
        main = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void bothFragmentsListTheCategoriesAndOpenTheirPosts() throws Exception {
        ViewGroup stories = main.findViewById(R.id.recyclerviewStory);
        ViewGroup posts = main.findViewById(R.id.recyclerviewPost);
        // Both lists load asynchronously and independently, so the wait holds until each has rows.
        Backend.await(() -> stories.getChildCount() > 0 && posts.getChildCount() > 0);
        assertEquals(asList("Birthday", "Love", "Festival"), Backend.names(stories));
        assertEquals(asList("Birthday", "Love", "Festival"), Backend.names(posts));
        // A loader was shown and is closed again by the time rows appear.
        assertFalse(ShadowDialog.getShownDialogs().isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Story row 0 is Birthday and post row 1 is Love, so both lists' taps are checked.
        stories.getChildAt(0).performClick();
        assertOpensPostsOf("Birthday");
        posts.getChildAt(1).performClick();
        assertOpensPostsOf("Love");
    }

    private void assertOpensPostsOf(String categoryName) {
        // Each call takes the next intent off Robolectric's queue, so these checks must run in tap
        // order.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FrameListActivity.class.getName(), next.getComponent().getClassName());
        // The default 0 makes a missing extra fail the check.
        assertEquals(2, next.getIntExtra("FROM", 0));
        assertEquals(categoryName, ((Category) next.getSerializableExtra("category")).getCategory_name());
    }

    @Test
    public void searchButtonOpensTheSubCategories() {
        // No request is involved, so no wait is needed.
        main.findViewById(R.id.btnSearch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(FrameListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, next.getIntExtra("FROM", 0));
        assertNull(next.getSerializableExtra("category"));
    }

    @Test
    public void errorStatusReachesBothFragmentsFailurePaths() throws Exception {
        server.stop(0);
        server = Backend.failing();
        Robolectric.buildActivity(MainActivity.class).setup();
        // Requires exactly two logs under "error", one per list by the test name; a third or a
        // missing one fails after the timeout.
        Backend.await(() -> ShadowLog.getLogsForTag("error").size() == 2);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
