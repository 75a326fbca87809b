/*
 * A category decoded by Gson through its SerializedName keys; it is Serializable so it can travel
 * as an intent extra.
 */
package renriria.photoframe.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Category implements Serializable {

    /**
     * An absent key leaves the primitive at 0.
     */
    @SerializedName("category_id")
    private int category_id;

    @SerializedName("category_name")
    private String category_name;

    public int getCategory_id() {
        return category_id;
    }

    public String getCategory_name() {
        return category_name;
    }
}
