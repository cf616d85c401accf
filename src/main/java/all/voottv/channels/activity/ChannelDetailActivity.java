/*
 * Shows the channels for one genre, fetched from the REST API by the genre name passed in the
 * intent extra. onCreate sets up an empty adapter first, then starts an asynchronous request whose
 * result replaces the adapter's data, while a banner ad loads and a delayed interstitial is
 * scheduled.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.ChannelDetailAdapter;
import all.voottv.channels.model.Channel;
import all.voottv.channels.model.ChannelDetailModel;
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

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class ChannelDetailActivity extends BaseActivity {

    @BindView(R.id.channel_detail_recycler_view)
    RecyclerView mChannelDetailRecyclerView;

    @BindView(R.id.activity_channel_detail_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    ShowtimeInterfaceService mService;
    private ChannelDetailAdapter mAdapter;

    /**
     * Holds channels, but onCreate replaces it with a new empty list whichever constructor ran.
     */
    ArrayList<Channel> channel;

     /**
      * Android creates activities through the no-argument constructor, so this one takes effect
      * only if other code calls it directly.
      */
     public ChannelDetailActivity(ArrayList<Channel> channel) {
        this.channel = channel;
    }

    public ChannelDetailActivity() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_detail);
        ButterKnife.bind(this);

        channel = new ArrayList<>();

        // Attaching an empty adapter up front lets the list render before data arrives;
        // replaceData fills it later.
        mAdapter = new ChannelDetailAdapter(new ArrayList<Channel>(0),this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mChannelDetailRecyclerView.setLayoutManager(layoutManager);
        mChannelDetailRecyclerView.setAdapter(mAdapter);
        Intent intent = getIntent();
        if (intent != null) {
            String genre = intent.getStringExtra("genre");
            getSupportActionBar().setTitle(genre);
            // The genre string doubles as the id sent to getChannel.
            fetchInformation(genre);
        }
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    public void fetchInformation(String id) {
        mProgressBar.setVisibility(View.VISIBLE);
        mService = RetrofitManager.getApiClient().create(ShowtimeInterfaceService.class);
        Call<ChannelDetailModel> channelDetailModelCall = mService.getChannel(id);
        channelDetailModelCall.enqueue(new retrofit2.Callback<ChannelDetailModel>() {
            @Override
            public void onResponse(Call<ChannelDetailModel> call, Response<ChannelDetailModel> response) {
                mProgressBar.setVisibility(View.GONE);
                // A fresh list is passed on in every response, so one with no body hands the
                // adapter an empty list instead of null.
                ArrayList<Channel> channelArrayList = new ArrayList<>();
                if (response.body() != null) {
                    channelArrayList.addAll(response.body().getChannelArrayList());
                }

                mAdapter.replaceData(channelArrayList);
            }

            @Override
            public void onFailure(Call<ChannelDetailModel> call, Throwable t) {
                // Failure only hides the spinner; the adapter keeps its empty starting list.
                mProgressBar.setVisibility(View.GONE);

            }
        });


    }
}
