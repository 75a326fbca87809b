/*
 * Robolectric tests of PreviewFrameActivity, which gets an image file path in the "image" extra
 * and needs no server. It shows the image and, on a download tap, copies the file into a Storymake
 * folder on external storage and shows a custom toast. A missing file copies nothing and shows no
 * toast, and an empty path shows no preview. The header sets its titles and has a back button that
 * finishes the activity.
 */
package renriria.photoframe;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import renriria.photoframe.activity.PreviewFrameActivity;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PreviewFrameActivityTest {

    private PreviewFrameActivity open(String image) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewFrameActivity.class).putExtra("image", image);
        return Robolectric.buildActivity(PreviewFrameActivity.class, intent).setup().get();
    }

    @Test
    public void downloadCopiesTheShownImageToStorymake() throws Exception {
        // A PNG taken from the module's own resources serves as a real file; the path is absolute
        // because the activity gets only a string.
        File image = new File("src/main/res/drawable/icon_back.png").getAbsoluteFile();
        PreviewFrameActivity activity = open(image.getPath());
        assertNotNull(((ImageView) activity.findViewById(R.id.iv_dis)).getDrawable());

        activity.findViewById(R.id.loutDownload).performClick();
        // listFiles returns null for a missing folder, so this needs the activity to create
        // Storymake.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Storymake").listFiles();
        assertEquals(1, saved.length);
        // For example "Pic_1234.png"; only the digit pattern is checked.
        assertTrue(saved[0].getName().matches("Pic_\\d+\\.png"));
        // A byte-for-byte copy, not a re-encoded image.
        assertArrayEquals(Files.readAllBytes(image.toPath()), Files.readAllBytes(saved[0].toPath()));
        // The toast carries the custom toast_layout view, not plain text.
        assertEquals(R.id.toast_layout, ShadowToast.getLatestToast().getView().getId());
    }

    @Test
    public void aCopyThatFailsShowsNoSavedToast() {
        open(new File("missing.png").getAbsolutePath()).findViewById(R.id.loutDownload).performClick();
        // The folder exists but is empty, so the activity creates it even when the copy fails;
        // list() on a missing folder would return null here.
        assertEquals(0, new File(Environment.getExternalStorageDirectory(), "Storymake").list().length);
        // No toast was shown at all.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void emptyImageShowsNoPreview() {
        // An empty path leaves the image view without a drawable.
        assertNull(((ImageView) open("").findViewById(R.id.iv_dis)).getDrawable());
    }

    @Test
    public void headerShowsItsTitlesAndBackFinishes() {
        PreviewFrameActivity activity = open("");
        // The header is the action bar's custom view, which setHeaderView fills.
        activity.setHeaderView();
        View header = activity.getSupportActionBar().getCustomView();
        assertEquals("Save", ((TextView) header.findViewById(R.id.txtTitle)).getText().toString());
        assertEquals("Download & Share", ((TextView) header.findViewById(R.id.action_bar_title)).getText().toString());
        assertEquals(View.GONE, header.findViewById(R.id.loutRight).getVisibility());

        // The navigation icon finishes the activity.
        header.findViewById(R.id.imgNavigation).performClick();
        assertTrue(activity.isFinishing());
    }
}
