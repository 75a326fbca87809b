/*
 * A sub category decoded by Gson: its id, its name and the id of its parent category. A tap in
 * SubCategoryListAdpater passes on both ids.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

public class SubCategory {

    @SerializedName("sub_category_id")
    private int sub_category_id;

    @SerializedName("sub_category_name")
    private String sub_category_name;

    /**
     * The parent category's id; like sub_category_id, it stays 0 when the key is missing.
     */
    @SerializedName("category_id")
    private int category_id;

    public int getSub_category_id() {
        return sub_category_id;
    }

    public String getSub_category_name() {
        return sub_category_name;
    }

    public int getCategory_id() {
        return category_id;
    }
}
