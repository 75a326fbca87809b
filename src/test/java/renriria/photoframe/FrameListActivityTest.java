/*
 * Robolectric tests for FrameListActivity against a server that serves the sample data and is
 * restarted for each test. With FROM 2 and a Category extra, the activity shows that category's
 * posts. With FROM 3 and no extra, it lists sub categories under a delayed search field, and a tap
 * on one opens its posts in a panel. Each test opens the activity through open, which waits for
 * the loader dialog to close, so every assertion runs after the first answer is bound.
 */
package renriria.photoframe;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import renriria.photoframe.activity.FrameListActivity;
import renriria.photoframe.model.Category;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class FrameListActivityTest {

    /**
     * Holds data files that tests write; JUnit deletes them after each test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private HttpServer server;
    private FrameListActivity activity;

    @Before
    public void startBackend() throws Exception {
        // Started first, so base_url is set before the activity sends its request.
        server = Backend.start(Backend.SAMPLE);
    }

    @After
    public void stopBackend() {
        server.stop(0);
    }

    /**
     * A null categoryJson adds no category extra, as the search button does.
     */
    private FrameListActivity open(int from, String categoryJson) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FrameListActivity.class).putExtra("FROM", from);
        if (categoryJson != null) {
            // Gson fills Category's private fields, which have no setters.
            intent.putExtra("category", new Gson().fromJson(categoryJson, Category.class));
        }
        // setup() drives the activity through create, start and resume, so its first request and
        // loader are already under way.
        activity = Robolectric.buildActivity(FrameListActivity.class, intent).setup().get();
        // getLatestDialog is null if no dialog was ever shown, so this wait relies on the activity
        // showing its loader.
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        return activity;
    }

    private ViewGroup list() {
        return activity.findViewById(R.id.recyclerview);
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    @Test
    public void categoryPostsShowNewestFirstUnderTheCategoryName() throws Exception {
        open(2, "{\"category_id\":1,\"category_name\":\"Birthday\"}");
        assertEquals("Birthday", ShadowToast.getTextOfLatestToast());
        assertEquals("Birthday", ((TextView) activity.findViewById(R.id.tv_catname)).getText().toString());
        assertEquals(View.GONE, visibility(R.id.edtSearchCategory));
        // With FROM 2 the search field is hidden and the rows are category 1's posts, in the order
        // this test name calls newest first.
        assertEquals(asList("Candle Frame", "Balloon Frame", "Cake Frame"), Backend.names(list()));
        assertEquals(View.GONE, visibility(R.id.tvNoData));
    }

    @Test
    public void categoryWithoutPostsShowsNoData() throws Exception {
        // Category 3 has no posts in the sample, so the list itself is hidden and not just left
        // empty.
        open(2, "{\"category_id\":3,\"category_name\":\"Festival\"}");
        assertEquals(View.VISIBLE, visibility(R.id.tvNoData));
        assertEquals(View.GONE, visibility(R.id.recyclerview));
    }

    @Test
    public void subCategoriesShowReversedOrNoDataWhenThereAreNone() throws Exception {
        open(3, null);
        // The order this test name calls reversed, relative to the data file.
        assertEquals(asList("Diwali", "Roses", "Balloons", "Cake"), Backend.names(list()));
        assertEquals(View.GONE, visibility(R.id.tvNoData));

        // The new server has a new port, and Backend.start moves the property to it; the second
        // open builds a fresh activity and replaces the field.
        server.stop(0);
        File empty = folder.newFile("empty.json");
        // "{}" carries no sub_category key, so the activity must show its no-data view rather than
        // a list.
        Files.write(empty.toPath(), "{}".getBytes());
        server = Backend.start(empty.getPath());
        open(3, null);
        assertEquals(View.VISIBLE, visibility(R.id.tvNoData));
        assertEquals(View.GONE, visibility(R.id.recyclerview));
    }

    @Test
    public void searchFiltersAfterOneSecondAndAnEmptyFieldShowsAll() throws Exception {
        open(3, null);
        EditText search = activity.findViewById(R.id.edtSearchCategory);
        search.setText("AL");
        // Filtering waits: just after the text changes, all 4 rows still show. idleFor then moves
        // the paused looper's clock on by a second, which runs the delayed filter.
        assertEquals(4, list().getChildCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // "AL" keeps Diwali and Balloons, which both hold "al", so the match ignores case; Roses
        // and Cake drop out.
        assertEquals(asList("Diwali", "Balloons"), Backend.names(list()));
        assertEquals(View.GONE, visibility(R.id.progressBar));

        search.setText("zz");
        // "zz" matches none, so the no-data view replaces the list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, visibility(R.id.tvNoData));
        assertEquals(View.GONE, visibility(R.id.recyclerview));

        // No idleFor here: clearing the field restores all four rows at once, without the
        // one-second delay.
        search.setText("");
        assertEquals(asList("Diwali", "Roses", "Balloons", "Cake"), Backend.names(list()));
        assertEquals(View.GONE, visibility(R.id.tvNoData));
        assertEquals(View.VISIBLE, visibility(R.id.recyclerview));
    }

    @Test
    public void subCategoryPostsOpenInAPanelThatBackClosesFirst() throws Exception {
        open(3, null);
        // Child 3 is Cake, the fourth row; its tap sends a new request, so the test waits for that
        // loader too.
        list().getChildAt(3).performClick();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, visibility(R.id.llMainTabSearch));
        assertEquals(View.GONE, visibility(R.id.llMainView));
        assertEquals(asList("Candle Frame", "Cake Frame"), Backend.names(activity.findViewById(R.id.recyclerViewSearchPost)));

        // image_back only hides the panel and leaves the activity open; with the panel closed,
        // back then finishes the activity.
        activity.findViewById(R.id.image_back).performClick();
        assertEquals(View.GONE, visibility(R.id.llMainTabSearch));
        assertEquals(View.VISIBLE, visibility(R.id.llMainView));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void subCategoryWithoutPostsOnlyToastsAndBackLeaves() throws Exception {
        open(3, null);
        // Child 0 is Diwali, which has no posts in the sample, so only a toast appears and back
        // leaves at once.
        list().getChildAt(0).performClick();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("No data found please try again", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, visibility(R.id.llMainTabSearch));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void errorStatusesOnlyCloseTheLoaderAndKeepTheList() throws Exception {
        open(3, null);
        server.stop(0);
        // The list has already loaded from the sample; only the tap's request meets the 500.
        server = Backend.failing();
        list().getChildAt(3).performClick();
        Backend.await(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.VISIBLE, visibility(R.id.llMainView));
        assertEquals(4, list().getChildCount());

        // Both opens rely on the loader closing after a 500, or await would fail. The category
        // screen then shows no rows at all.
        open(3, null);
        open(2, "{\"category_id\":1,\"category_name\":\"Birthday\"}");
        assertEquals(0, list().getChildCount());
    }
}
