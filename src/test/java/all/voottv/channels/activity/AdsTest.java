/*
 * Drives the screens under Robolectric and observes the ad calls through a listener that counts in
 * the closed field, and through the "increment" count kept in the stupidincrement preferences. In
 * the delayed case the test advances the main looper's clock itself, so a scheduled task runs only
 * when the test lets time pass.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;

import android.content.Context;
import android.view.View;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The banner on every screen, the interstitial counter and listener, and the delayed
 * interstitial.
 */
public class AdsTest extends ScreenTestBase {

    /**
     * Incremented by each listener callback; JUnit makes a new instance for each test, so it
     * starts at zero every time.
     */
    private int closed;

    private static int shownCount() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("stupidincrement", Context.MODE_PRIVATE)
                .getInt("increment", 0);
    }

    @Test
    public void bannerShowsAndEachInterstitialCallIsCountedAndAnsweredAtOnce() {
        HomeActivity screen = start(HomeActivity.class);
        View banner = screen.findViewById(R.id.bannerAdView);
        assertTrue(banner instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        screen.setInterstitialListener(() -> closed++);
        screen.showInterstitial();
        assertEquals(1, closed);
        screen.showInterstitial();
        assertEquals(2, closed);
        // Two calls leave 2 in the preference count, so each call adds exactly one.
        assertEquals(2, shownCount());
    }

    @Test
    public void delayedInterstitialFiresAfterFourSecondsButNotAfterPause() {
        ActivityController<NowActivity> controller = Robolectric.buildActivity(NowActivity.class).setup();
        NowActivity screen = controller.get();
        screen.setInterstitialListener(() -> closed++);
        screen.showInterstitialAfterDelay();
        // 3900 ms is just short of the delay, so nothing has fired yet; another 200 ms passes 4000
        // ms and the listener runs once.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(3900));
        assertEquals(0, closed);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(1, closed);

        screen.showInterstitialAfterDelay();
        // Pausing before the delay ends must cancel the pending interstitial, so closed stays at
        // 1.
        controller.pause();
        afterDelay();
        assertEquals(1, closed);
    }

    @Test
    public void theDelayedInterstitialIsScheduledOnEveryOtherCall() {
        NowActivity screen = start(NowActivity.class);
        for (boolean scheduled : new boolean[]{true, false, true}) {
            // timer is cleared before each call, so a non-null timer afterwards means this call
            // scheduled one; the expected pattern is on, off, on.
            screen.timer = null;
            screen.showInterstitialAfterDelayEveryOtherCall();
            assertEquals(scheduled, screen.timer != null);
        }
    }
}
