/*
 * Holds one category record that Gson fills from JSON, each field bound to the key named in its
 * @SerializedName. A record may carry child records of the same type under the CategoryList key,
 * so the parsed data forms a tree that callers walk through getCategoryList. The accessors only
 * read and write fields; nothing is checked or derived.
 */
package renriria.photoframe.model_pictogram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryList {
    @SerializedName("Category_Id")
    private String categoryId;
    @SerializedName("CategoryList")
    private List<CategoryList> categoryList = null;
    @SerializedName("Category_Name")
    private String categoryName;
    @SerializedName("Category_Profile")
    private String categoryProfile;
    @SerializedName("DataAvailableOrNot")
    private Long dataAvailableOrNot;
    @SerializedName("Status")
    private Long status;

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public List<CategoryList> getCategoryList() {
        return categoryList;
    }

    public void setCategoryList(List<CategoryList> categoryList) {
        this.categoryList = categoryList;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryProfile() {
        return categoryProfile;
    }

    public void setCategoryProfile(String categoryProfile) {
        this.categoryProfile = categoryProfile;
    }

    public Long getDataAvailableOrNot() {
        return dataAvailableOrNot;
    }

    public void setDataAvailableOrNot(Long dataAvailableOrNot) {
        this.dataAvailableOrNot = dataAvailableOrNot;
    }

    public Long getStatus() {
        return status;
    }

    public void setStatus(Long status) {
        this.status = status;
    }

}
