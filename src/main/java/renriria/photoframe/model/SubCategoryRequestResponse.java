/*
 * The sub category list answer, where the "sub_category" array becomes subCategoryList.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryRequestResponse {

    @SerializedName("sub_category")
    private List<SubCategory> subCategoryList;

    /**
     * Null when the key is absent, as with a data file of just "{}".
     */
    public List<SubCategory> getSubCategoryList() {
        return subCategoryList;
    }
}
