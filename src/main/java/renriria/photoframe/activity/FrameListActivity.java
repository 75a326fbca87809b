/*
 * Shows, in one RecyclerView under AdMob and Facebook banners, either the posts of a category or
 * the full sub-category list, chosen by the "FROM" extra, both fetched through RetrofitService.
 * Typing in the search field filters the cached sub-category list one second later and rebuilds
 * the adapter, while an empty field restores the whole list at once. onSubCategoryItemClick
 * fetches posts for a category and sub-category pair into a second RecyclerView that replaces the
 * main layout, and isFromSearch lets back close that panel first. Utility's loading dialog is
 * shown before each request and hidden in both callbacks of each request.
 */
package renriria.photoframe.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import renriria.photoframe.Adapter.PostListAdapter;
import renriria.photoframe.Adapter.SubCategoryListAdpater;
import renriria.photoframe.R;
import renriria.photoframe.Retrofit.RetrofitClient;
import renriria.photoframe.Retrofit.RetrofitService;
import renriria.photoframe.model.Category;
import renriria.photoframe.model.Post;
import renriria.photoframe.model.PostRequestResponse;
import renriria.photoframe.model.SearchDataRequestResponse;
import renriria.photoframe.model.SubCategory;
import renriria.photoframe.model.SubCategoryRequestResponse;
import renriria.photoframe.utils.Utility;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

