package renriria.photoframe.Adapter;

import android.content.Context;

import renriria.photoframe.model.Category;

import java.util.ArrayList;

/**
 * The post categories' list: the same rows and taps as CategoryAdapter.
 */
public class PostCategoryAdapter extends CategoryAdapter {

    /**
     * Adds nothing to CategoryAdapter; mode is passed on as given.
     */
    public PostCategoryAdapter(ArrayList<Category> categories, Context context, int mode) {
        super(categories, context, mode);
    }
}
