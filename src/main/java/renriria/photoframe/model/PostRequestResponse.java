/*
 * Wraps the "post" array; the search answer reuses this shape.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PostRequestResponse {

    @SerializedName("post")
    private List<Post> postList;

    /**
     * Null when the "post" key is absent.
     */
    public List<Post> getPostList() {
        return postList;
    }
}
