/*
 * Data holder for one story as Gson decodes it from a server reply, with each field bound to its
 * JSON key by @SerializedName. The getters and setters expose the fields under camel-case names
 * that differ from those keys. Being Serializable lets a whole Story travel as a Bundle or Intent
 * extra.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Story implements Serializable {

    /**
     * The only numeric field; if its key is absent from the JSON it stays 0, while absent string
     * fields stay null.
     */
    @SerializedName("story_id")
    private int story_id;

    @SerializedName("story_name")
    private String story_name;

    @SerializedName("story_image_url")
    private String story_image_url;

    @SerializedName("story_thumb_url")
    private String story_thumb_url;

    @SerializedName("story_category_id")
    private String story_category_id;

    @SerializedName("story_category_name")
    private String story_category_name;

    /**
     * The Java names here differ from the snake_case keys, so only the annotation links them;
     * renaming the field is harmless, but changing the annotation breaks decoding.
     */
    @SerializedName("sub_category_id")
    private String subCategoryId;

    @SerializedName("sub_category_name")
    private String subCategoryName;

    public int getStoryId() {
        return story_id;
    }

    public void setStoryId(int story_id) {
        this.story_id = story_id;
    }

    public String getStoryName() {
        return story_name;
    }

    public void setStoryName(String story_name) {
        this.story_name = story_name;
    }

    public String getStoryImageUrl() {
        return story_image_url;
    }

    public void setStoryImageUrl(String story_image_url) {
        this.story_image_url = story_image_url;
    }

    public String getStoryThumbUrl() {
        return story_thumb_url;
    }

    public void setStoryThumbUrl(String story_thumb_url) {
        this.story_thumb_url = story_thumb_url;
    }

    public String getStoryCategoryId() {
        return story_category_id;
    }

    public void setStoryCategoryId(String story_category_id) {
        this.story_category_id = story_category_id;
    }

    public String getStoryCategoryName() {
        return story_category_name;
    }

    public void setStoryCategoryName(String story_category_name) {
        this.story_category_name = story_category_name;
    }

    public String getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(String subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }
}
