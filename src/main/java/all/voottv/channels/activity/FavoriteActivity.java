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

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

/**
 * Lists the favourite channels from FirebaseDataService like the channel list; a tap opens the
 * channel detail for that genre. Only fetchChannelCategory is handled.
 */
public class FavoriteActivity extends BaseActivity implements FirebaseDataService.FirebaseDataServiceListner {

    ProgressBar mProgressBar;
    ChannelListAdapter mAdapter;
    FirebaseDataService service = new FirebaseDataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_list);
        getSupportActionBar().setTitle("Favorite");
        mProgressBar = findViewById(R.id.activity_channel_list_progress);
        mProgressBar.setVisibility(View.VISIBLE);
        mAdapter = new ChannelListAdapter(new ArrayList<ChannelListModel>(0));

        RecyclerView recyclerView = findViewById(R.id.channel_list_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);

        service.setListner(this);
        service.getFavoriteList();
        AdView adView = findViewById(R.id.bannerAdView);
        adView.loadAd(new AdRequest.Builder().build());
        showInterstitialAfterDelay();
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels) {
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(channelListModels);
    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {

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
