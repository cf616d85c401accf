/*
 * Movie browser with two swipeable tabs, ENGLISH and HINDI, each page holding its own fragment. A
 * FragmentPagerAdapter supplies the pages, and its string array supplies both the page count and
 * the tab titles, which setupWithViewPager copies onto the tabs. A tab listener also moves the
 * pager on selection and reselection. A banner ad and the inherited delayed interstitial are
 * requested after the views are set up.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.fragment.MovieEnglishFragment;
import all.voottv.channels.fragment.MovieHindiFragment;

import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MoviesActivity extends BaseActivity {

    private TabLayout mMovieTabLayout;
    private ViewPager mMovieViewPager;
    @BindView(R.id.bannerAdView)
    AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_movies);
        // The title is set from a literal. mAdView is bound on the next line, before loadBannerAd
        // uses it.
        getSupportActionBar().setTitle("Movies");
        ButterKnife.bind(this);
        mMovieViewPager = findViewById(R.id.movie_viewPager);
        mMovieViewPager.setAdapter(new MovieCustomAdapter(getSupportFragmentManager(), getApplicationContext()));

        mMovieTabLayout = findViewById(R.id.movie_tabLayout);
        // setupWithViewPager already links tabs and pages; the listener below also moves the pager
        // when a tab is selected or reselected.
        mMovieTabLayout.setupWithViewPager(mMovieViewPager);
        mMovieTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                mMovieViewPager.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting the current tab sets the pager to the page it is already on.
                mMovieViewPager.setCurrentItem(tab.getPosition());
            }
        });
        loadBannerAd();
        showInterstitialAfterDelay();
    }

    void loadBannerAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Position 0 maps to the English fragment and 1 to the Hindi fragment, matching the order of
     * the titles array.
     */
    private class MovieCustomAdapter extends FragmentPagerAdapter {

        /**
         * Its length (2) is the page count, so the pager only ever asks getItem for positions 0
         * and 1; any other position would get null.
         */
        private String[] fragments = new String[]{"ENGLISH", "HINDI"};

        public MovieCustomAdapter(FragmentManager fm, Context applicationContext) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment = null;
            switch (position) {
                case 0:
                    fragment = new MovieEnglishFragment();
                    break;
                case 1:
                    fragment = new MovieHindiFragment();
                    break;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return fragments.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragments[position];
        }
    }
}
