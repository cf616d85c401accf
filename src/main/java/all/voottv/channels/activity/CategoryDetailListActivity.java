/*
 * Lists the entries of one category for a date range, fetched from the REST API through Retrofit.
 * The category id, start and end dates and a display name arrive as intent extras; onCreate reads
 * them, titles the bar with the name, and starts an asynchronous request whose response builds a
 * fresh adapter. A banner ad loads and a delayed interstitial is scheduled alongside.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.CategoryDetailAdapter;
import all.voottv.channels.model.CategoryListModel;
import all.voottv.channels.rest.RetrofitManager;
import all.voottv.channels.rest.ShowtimeInterfaceService;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class CategoryDetailListActivity extends BaseActivity {

    @BindView(R.id.category_detail_list_recycler_view)
    RecyclerView mCategoryDetailListRecyclerView;
    @BindView(R.id.bannerAdView)
    AdView mAdView;
    @BindView(R.id.activity_channel_detail_progress)
    ProgressBar mProgressBar;

    ShowtimeInterfaceService mService;
    String mCategoryId;
    String mEnd;
    String mStart;
    String mName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category_detail_list);
        // Builds a second interstitial over the one super.onCreate already created, starting a new
        // load.
        loadInterstitialAd();
        ButterKnife.bind(this);
        // A placeholder title; the genre_name extra replaces it when an intent is present.
        getSupportActionBar().setTitle("Category Detail");

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mCategoryDetailListRecyclerView.setLayoutManager(linearLayoutManager);

        Intent intent = getIntent();
        if (intent != null) {
            mCategoryId = intent.getStringExtra("categoryId");
            mEnd = intent.getStringExtra("endDate");
            mStart = intent.getStringExtra("startDate");
            mName = intent.getStringExtra("genre_name");
            getSupportActionBar().setTitle(mName);
            getCategoryDetailData(mCategoryId,mStart,mEnd);
        }
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void getCategoryDetailData(String id,String mStart,String mEnd) {

        mProgressBar.setVisibility(View.VISIBLE);
        mService = RetrofitManager.getApiClient().create(ShowtimeInterfaceService.class);
        Call<List<CategoryListModel>> listCall = mService.getCategoryList(id,mStart,mEnd);
        // enqueue runs the call off the main thread and, on Android, delivers both callbacks on
        // the main thread, so views can be touched there.
        listCall.enqueue(new retrofit2.Callback<List<CategoryListModel>>() {
            @Override
            public void onResponse(Call<List<CategoryListModel>> call, Response<List<CategoryListModel>> response) {

                mProgressBar.setVisibility(View.GONE);
                // No adapter is set until a response arrives; each response builds a new adapter
                // around its body rather than updating one.
                mCategoryDetailListRecyclerView.setAdapter(new CategoryDetailAdapter(response.body(),CategoryDetailListActivity.this));


            }

            @Override
            public void onFailure(Call<List<CategoryListModel>> call, Throwable t) {
                // On failure only the spinner is hidden, leaving the list without data.
                mProgressBar.setVisibility(View.GONE);
            }
        });

    }
}
