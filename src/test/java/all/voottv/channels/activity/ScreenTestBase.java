package all.voottv.channels.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpServer;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.function.BooleanSupplier;

import showtime.ShowtimeServer;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts screens as the app does, with the stand-ins in stubs/ serving the test data in
 * src/test/resources: the showtime server once per test run, on a free port of this machine.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ScreenTestBase {

    @BeforeClass
    public static void standIns() throws Exception {
        System.setProperty("firebase.database.file", "src/test/resources/firebase.json");
        if (System.getProperty("showtime.base.url") == null) {
            HttpServer server = ShowtimeServer.start(0, "src/test/resources/guide.json");
            System.setProperty("showtime.base.url", "http://localhost:" + server.getAddress().getPort() + "/");
        }
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent.setClass(RuntimeEnvironment.getApplication(), type)).setup().get();
    }

    static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent());
    }

    /** Runs the main looper, letting real time pass, until done or 10 s are over. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        do {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        } while (System.currentTimeMillis() < deadline);
    }

    /** Waits for the list's rows, lays them all out and returns the row at position. */
    static View row(RecyclerView list, int position) throws InterruptedException {
        waitFor(() -> list.getAdapter().getItemCount() > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 5000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Binds one new row of the list to first and then to then, as scrolling reuses a row. */
    static View reused(RecyclerView list, int first, int then) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, first);
        adapter.bindViewHolder(holder, then);
        return holder.itemView;
    }

    /** A list of the one row that the JSON holds, read as the services' answers are. */
    static <T> ArrayList<T> one(Class<T> type, String json) {
        return new ArrayList<>(Collections.singletonList(new Gson().fromJson(json, type)));
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Moves the clock past the delayed interstitial, after which its listener has run. */
    static void afterDelay() {
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
    }

    static String today(String time) {
        return new SimpleDateFormat("yyyyMMdd").format(new Date()) + time;
    }

    static String now() {
        return new SimpleDateFormat("yyyyMMddHHmm").format(new Date());
    }

    /** The listing window of a tap made at or after before: from that minute to 23:59 today. */
    static void assertWindowFromNow(Intent listing, String before) {
        String start = listing.getStringExtra("startDate");
        assertTrue(start.compareTo(before) >= 0 && start.compareTo(now()) <= 0);
        assertEquals(today("2359"), listing.getStringExtra("endDate"));
    }
}
