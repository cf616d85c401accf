/*
 * Fetches one programme from the showtime service and fills the detail layout with it. onCreate
 * reads the two ids from the launching intent, shows the spinner and starts an asynchronous
 * Retrofit call; the callback, delivered on the main thread, hides the spinner and, when a body
 * came back, loads both images and sets the texts. A failed call or an empty body only hides the
 * spinner. The banner and showInterstitialAfterDelay are started right away, without waiting for
 * the request.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.model.NowNextModel;
import all.voottv.channels.rest.RetrofitManager;
import all.voottv.channels.rest.ShowtimeInterfaceService;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows one programme, chosen by the channelId and programId extras, as the showtime service gives
 * it: image, channel logo, title, genre, start time and description.
 */
public class NowNextDetailActivity extends BaseActivity {

    ProgressBar mProgressBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_now_next_detail);
        getSupportActionBar().setTitle("Programme");
        mProgressBar = findViewById(R.id.activity_now_next_detail_progress);

        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra is null, and Retrofit leaves a null query parameter out of the
            // request.
            getProgramme(intent.getStringExtra("channelId"), intent.getStringExtra("programId"));
        }
        AdView adView = findViewById(R.id.bannerAdView);
        adView.loadAd(new AdRequest.Builder().build());
        showInterstitialAfterDelay();
    }

    private void getProgramme(String channelId, String programId) {
        mProgressBar.setVisibility(View.VISIBLE);
        // RetrofitManager hands back one shared client; create builds the interface's
        // implementation from it on each call.
        ShowtimeInterfaceService service = RetrofitManager.getApiClient().create(ShowtimeInterfaceService.class);
        service.getProgramme(channelId, programId).enqueue(new Callback<NowNextModel>() {
            @Override
            public void onResponse(Call<NowNextModel> call, Response<NowNextModel> response) {
                mProgressBar.setVisibility(View.GONE);
                // A non-2xx answer also has a null body, so it ends here like a failure: spinner
                // hidden, nothing shown.
                if (response.body() != null) {
                    show(response.body());
                }
            }

            @Override
            public void onFailure(Call<NowNextModel> call, Throwable t) {
                mProgressBar.setVisibility(View.GONE);
            }
        });
    }

    private void show(NowNextModel programme) {
        // Glide loads both pictures asynchronously, so the texts below are set first and the
        // pictures arrive later.
        Glide.with(this).asBitmap().load(programme.getImagefilepath())
                .into((ImageView) findViewById(R.id.now_next_detail_img));
        Glide.with(this).asBitmap().load(programme.getLogofileurl())
                .into((ImageView) findViewById(R.id.now_next_detail_icon));
        ((TextView) findViewById(R.id.now_next_detail_title)).setText(programme.getProgrammename());
        ((TextView) findViewById(R.id.now_next_detail_genre)).setText(programme.getGenre());
        ((TextView) findViewById(R.id.now_next_detail_description)).setText(programme.getDescription());
        // The start time comes as "yyyy-MM-dd'T'HH:mm:ss" and shows as in the listings, "MM-dd hh:mm a".
        try {
            ((TextView) findViewById(R.id.now_next_detail_date)).setText(new SimpleDateFormat("MM-dd hh:mm a")
                    .format(new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").parse(programme.getStarttime())));
        } catch (ParseException e) {
            // A start time in another shape only logs the stack trace and leaves the date view as
            // the layout has it; the other fields are already set by then.
            e.printStackTrace();
        }
    }
}
