/*
 * Builds the Retrofit service that reaches the backend and decodes JSON bodies with Gson.
 */
package renriria.photoframe.Retrofit;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * The backend's address; the system property "photoframe.base_url" points it elsewhere.
     */
    public static final String BASE_URL = "http://127.0.0.1:8080/";

    /**
     * Each call builds a fresh Retrofit and reads the property at that moment, so a server started
     * before the call is reached. Retrofit requires the base URL to end in "/".
     */
    public static RetrofitService getService() {
        return new Retrofit.Builder()
                .baseUrl(System.getProperty("photoframe.base_url", BASE_URL))
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(RetrofitService.class);
    }
}