public class FrameListActivity extends AppCompatActivity {
    private RecyclerView recyclerView;
    /**
     * Holds the list from the category-posts response, which is reversed in place before it is
     * handed to the adapter.
     */
    private List<Post> framesPost = new ArrayList<>();
    private LinearLayout llMainView;
    private LinearLayout llMainTabSearch;
    private RecyclerView recyclerViewSearchPost;
    /**
     * Filled by onSubCategoryItemClick with the post list of the chosen sub-category, reversed,
     * and bound to recyclerViewSearchPost.
     */
    private List<Post> postsSearchList = new ArrayList<>();
    private ImageView image_back;
    private TextView tv_catname;
    private EditText edtSearchCategory;
    /**
     * The unfiltered sub-category list from the server; the search filter reads it on every query
     * and an empty query binds it again as a whole. It stays empty when FROM is not 3.
     */
    private List<SubCategory> subCategoryList = new ArrayList<>();
    private SubCategoryListAdpater subCategoryListAdpater;
    /**
     * True while the search-post panel is on screen after a non-empty result; onBackPressed clears
     * it and shows the main layout instead of leaving.
     */
    private boolean isFromSearch = false;
    private TextView tvNoData;
    private ProgressBar progressBar;


    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_list);
        getSupportActionBar().hide();

        View adContainer = findViewById(R.id.adcontainer);

        llMainView = findViewById(R.id.llMainView);
        llMainTabSearch = findViewById(R.id.llMainTabSearch);
        image_back = findViewById(R.id.image_back);
        recyclerViewSearchPost = findViewById(R.id.recyclerViewSearchPost);
        tvNoData = findViewById(R.id.tvNoData);
        edtSearchCategory = findViewById(R.id.edtSearchCategory);
        progressBar = findViewById(R.id.progressBar);


        //======= Admob Banner Ad ======//
        com.google.android.gms.ads.AdView adView = new AdView(getApplicationContext());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(getString(R.string.admob_banner));
        ((RelativeLayout) adContainer).addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        //======= End ===================//

        //============== Facebook Banner Ad ================//
        com.facebook.ads.AdView adViewFacebook = new com.facebook.ads.AdView(this, getString(R.string.facebook_banner), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
        ((RelativeLayout) adContainer).addView(adViewFacebook);
        // Both banners go into the same adcontainer, which must be a RelativeLayout for the casts
        // to succeed; each loads on its own.
        adViewFacebook.loadAd();
        //============= End ================================//

        recyclerView = findViewById(R.id.recyclerview);

        //get category data from intent
        Category category = null;
        // Stays 1 when the extra is absent; only 2 and 3 start a request below.
        int from = 1;
        // A category extra of another Serializable type throws here and is only logged, leaving
        // category null and the header unchanged.
        try {
            from = getIntent().getIntExtra("FROM", 1);
            category = (Category) getIntent().getSerializableExtra("category");

            // With a category, its name takes the place of the search field in the header, so
            // filtering is not offered for category posts.
            if(category!=null) {
                Toast.makeText(this, category.getCategory_name(), Toast.LENGTH_SHORT).show();

                tv_catname = findViewById(R.id.tv_catname);
                tv_catname.setText(category.getCategory_name());
                tv_catname.setVisibility(View.VISIBLE);
                edtSearchCategory.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
            }
        }catch (Exception ex){ex.printStackTrace();}

        recyclerViewSearchPost.setVisibility(View.VISIBLE);
        // The dialog stays up until one of the request callbacks below hides it.
        Utility.showDialog(this);


        RetrofitService retrofitService = RetrofitClient.getService();

        image_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // This branch reads the category's id, so it relies on a category extra having been
        // passed.
        if(from==2) // posts of the selected category
        {
            // The id is turned into a String by concatenation, e.g. id 7 becomes "7".
            Call<PostRequestResponse> callPostList = retrofitService.getPostList("Post", "" + category.getCategory_id() );

            callPostList.enqueue(new Callback<PostRequestResponse>() {
                @Override
                public void onResponse(Call<PostRequestResponse> call, Response<PostRequestResponse> response) {
                    // The body is null when the server answers with an error status, which is
                    // handled as a failure.
                    PostRequestResponse postWrapper = response.body();
                    if (postWrapper == null) {
                        // onFailure only hides the dialog, so an error status leaves the list and
                        // the no-data text as they were.
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    framesPost = postWrapper.getPostList();

                    if(framesPost!=null && !framesPost.isEmpty()) {
                        // Reversal is in place, so a server order of a, b, c is shown as c, b, a.
                        Collections.reverse(framesPost);
                        PostListAdapter postListAdapter = new PostListAdapter(framesPost, getApplicationContext());
                        recyclerView.setAdapter(postListAdapter);
                        recyclerView.setVisibility(View.VISIBLE);
                        tvNoData.setVisibility(View.GONE);

                    }else{
                        recyclerView.setVisibility(View.GONE);
                        tvNoData.setVisibility(View.VISIBLE);
                    }
                    Utility.hideDialog();
                }

                @Override
                public void onFailure(Call<PostRequestResponse> call, Throwable t) {
                    Utility.hideDialog();
                }
            });

        }else  if(from==3) // sub categories
        {

            // Fetches every sub-category; no category is sent, so the list is the same whatever
            // extra was passed.
            Call<SubCategoryRequestResponse> callSubCategoryList = retrofitService.getSubCategoryList("SubCategory");
            callSubCategoryList.enqueue(new Callback<SubCategoryRequestResponse>() {
                @Override
                public void onResponse(Call<SubCategoryRequestResponse> call, Response<SubCategoryRequestResponse> response) {
                    SubCategoryRequestResponse subCategoryRequestResponse = response.body();
                    if (subCategoryRequestResponse == null) {
                        onFailure(call, new HttpException(response));
                        return;
                    }
                    // The old list object is emptied before the field is pointed at the response's
                    // list, which the search filter then reads; a null list from the server is
                    // stored as is.
                    subCategoryList.clear();
                    subCategoryList = subCategoryRequestResponse.getSubCategoryList(); //get data from api


                    if(subCategoryList!=null && !subCategoryList.isEmpty()) {

                        // Reversed in place, so the search filter later walks the list in the same
                        // order as shown.
                        Collections.reverse(subCategoryList);
                        // A fresh vertical LinearLayoutManager is set each time the adapter is
                        // rebuilt, here and in the search watcher.
                        recyclerView.setLayoutManager(new LinearLayoutManager(FrameListActivity.this));
                        subCategoryListAdpater = new SubCategoryListAdpater(subCategoryList, FrameListActivity.this);
                        recyclerView.setAdapter(subCategoryListAdpater);
                        tvNoData.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    }
                    else{
                        tvNoData.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                    Utility.hideDialog();
                }

                @Override
                public void onFailure(Call<SubCategoryRequestResponse> call, Throwable t) {
                    Utility.hideDialog();
                }
            });
        }

        //Search Data in ArrayList text Change Listener
        edtSearchCategory.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Every edit shows the progress bar and switches from the search-post panel back
                // to the main layout, before the new text is known.
                progressBar.setVisibility(View.VISIBLE);
                llMainTabSearch.setVisibility(View.GONE);
                llMainView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                // A non-empty query is filtered one second later; each edit posts its own runnable
                // and none is removed, so typing three letters queues three filter runs, each one
                // second after its edit.
                if(s.length()!=0){
                    // Handler() binds to the current thread's Looper, the UI thread here, so the
                    // runnable may update the views.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            ArrayList<SubCategory> matchingSubCategories = new ArrayList<>();
                            for(int i=0; i<subCategoryList.size();i++)
                            {
                                // Case-insensitive substring match: with the query "lo", a
                                // sub-category named "Love Frames" matches and "Birthday" does
                                // not.
                                if(subCategoryList.get(i).getSub_category_name().toLowerCase().contains(s.toString().toLowerCase()))
                                {
                                    matchingSubCategories.add(subCategoryList.get(i));
                                }
                            }
                            recyclerView.setLayoutManager(new LinearLayoutManager(FrameListActivity.this));
                            subCategoryListAdpater = new SubCategoryListAdpater(matchingSubCategories, FrameListActivity.this);
                            recyclerView.setAdapter(subCategoryListAdpater);
                            recyclerView.setVisibility(View.VISIBLE);
                            // An empty match list hides the RecyclerView and shows the no-data
                            // text in its place.
                            if(matchingSubCategories.isEmpty()){
                                tvNoData.setVisibility(View.VISIBLE);
                                recyclerView.setVisibility(View.GONE);
                            }else{
                                tvNoData.setVisibility(View.GONE);
                                recyclerView.setVisibility(View.VISIBLE);
                            }

                            progressBar.setVisibility(View.GONE);
                        }
                    },1000);
                }
                else{
                    // Clearing the field rebinds the full list at once, without the delay; a
                    // filter still pending from an earlier edit replaces it when its second is up.
                    recyclerView.setLayoutManager(new LinearLayoutManager(FrameListActivity.this));
                    subCategoryListAdpater = new SubCategoryListAdpater(subCategoryList, FrameListActivity.this);
                    recyclerView.setAdapter(subCategoryListAdpater);
                    recyclerView.setVisibility(View.VISIBLE);
                    progressBar.setVisibility(View.GONE);
                    tvNoData.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    //Sub_Category item Click Event.........
    public void onSubCategoryItemClick(int catId, int subCatId) {

        // Requests posts for the given category and sub-category pair; a non-empty reply fills
        // recyclerViewSearchPost and its panel replaces the main layout, while an empty or missing
        // list only shows a toast.
        Utility.showDialog(this);

        RetrofitService retrofitService = RetrofitClient.getService();
        Call<SearchDataRequestResponse> callSearch = retrofitService.getSearchAll("Search", catId, subCatId);
        callSearch.enqueue(new Callback<SearchDataRequestResponse>() {
            @Override
            public void onResponse(Call<SearchDataRequestResponse> call, Response<SearchDataRequestResponse> response) {
                SearchDataRequestResponse searchDataWrapper = response.body();
                if (searchDataWrapper == null) {
                    // As in the other requests, a null body goes to onFailure, which only hides
                    // the dialog.
                    onFailure(call, new HttpException(response));
                    return;
                }

                // The previous results object is cleared, then the field is replaced by the
                // response's list.
                postsSearchList.clear();
                postsSearchList = searchDataWrapper.getPostList();

                if (postsSearchList != null && !postsSearchList.isEmpty()) {
                    // Reversed in place, like the other lists, before binding.
                    Collections.reverse(postsSearchList);
                    PostListAdapter postListAdapter = new PostListAdapter(postsSearchList, FrameListActivity.this);
                    recyclerViewSearchPost.setAdapter(postListAdapter);
                }

                // The same null-or-empty test decides the state: isFromSearch is set only when
                // results were bound and the panel is shown.
                if (postsSearchList == null || postsSearchList.isEmpty()) {
                    isFromSearch = false;
                    Toast.makeText(FrameListActivity.this, "No data found please try again", Toast.LENGTH_LONG).show();
                } else {
                    isFromSearch = true;
                    llMainTabSearch.setVisibility(View.VISIBLE);
                    llMainView.setVisibility(View.GONE);
                }
                Utility.hideDialog();
            }
            @Override
            public void onFailure(Call<SearchDataRequestResponse> call, Throwable t) {
                Utility.hideDialog();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The first back press after a search closes the results panel and returns to the main
        // layout; the next one leaves the activity.
        if(isFromSearch) {
            isFromSearch = false;
            llMainTabSearch.setVisibility(View.GONE);
            llMainView.setVisibility(View.VISIBLE);
        }else{
            super.onBackPressed();
        }

    }
}
