/*
 * Shows a vertical list of categories fetched from the server. onCreateView inflates the layout.
 * onViewCreated then binds the RecyclerView and starts an asynchronous request for the list
 * labelled "Category". When the reply arrives, the returned categories replace categoryRoots and
 * go to a new PostCategoryAdapter. An error status is routed into the same failure handler as a
 * network error, and that handler hides the Utility dialog and logs the error.
 */
package renriria.photoframe.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import renriria.photoframe.Adapter.PostCategoryAdapter;
import renriria.photoframe.R;
import renriria.photoframe.Retrofit.RetrofitClient;
import renriria.photoframe.Retrofit.RetrofitService;
import renriria.photoframe.model.Category;
import renriria.photoframe.model.CategoryRequestResponse;
import renriria.photoframe.utils.Utility;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class PostFragment extends Fragment {

    private RecyclerView recyclerView;
    private RetrofitService retrofitService;
    /**
     * Starts empty and is replaced, not appended to, by each successful response.
     */
    private ArrayList<Category> categoryRoots = new ArrayList<Category>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_post_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerviewPost);
        // A RecyclerView lays out no rows without a layout manager, so this must be set before an
        // adapter can show anything.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        retrofitService = RetrofitClient.getService();

        // The call is enqueued, so onViewCreated returns at once and the callbacks below run
        // later, on the main thread.
        Call<CategoryRequestResponse> call = retrofitService.getCategoryList("Category");
        call.enqueue(new Callback<CategoryRequestResponse>() {
            @Override
            public void onResponse(Call<CategoryRequestResponse> call, Response<CategoryRequestResponse> response) {
                // body() is null on a non-2xx response; Retrofit reports HTTP errors here, not in
                // onFailure, so they are handed on to it.
                CategoryRequestResponse categoryRequestResponse = response.body();
                if (categoryRequestResponse == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                categoryRoots = categoryRequestResponse.getCategoryList();

                // A new adapter is built for each response and replaces any adapter already
                // attached.
                PostCategoryAdapter adapterCategory = new PostCategoryAdapter(categoryRoots,getActivity(),2);
                recyclerView.setAdapter(adapterCategory);
                // The dialog held by Utility is dismissed only after the adapter is attached.
                Utility.hideDialog();
            }

            @Override
            public void onFailure(Call<CategoryRequestResponse> call, Throwable t) {
                Utility.hideDialog();
                // Failure only logs; the list keeps whatever adapter it had, so a failed first
                // load leaves it empty.
                Log.e("error", t.toString());
            }
        });
    }
}
