/*
 * Sets up playback in one pass in onCreate: the controller is attached before the URI is set and
 * start is called. VideoView prepares the media asynchronously, so start only takes effect once
 * the source is ready. The banner loads independently of playback.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.net.Uri;
import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Plays the URL of the "video" extra in a VideoView with playback controls.
 */
public class PlayerActivity extends BaseActivity {

    VideoView mVideoView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_player);
        getSupportActionBar().setTitle("Player");
        mVideoView = findViewById(R.id.player_video_view);
        MediaController mediaController = new MediaController(this);
        mediaController.setAnchorView(mVideoView);
        mVideoView.setMediaController(mediaController);
        // The extra is required, since Uri.parse fails on null.
        mVideoView.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
        mVideoView.start();
        AdView adView = findViewById(R.id.bannerAdView);
        adView.loadAd(new AdRequest.Builder().build());
    }
}
