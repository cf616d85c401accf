/*
 * Home screen that shows six fixed category tiles in a two-column grid, followed by a banner ad
 * and the inherited delayed interstitial. The tile list is built locally and passed whole to
 * HomeAdapter, so the order of the list decides where each tile sits.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.HomeAdapter;
import all.voottv.channels.model.HomeModel;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class HomeActivity extends BaseActivity {

    @BindView(R.id.home_recycler_view)
    RecyclerView mCategoryRecyclerView;

    @BindView(R.id.bannerAdView)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);
        // Two columns means the six tiles fill three rows.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 2);
        mCategoryRecyclerView.setLayoutManager(layoutManager);
        HomeAdapter homeAdapter = new HomeAdapter(getCategoryList(), this);
        mCategoryRecyclerView.setAdapter(homeAdapter);
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }


    /**
     * Each entry pairs a drawable with a label. The list is rebuilt on every call, and its order
     * decides grid position: Now/next and Movies form the first row, Channel List and Favorite the
     * second, and Videos and Category the third.
     */
    private ArrayList<HomeModel> getCategoryList() {
        ArrayList<HomeModel> list = new ArrayList<>();
        list.add(new HomeModel(R.drawable.now, "Now/next"));
        list.add(new HomeModel(R.drawable.movie, "Movies"));
        list.add(new HomeModel(R.drawable.channel, "Channel List"));
        list.add(new HomeModel(R.drawable.favorite, "Favorite"));
        list.add(new HomeModel(R.drawable.video, "Videos"));
        list.add(new HomeModel(R.drawable.category, "Category"));
        return list;
    }
}
