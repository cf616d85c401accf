/*
 * Shows the channel list fetched through FirebaseDataService, with a progress bar until the data
 * arrives. onCreate binds views, attaches an empty adapter, registers itself as the service
 * listener and then requests channels, besides loading a banner ad and scheduling a delayed
 * interstitial. Only fetchChannelCategory acts on its callback, hiding the progress bar and
 * replacing the adapter's data; the other listener methods are empty.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.ChannelListAdapter;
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

public class ChannelListActivity extends BaseActivity implements FirebaseDataService.FirebaseDataServiceListner {

    @BindView(R.id.channel_list_recycler_view)
    RecyclerView mChannelListRecyclerView;

    @BindView(R.id.activity_channel_list_progress)
    ProgressBar mProgressBar;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    ChannelListAdapter mAdapter;
    FirebaseDataService service = new FirebaseDataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        getSupportActionBar().setTitle("Channel List");
        ButterKnife.bind(this);
        mProgressBar.setVisibility(View.VISIBLE);
        // An empty adapter is attached before the request so the callback has one to fill.
        mAdapter = new ChannelListAdapter(new ArrayList<ChannelListModel>(0));

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mChannelListRecyclerView.setLayoutManager(linearLayoutManager);
        mChannelListRecyclerView.setAdapter(mAdapter);

        // The listener is registered before loadChannels so the result has a receiver.
        service.setListner(this);
        loadChannels();
        loadBannerAd();
        showInterstitialAfterDelay();

    }
    void loadChannels() {
        service.getChannelList();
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

        // The progress bar is hidden whatever the list holds, including when it is empty.
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(channelListModels);
    }

    @Override
    public void fetchVideo(ArrayList<VideoModel> videoModels) {

    }

    @Override
    public void fetchVideoDetail(ArrayList<VideoDetailModel> videoDetailModels) {

    }

    @Override
    public void fetchMovies(ArrayList<MovieModel> movieModels) {

    }
}
