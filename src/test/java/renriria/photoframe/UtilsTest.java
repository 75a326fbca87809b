/*
 * Robolectric tests of helpers: the Utility loader dialog, My_Imageview's measured height,
 * CommonUtils.calculateLength, and the Gson key bindings of the Story, CategoryList and SourceList
 * models.
 */
package renriria.photoframe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ShapeDrawable;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import renriria.photoframe.model.Story;
import renriria.photoframe.model_pictogram.CategoryList;
import renriria.photoframe.model_pictogram.SourceList;
import renriria.photoframe.utils.My_Imageview;
import renriria.photoframe.utils.Utility;
import renriria.photoframe.utils.view.CommonUtils;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest {

    @Test
    public void loaderDialogShowsAndHidesEvenWhenShownTwice() {
        // A plain Activity can host the loader, so it needs no app activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // hideDialog takes no argument, so Utility keeps the shown dialog in static state.
        Utility.showDialog(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View loader = dialog.findViewById(R.id.loader);
        assertTrue(dialog.isShowing());
        assertEquals(View.VISIBLE, loader.getVisibility());

        Utility.hideDialog();
        // Closing finishes only once the main looper runs, so the checks follow idle.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, loader.getVisibility());

        // Show, show again, then hide once: both the first and the latest dialog must close, so a
        // second show leaves no dialog behind.
        Utility.showDialog(activity);
        Dialog first = ShadowDialog.getLatestDialog();
        Utility.showDialog(activity);
        Utility.hideDialog();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(first.isShowing());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void imageViewHeightFollowsTheDrawableRatio() {
        My_Imageview view = new My_Imageview(RuntimeEnvironment.getApplication());
        view.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        // With no drawable, the exact 100 height spec stands.
        assertEquals(100, view.getMeasuredHeight());

        ShapeDrawable drawable = new ShapeDrawable();
        drawable.setIntrinsicWidth(400);
        drawable.setIntrinsicHeight(200);
        view.setImageDrawable(drawable);
        // The drawable is 400 by 200, a 2:1 ratio, so a width of 1080 gives 1080 × 200 / 400 =
        // 540, overriding the exact 100 height.
        view.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(100, MeasureSpec.EXACTLY));
        assertEquals(1080, view.getMeasuredWidth());
        assertEquals(540, view.getMeasuredHeight());
    }

    @Test
    public void lengthCountsAsciiAsHalf() {
        assertEquals(2, CommonUtils.calculateLength("abc"));
        assertEquals(3, CommonUtils.calculateLength("ab中文"));
        assertEquals(1, CommonUtils.calculateLength("\u007f"));
    }

    @Test
    public void modelsBindTheirJsonKeys() {
        Gson gson = new Gson();
        // story_id is a JSON number while the other ids are JSON strings. Joining all eight
        // getters into one string shows a miswired key as a wrong token.
        Story story = gson.fromJson("{\"story_id\":7,\"story_name\":\"n\",\"story_image_url\":\"i\",\"story_thumb_url\":\"t\","
                + "\"story_category_id\":\"3\",\"story_category_name\":\"c\",\"sub_category_id\":\"5\",\"sub_category_name\":\"s\"}", Story.class);
        assertEquals("7 n i t 3 c 5 s", story.getStoryId() + " " + story.getStoryName() + " " + story.getStoryImageUrl() + " "
                + story.getStoryThumbUrl() + " " + story.getStoryCategoryId() + " " + story.getStoryCategoryName() + " "
                + story.getSubCategoryId() + " " + story.getSubCategoryName());

        // CategoryList uses capitalised keys; the nested "CategoryList" array decodes, and its
        // first item's id is checked.
        CategoryList category = gson.fromJson("{\"Category_Id\":\"1\",\"Category_Name\":\"n\",\"Category_Profile\":\"p\","
                + "\"DataAvailableOrNot\":1,\"Status\":2,\"CategoryList\":[{\"Category_Id\":\"9\"}]}", CategoryList.class);
        assertEquals("1 n p 1 2 9", category.getCategoryId() + " " + category.getCategoryName() + " " + category.getCategoryProfile()
                + " " + category.getDataAvailableOrNot() + " " + category.getStatus() + " " + category.getCategoryList().get(0).getCategoryId());

        // Eleven string keys map to a to j and k, and "Status" to 3; each getter's key is checked
        // through one joined string.
        SourceList source = gson.fromJson("{\"Category_Name\":\"a\",\"Category_Profile\":\"b\",\"Language_Id\":\"c\",\"Language_Name\":\"d\","
                + "\"Main_Category_Id\":\"e\",\"Main_Category_Name\":\"f\",\"Pictogram_Id\":\"g\",\"Pictogram_Source\":\"h\","
                + "\"Pictogram_Thumb_Image\":\"i\",\"Status\":3,\"Sub_Category_Profile\":\"j\",\"SourceList\":[{\"Pictogram_Id\":\"k\"}]}", SourceList.class);
        assertEquals("a b c d e f g h i 3 j k", source.getCategoryName() + " " + source.getCategoryProfile() + " " + source.getLanguageId()
                + " " + source.getLanguageName() + " " + source.getMainCategoryId() + " " + source.getMainCategoryName() + " "
                + source.getPictogramId() + " " + source.getPictogramSource() + " " + source.getPictogramThumbImage() + " "
                + source.getStatus() + " " + source.getSubCategoryProfile() + " " + source.getSourceList().get(0).getPictogramId());
    }
}
