/*
 * The category list answer, where the JSON's "category" array becomes categoryList.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CategoryRequestResponse {

    @SerializedName("category")
    private ArrayList<Category> categoryList;

    /**
     * Null when the key is absent, so callers must check before use.
     */
    public ArrayList<Category> getCategoryList() {
        return categoryList;
    }
}
