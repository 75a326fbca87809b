/*
 * Declares the backend's calls, which all GET the same "api" path and differ only in their query
 * parameters. Retrofit turns each into a Call, and Gson decodes its JSON body into the matching
 * response model.
 */
package renriria.photoframe.Retrofit;

import renriria.photoframe.model.CategoryRequestResponse;
import renriria.photoframe.model.PostRequestResponse;
import renriria.photoframe.model.SearchDataRequestResponse;
import renriria.photoframe.model.SubCategoryRequestResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * The backend's four calls; the first argument names the list that is asked for.
 */
public interface RetrofitService {

    @GET("api")
    Call<CategoryRequestResponse> getCategoryList(@Query("method") String method);

    /**
     * categoryId is a String here but an int in getSearchAll; Retrofit writes both as text in the
     * query. It skips a null value, so the key is left out.
     */
    @GET("api")
    Call<PostRequestResponse> getPostList(@Query("method") String method, @Query("category_id") String categoryId);

    @GET("api")
    Call<SubCategoryRequestResponse> getSubCategoryList(@Query("method") String method);

    /**
     * Its answer has the post list's shape, because SearchDataRequestResponse extends
     * PostRequestResponse.
     */
    @GET("api")
    Call<SearchDataRequestResponse> getSearchAll(@Query("method") String method, @Query("category_id") int categoryId,
                                                 @Query("sub_category_id") int subCategoryId);
}
