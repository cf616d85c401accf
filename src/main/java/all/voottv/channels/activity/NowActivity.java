/*
 * Shows the current and next programmes as a list fetched once from the show-time API when the
 * screen is created. The inherited interstitial load is started before the views are bound. The
 * adapter starts empty and gets the response list in one replaceData call. The progress bar covers
 * the request and is hidden on either outcome, and a banner and the delayed interstitial are
 * requested after the fetch starts.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.NowAdapter;
import all.voottv.channels.model.NowNextModel;
import all.voottv.channels.rest.RetrofitManager;
import all.voottv.channels.rest.ShowtimeInterfaceService;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NowActivity extends BaseActivity {

    @BindView(R.id.now_recycler_view)
    RecyclerView mNowRecyclerView;
    NowAdapter mAdapter;
    ShowtimeInterfaceService mService;
    @BindView(R.id.activity_now_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now);
        // This runs before ButterKnife.bind, so it must not rely on the bound fields.
        loadInterstitialAd();
        ButterKnife.bind(this);
        getSupportActionBar().setTitle("Now/Next");

        mAdapter = new NowAdapter(new ArrayList<NowNextModel>(0), this);

        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this);
        mNowRecyclerView.setLayoutManager(layoutManager);
        mNowRecyclerView.setAdapter(mAdapter);

        getNowData();
        loadBannerAd();
        showInterstitialAfterDelay();

    }

    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void getNowData() {
        mProgressBar.setVisibility(View.VISIBLE);
        // A fresh service proxy is created on each fetch from the shared Retrofit client.
        mService = RetrofitManager.getApiClient()
                .create(ShowtimeInterfaceService.class);
        Call<List<NowNextModel>> nextModelCall = mService.getNowNext();
        nextModelCall.enqueue(new Callback<List<NowNextModel>>() {
            @Override
            public void onResponse(Call<List<NowNextModel>> call, Response<List<NowNextModel>> response) {
                mProgressBar.setVisibility(View.GONE);
                // The response body replaces the adapter contents as-is, in the order the server
                // returned it, with no null or status check.
                mAdapter.replaceData(response.body());
            }

            @Override
            public void onFailure(Call<List<NowNextModel>> call, Throwable t) {
                // On failure only the spinner is hidden, so the list stays empty.
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }
}
