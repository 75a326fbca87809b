/*
 * A post as Gson decodes it; only "post_name" is read and other keys are ignored.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

public class Post {

    @SerializedName("post_name")
    private String post_name;

    public String getPost_name() {
        return post_name;
    }
}
