/*
 * Maps one pictogram source record from JSON through Gson, binding each field to the key in its
 * @SerializedName, with category, main-category, sub-category, language and pictogram values held
 * flat on one object. Records can nest under the SourceList key, giving a tree of the same type.
 * Accessors drop the m prefix of the fields, so renaming a field is harmless, but changing an
 * annotation key stops that value from being read.
 */
package renriria.photoframe.model_pictogram;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SourceList {
    @SerializedName("Category_Name")
    private String mCategoryName;
    @SerializedName("Category_Profile")
    private String mCategoryProfile;
    @SerializedName("Language_Id")
    private String mLanguageId;
    @SerializedName("Language_Name")
    private String mLanguageName;
    @SerializedName("Main_Category_Id")
    private String mMainCategoryId;
    @SerializedName("Main_Category_Name")
    private String mMainCategoryName;
    /**
     * Id, source and thumbnail values are kept as raw strings exactly as the JSON gives them;
     * nothing here parses or validates them.
     */
    @SerializedName("Pictogram_Id")
    private String mPictogramId;
    @SerializedName("Pictogram_Source")
    private String mPictogramSource;
    @SerializedName("Pictogram_Thumb_Image")
    private String mPictogramThumbImage;
    /**
     * Stays null unless the JSON supplies a SourceList array, so check it before iterating.
     */
    @SerializedName("SourceList")
    private List<SourceList> mSourceList = null;

    /**
     * Boxed so that an absent Status key yields null; unboxing it to long without a check would
     * throw.
     */
    @SerializedName("Status")
    private Long mStatus;
    @SerializedName("Sub_Category_Profile")
    private String mSubCategoryProfile;


    public String getCategoryName() {
        return mCategoryName;
    }

    public void setCategoryName(String mCategoryName) {
        this.mCategoryName = mCategoryName;
    }

    public String getCategoryProfile() {
        return mCategoryProfile;
    }

    public void setCategoryProfile(String mCategoryProfile) {
        this.mCategoryProfile = mCategoryProfile;
    }

    public String getLanguageId() {
        return mLanguageId;
    }

    public void setLanguageId(String mLanguageId) {
        this.mLanguageId = mLanguageId;
    }

    public String getLanguageName() {
        return mLanguageName;
    }

    public void setLanguageName(String mLanguageName) {
        this.mLanguageName = mLanguageName;
    }

    public String getMainCategoryId() {
        return mMainCategoryId;
    }

    public void setMainCategoryId(String mMainCategoryId) {
        this.mMainCategoryId = mMainCategoryId;
    }

    public String getMainCategoryName() {
        return mMainCategoryName;
    }

    public void setMainCategoryName(String mMainCategoryName) {
        this.mMainCategoryName = mMainCategoryName;
    }

    public String getPictogramId() {
        return mPictogramId;
    }

    public void setPictogramId(String mPictogramId) {
        this.mPictogramId = mPictogramId;
    }

    public String getPictogramSource() {
        return mPictogramSource;
    }

    public void setPictogramSource(String mPictogramSource) {
        this.mPictogramSource = mPictogramSource;
    }

    public String getPictogramThumbImage() {
        return mPictogramThumbImage;
    }

    public void setPictogramThumbImage(String mPictogramThumbImage) {
        this.mPictogramThumbImage = mPictogramThumbImage;
    }

    /**
     * Hands back the stored list itself, so changes made through it alter this record.
     */
    public List<SourceList> getSourceList() {
        return mSourceList;
    }

    public void setSourceList(List<SourceList> mSourceList) {
        this.mSourceList = mSourceList;
    }

    public Long getStatus() {
        return mStatus;
    }

    public void setStatus(Long mStatus) {
        this.mStatus = mStatus;
    }

    public String getSubCategoryProfile() {
        return mSubCategoryProfile;
    }

    public void setSubCategoryProfile(String mSubCategoryProfile) {
        this.mSubCategoryProfile = mSubCategoryProfile;
    }

}
