/*
 * Lists all videos in a vertical list under the fixed title "Videos". onCreate binds the views and
 * installs an empty VideoAdapter under a visible progress bar. It then registers itself with the
 * Firebase data service and requests the video list. The service answers through fetchVideo, which
 * hides the progress bar and replaces the adapter's rows; the other listener callbacks do nothing
 * here. Banner and delayed interstitial ads are requested on every creation.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.VideoAdapter;
import all.voottv.channels.model.CategoryModel;
import all.voottv.channels.model.ChannelListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.VideoDetailModel;
import all.voottv.channels.model.VideoModel;
import all.voottv.channels.service.FirebaseDataService;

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

public class VideosActivity extends BaseActivity implements
        FirebaseDataService.FirebaseDataServiceListner {

    @BindView(R.id.video_recycler_view)
    RecyclerView mVideoRecyclerView;
    @BindView(R.id.activity_video_progress)
    ProgressBar mProgressBar;
    @BindView(R.id.bannerAdView)
    AdView mAdView;

    private VideoAdapter mAdapter;
    private FirebaseDataService service = new FirebaseDataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_videos);
        getSupportActionBar().setTitle("Videos");
        // Must follow setContentView so the annotated views exist in the layout when they are
        // looked up.
        ButterKnife.bind(this);

        mProgressBar.setVisibility(View.VISIBLE);
        // An empty starting list lets the RecyclerView render before the service answers.
        mAdapter = new VideoAdapter(new ArrayList<VideoModel>(0), this);
        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(this);
        mVideoRecyclerView.setLayoutManager(linearLayoutManager);
        mVideoRecyclerView.setAdapter(mAdapter);

        // The listener is set first so the answer to getVideoList has a target.
        service.setListner(this);
        service.getVideoList();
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

    /**
     * Called by the service with the loaded list, which the adapter takes over as its rows.
     */
    @Override
    public void fetchVideo(ArrayList<VideoModel> videoModels) {
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(videoModels);
    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> videoDetailModels) {

    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> movieModels) {

    }
}
