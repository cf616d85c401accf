/*
 * Shows the details of one video in a vertical list. onCreate binds the views and installs an
 * empty adapter under a visible progress bar. It then reads the video id from the starting intent
 * and asks the Firebase data service for that video's details, with this activity registered as
 * the listener. The service answers through fetchVideoDetail, which hides the progress bar and
 * hands the rows to the adapter; the other listener callbacks do nothing here. A banner ad and a
 * delayed interstitial are requested on every creation.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.VideoDetailAdapter;
import all.voottv.channels.model.CategoryModel;
import all.voottv.channels.model.ChannelListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.VideoDetailModel;
import all.voottv.channels.model.VideoModel;
import all.voottv.channels.service.FirebaseDataService;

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

public class VideoDetailActivity extends BaseActivity implements
        FirebaseDataService.FirebaseDataServiceListner {
    @BindView(R.id.video_detail_recycler_view)
    RecyclerView mVideoDetailRecyclerView;
    @BindView(R.id.activity_video_detail_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.bannerAdView)
    AdView mAdView;

    /**
     * Created with an empty list so the RecyclerView has an adapter before any data arrives;
     * replaceData fills it later.
     */
    VideoDetailAdapter mAdapter;
    private FirebaseDataService service = new FirebaseDataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail);
        // Binding has to come after setContentView, because it looks up the annotated views in the
        // inflated layout; the field uses below depend on it.
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.VISIBLE);
        mAdapter = new VideoDetailAdapter(new ArrayList<VideoDetailModel>(0), this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mVideoDetailRecyclerView.setLayoutManager(linearLayoutManager);
        mVideoDetailRecyclerView.setAdapter(mAdapter);
        Intent callingIntent = getIntent();
        // With no intent, no request is made, so fetchVideoDetail is never triggered and the
        // progress bar stays visible.
        if (callingIntent != null) {
            String videoId = callingIntent.getStringExtra("video_id");
            // The listener is registered before the request is sent, so the answer has somewhere
            // to go.
            service.setListner(this);
            service.getVideoDetail(videoId);
            // The action bar title comes from the "video_name" extra, separate from the id used
            // for the lookup.
            getSupportActionBar().setTitle(callingIntent.getStringExtra("video_name"));
        }
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {

    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels) {

    }

    @Override
    public void fetchVideo(ArrayList<VideoModel> videoModels) {

    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> videoDetailModels) {
        // Reached through the service listener once the details for the requested id are loaded.
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(videoDetailModels);
    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> movieModels) {

    }
}
