/*
 * Shows a list of categories fetched through FirebaseDataService, with a progress bar until they
 * arrive and a banner ad. The activity registers itself as the service listener, asks for
 * categories, and fills its adapter when fetchCategory is called back; the other callbacks stay
 * empty since this screen asks only for categories. Unlike the other screens it schedules no
 * delayed interstitial, though the base class still loads one.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.CategoryAdapter;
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

public class CategoryActivity extends BaseActivity implements FirebaseDataService.FirebaseDataServiceListner {

    @BindView(R.id.category_detail_recycler_view)
    RecyclerView mCategoryDetailRecyclerView;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    @BindView(R.id.activity_category_progress)
    ProgressBar mProgressBar;

    CategoryAdapter mAdapter;
    FirebaseDataService service = new FirebaseDataService();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        getSupportActionBar().setTitle("Category");
        // Binding has to follow setContentView, since it looks views up in the inflated layout.
        ButterKnife.bind(this);

        mProgressBar.setVisibility(View.VISIBLE);
        // The listener is set before the request so the result has somewhere to go.
        service.setListner(this);
        service.getCategory();

        // Starts empty; replaceData swaps in the categories once they arrive.
        mAdapter = new CategoryAdapter(new ArrayList<CategoryModel>(0),this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mCategoryDetailRecyclerView.setLayoutManager(linearLayoutManager);

        mCategoryDetailRecyclerView.setAdapter(mAdapter);
        loadBannerAd();
    }

    void loadBannerAd() {

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void fetchCategory(ArrayList<CategoryModel> categoryModels) {
        mProgressBar.setVisibility(View.GONE);
        mAdapter.replaceData(categoryModels);
    }

    @Override
    public void fetchChannelCategory(ArrayList<ChannelListModel> channelListModels) {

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
