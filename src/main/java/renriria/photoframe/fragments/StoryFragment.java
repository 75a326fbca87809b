/*
 * Shows a vertical list of story categories fetched from the server. onCreateView inflates the
 * layout. onViewCreated binds the RecyclerView, shows a progress dialog through Utility and
 * enqueues a request for the list labelled "Category". On success the returned list is handed to a
 * new CategoryAdapter and the dialog is hidden. An error status is turned into an HttpException
 * and sent through onFailure, which also hides the dialog and logs the error.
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

import renriria.photoframe.Adapter.CategoryAdapter;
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

public class StoryFragment extends Fragment {

    private RecyclerView recyclerView;
    private RetrofitService retrofitService;
    /**
     * Starts empty and is overwritten, not merged, by each successful response.
     */
    private ArrayList<Category> categoryRoots = new ArrayList<Category>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_story_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = view.findViewById(R.id.recyclerviewStory);
        // Without a layout manager the RecyclerView draws no rows, so this comes before any
        // adapter is set.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // Shown before the request starts; both callbacks hide it, so it does not stay up once the
        // call finishes.
        Utility.showDialog(getActivity());

        retrofitService = RetrofitClient.getService();

        // enqueue returns at once, and the callbacks run later on the main thread, where touching
        // recyclerView is allowed.
        Call<CategoryRequestResponse> call = retrofitService.getCategoryList("Category");
        call.enqueue(new Callback<CategoryRequestResponse>() {
            @Override
            public void onResponse(Call<CategoryRequestResponse> call, Response<CategoryRequestResponse> response) {
                // body() is null for an error status, which takes the failure path so the dialog
                // is hidden.
                CategoryRequestResponse categoryRequestResponse = response.body();
                if (categoryRequestResponse == null) {
                    onFailure(call, new HttpException(response));
                    return;
                }
                categoryRoots = categoryRequestResponse.getCategoryList();

                // A fresh adapter is created per response, replacing any earlier one.
                CategoryAdapter adapterCategory = new CategoryAdapter(categoryRoots,getActivity(),1);
                recyclerView.setAdapter(adapterCategory);
                Utility.hideDialog();
            }

            @Override
            public void onFailure(Call<CategoryRequestResponse> call, Throwable t) {
                Utility.hideDialog();
                // Only logs; the list keeps its previous adapter, so a failed first load leaves it
                // empty.
                Log.e("error", t.toString());
            }
        });
    }
}
