/*
 * Gives each screen that extends it one interstitial ad, a delayed way to show it, and a shared
 * options menu that opens the other screens. The ad starts loading in onCreate, reloads whenever
 * it is closed, and reports through an optional InterstitialListener either on close or when a
 * show finds nothing loaded. One CountDownTimer holds the pending delayed show and is cancelled on
 * pause.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Replaced by each loadInterstitialAd call; showInterstitial reads it, so a load must have run
     * first, as onCreate ensures.
     */
    public InterstitialAd mInterstitialAd;
    public  InterstitialListener interstitialListener;
    CountDownTimer timer;
    public InterstitialListener getInterstitialListener() {
        return interstitialListener;
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        this.interstitialListener = interstitialListener;
    }

  /**
   * Called once an ad is dismissed, or right away when a show finds no ad loaded, so a caller can
   * carry on the same way in both cases.
   */
  public interface InterstitialListener {
        void interstitialClosed();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loadInterstitialAd();
    }

    public void loadInterstitialAd() {
        String interstitial = getResources().getString(R.string.interstitial_ad_unit_id);
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(interstitial);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                // Starting the next load at once lets a later showInterstitial find an ad ready;
                // the listener is told only after this request has begun.
                mInterstitialAd.loadAd(new AdRequest.Builder().build());
                if (interstitialListener != null) {
                    interstitialListener.interstitialClosed();
                }
            }
        });
    }

    /**
     * Counts every request in preferences, then shows the ad if it has loaded, otherwise calls the
     * listener immediately instead of waiting.
     */
    public void showInterstitial(){
        increment();
        fetchOldNumber();
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }else {
            if (interstitialListener!= null) {
                interstitialListener.interstitialClosed();
            }
        }
    }
    /**
     * Reads the stored count and writes it back one higher; with no key yet, the default 0 becomes
     * 1.
     */
    private void increment() {
        int oldNumber = fetchOldNumber();

        SharedPreferences prefs = getSharedPreferences("stupidincrement", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("increment", oldNumber + 1);
        editor.apply();

    }

    private int fetchOldNumber() {
        SharedPreferences prefs = getSharedPreferences("stupidincrement", Context.MODE_PRIVATE);
        return prefs.getInt("increment", 0);
    }

    /**
     * Shows the interstitial about four seconds from now, in place of one still pending.
     */
    public void showInterstitialAfterDelay() {
        if (timer != null) {
            timer.cancel();
        }
        // 4000 ms in total with 1000 ms ticks; the ticks do nothing and only onFinish acts.
        timer = new CountDownTimer(4000,1000) {
            @Override
            public void onTick(long millisUntilFinished) {

            }

            @Override
            public void onFinish() {
                showInterstitial();
                timer.cancel();
            }
        }.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dropping the pending delay keeps the ad from appearing after the user has left this
        // screen; it is not restarted here.
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Schedules a delayed show on alternate calls, tracked by a stored flag that survives
     * restarts: the flag defaults to true, so the first call stores false and schedules, the
     * second stores true and shows nothing, the third schedules again.
     */
    void showInterstitialAfterDelayEveryOtherCall() {
        SharedPreferences prefs = getSharedPreferences("com.altered.app", MODE_PRIVATE);
        String alterKey = "alteredapp";
        Boolean firstRun = prefs.getBoolean(alterKey, true);

        if (firstRun) {
            prefs.edit().putBoolean(alterKey, false).apply();
            showInterstitialAfterDelay();
        } else {
            prefs.edit().putBoolean(alterKey, true).apply();
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Known menu items count as handled; anything else takes the superclass result.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.now_next:
                Intent intent = new Intent(BaseActivity.this, NowActivity.class);
                startActivity(intent);
                break;

            case R.id.Movies:
                Intent movieIntent = new Intent(BaseActivity.this, MoviesActivity.class);
                startActivity(movieIntent);
                break;
            case R.id.channel_list:
                Intent channelListIntent = new Intent(BaseActivity.this,ChannelListActivity.class);
                startActivity(channelListIntent);
                break;
            case R.id.favroite:
                Intent favIntent = new Intent(BaseActivity.this,FavoriteActivity.class);
                startActivity(favIntent);
                break;
            case R.id.category:
                Intent categoryIntent = new Intent(BaseActivity.this,CategoryActivity.class);
                startActivity(categoryIntent);
                break;

            default:
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }


}
