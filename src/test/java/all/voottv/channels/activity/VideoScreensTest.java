/*
 * Walks the video screens in order: a category list whose tap opens that category's videos, then a
 * video list whose tap opens the player after the interstitial delay. Last comes a player that
 * plays the URL it was given. Data comes from the test database that ScreenTestBase points the app
 * at.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.VideoView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Video categories, their videos and the player.
 */
public class VideoScreensTest extends ScreenTestBase {

    @Test
    public void videoCategoriesOpenTheirVideos() throws Exception {
        VideosActivity screen = start(VideosActivity.class);
        // Row 1 is "Songs", whose id "v2" and name go to the next screen.
        View songs = row(screen.findViewById(R.id.video_recycler_view), 1);
        assertEquals("Songs", text(songs, R.id.video_title));
        assertEquals(View.GONE, screen.findViewById(R.id.activity_video_progress).getVisibility());
        songs.performClick();
        Intent videos = nextStarted(screen);
        assertEquals(VideoDetailActivity.class.getName(), videos.getComponent().getClassName());
        assertEquals("v2", videos.getStringExtra("video_id"));
        assertEquals("Songs", videos.getStringExtra("video_name"));
    }

    @Test
    public void videosOfACategoryOpenThePlayer() throws Exception {
        VideoDetailActivity screen = start(VideoDetailActivity.class,
                new Intent().putExtra("video_id", "v2").putExtra("video_name", "Songs"));
        assertEquals("Songs", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.video_detail_recycler_view);
        View second = row(list, 1);
        assertEquals("Song One", text(row(list, 0), R.id.video_detail_title));
        assertEquals("Song Two", text(second, R.id.video_detail_title));
        // As on the listing screens, the player starts only after afterDelay runs the delayed
        // callback.
        second.performClick();
        afterDelay();
        Intent player = nextStarted(screen);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets the chosen video's URL in the "video" extra.
        assertEquals("http://localhost/song2.mp4", player.getStringExtra("video"));
    }

    @Test
    public void playerPlaysTheUrl() {
        PlayerActivity screen = start(PlayerActivity.class, new Intent().putExtra("video", "http://localhost/song1.mp4"));
        VideoView video = screen.findViewById(R.id.player_video_view);
        // Robolectric's shadow records the URI set on the VideoView.
        assertEquals("http://localhost/song1.mp4", shadowOf(video).getVideoURIString());
        // Playback has already started once setup() returns, with no tap needed.
        assertTrue(video.isPlaying());
    }
}
