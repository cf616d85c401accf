/*
 * Starts each screen under Robolectric with the base class's start helper and checks what it
 * shows: row texts, titles, spinners and the extras of the intent a tap starts. A tap is judged by
 * the intent the screen started next, not by opening the target screen. The failure test swaps
 * RetrofitManager's shared client through reflection and sets it back to null afterwards, so later
 * tests get a fresh client.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.ChannelDetalRecyclerAdapter;
import all.voottv.channels.adapter.ChannelProgramScheduleAdapter;
import all.voottv.channels.model.Programme;
import all.voottv.channels.rest.RetrofitManager;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;

import java.lang.reflect.Field;
import java.net.ServerSocket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start screen, the menu and the channel screens.
 */
public class ChannelScreensTest extends ScreenTestBase {

    @Test
    public void launcherStartScreenTilesOpenTheirScreens() throws Exception {
        // The launcher intent comes from the manifest, so this pins HomeActivity as the entry
        // point.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(HomeActivity.class.getName(), launch.getComponent().getClassName());
        HomeActivity home = start(HomeActivity.class, launch);
        RecyclerView grid = home.findViewById(R.id.home_recycler_view);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        // names and screens are parallel: tile i must show names[i] and its tap must start
        // screens[i].
        String[] names = {"Now/next", "Movies", "Channel List", "Favorite", "Videos", "Category"};
        Class<?>[] screens = {NowActivity.class, MoviesActivity.class, ChannelListActivity.class,
                FavoriteActivity.class, VideosActivity.class, CategoryActivity.class};
        for (int i = 0; i < names.length; i++) {
            View tile = row(grid, i);
            assertEquals(names[i], text(tile, R.id.home_name_txt));
            tile.performClick();
            assertEquals(screens[i].getName(), nextStarted(home).getComponent().getClassName());
        }
        // Six rows in all, so no tile exists beyond the six checked.
        assertEquals(6, grid.getAdapter().getItemCount());
    }

    @Test
    public void optionsMenuOpensItsScreens() {
        VideosActivity screen = start(VideosActivity.class);
        RoboMenu menu = new RoboMenu(screen);
        // Android only shows the menu when this returns true.
        assertTrue(screen.onCreateOptionsMenu(menu));
        assertEquals("Favorite", menu.findItem(R.id.favroite).getTitle());
        int[] items = {R.id.now_next, R.id.Movies, R.id.channel_list, R.id.favroite, R.id.category};
        Class<?>[] screens = {NowActivity.class, MoviesActivity.class, ChannelListActivity.class,
                FavoriteActivity.class, CategoryActivity.class};
        for (int i = 0; i < items.length; i++) {
            // clickMenuItem returns true only when the screen handled the item.
            assertTrue(shadowOf(screen).clickMenuItem(items[i]));
            assertEquals(screens[i].getName(), nextStarted(screen).getComponent().getClassName());
        }
    }

    @Test
    public void channelListNumbersRowsFromOneAndOpensTheGenre() throws Exception {
        ChannelListActivity screen = start(ChannelListActivity.class);
        View kids = row(screen.findViewById(R.id.channel_list_recycler_view), 1);
        // The number column is the position plus one, so row 1 shows 2.
        assertEquals("2", text(kids, R.id.tvChannelNumber));
        assertEquals("Kids Channels", text(kids, R.id.channel_list_title));
        assertEquals(View.GONE, screen.findViewById(R.id.activity_channel_list_progress).getVisibility());
        kids.performClick();
        Intent detail = nextStarted(screen);
        assertEquals(ChannelDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The row passes its channel genre, Kids, as the extra, not its display title.
        assertEquals("Kids", detail.getStringExtra("genre"));
    }

    @Test
    public void favoritesListLikeTheChannelList() throws Exception {
        FavoriteActivity screen = start(FavoriteActivity.class);
        assertEquals("Favorite", screen.getSupportActionBar().getTitle());
        View kids = row(screen.findViewById(R.id.channel_list_recycler_view), 0);
        assertEquals("1", text(kids, R.id.tvChannelNumber));
        // Favourites come from their own node but keep the channel list's layout and its numbering
        // from 1.
        assertEquals("My Kids", text(kids, R.id.channel_list_title));
        kids.performClick();
        assertEquals("Kids", nextStarted(screen).getStringExtra("genre"));
    }

    @Test
    public void mainScreenListsChannelsAndStartsEachGame() throws Exception {
        MainActivity screen = start(MainActivity.class);
        View drama = row(screen.findViewById(R.id.recyclerView), 0);
        assertEquals("Drama Channels", text(drama, R.id.channel_list_title));
        drama.performClick();
        assertEquals("Drama", nextStarted(screen).getStringExtra("genre"));
        // images and operators are parallel: each image's tap must start the game with the
        // operator in the same position.
        int[] images = {R.id.imgAdd, R.id.imgSubstract, R.id.imgDivide, R.id.imgMultiply};
        String[] operators = {"+", "-", "/", "X"};
        for (int i = 0; i < images.length; i++) {
            screen.findViewById(images[i]).performClick();
            Intent game = nextStarted(screen);
            assertEquals(TableHeroActivity.class.getName(), game.getComponent().getClassName());
            assertEquals(operators[i], game.getStringExtra("OPERATOR"));
        }
    }

    @Test
    public void channelDetailShowsTwoProgrammesAndOpensTheTappedSchedule() throws Exception {
        ChannelDetailActivity screen = start(ChannelDetailActivity.class, new Intent().putExtra("genre", "Drama"));
        assertEquals("Drama", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.channel_detail_recycler_view);
        View beta = row(list, 1);
        View alpha = row(list, 0);
        assertEquals("Alpha", text(alpha, R.id.channel_detail_title));
        RecyclerView alphaProgrammes = alpha.findViewById(R.id.channel_detail_list_recycleVIew);
        // Alpha carries two programmes and Beta one, each in the row's own nested list.
        assertEquals(2, alphaProgrammes.getAdapter().getItemCount());
        assertEquals(1, ((RecyclerView) beta.findViewById(R.id.channel_detail_list_recycleVIew)).getAdapter().getItemCount());
        View first = row(alphaProgrammes, 0);
        // A midnight start shows as 12:00 AM, followed by the separator and its spaces.
        assertEquals("12:00 AM :    ", text(first, R.id.channel_detail_program_start_time));
        assertEquals("Day Film", text(first, R.id.channel_detail_program));
        // A start that does not parse as a time leaves only the separator, so a bad value does not
        // break the row.
        alphaProgrammes.setAdapter(new ChannelDetalRecyclerAdapter(one(Programme.class, "{start: 'soon'}")));
        assertEquals(" :    ", text(row(alphaProgrammes, 0), R.id.channel_detail_program_start_time));

        // Recorded before the tap, as the reference time that assertWindowFromNow checks the
        // intent's window against.
        String before = now();
        // The tap goes to the row's fake_view, not to the row itself.
        beta.findViewById(R.id.fake_view).performClick();
        Intent schedule = nextStarted(screen);
        assertEquals(ChannelProgramScheduleActivity.class.getName(), schedule.getComponent().getClassName());
        // The extras carry the channel's id and its channel display name, Beta HD, not the row
        // title Beta.
        assertEquals("12", schedule.getStringExtra("channelId"));
        assertEquals("Beta HD", schedule.getStringExtra("channelName"));
        assertWindowFromNow(schedule, before);
    }

    @Test
    public void failedRequestHidesTheSpinnerAndKeepsTheRows() throws Exception {
        ChannelDetailActivity screen = start(ChannelDetailActivity.class, new Intent().putExtra("genre", "Kids"));
        RecyclerView list = screen.findViewById(R.id.channel_detail_recycler_view);
        // Row 0 is taken before the swap, so the list already holds the first load's row, which
        // must survive the failure.
        row(list, 0);
        Field client = RetrofitManager.class.getDeclaredField("retrofit");
        client.setAccessible(true);
        int closedPort;
        // Binding port 0 gets a free port, and closing the socket frees it again, so requests to
        // it are refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // newBuilder keeps the converter and changes only the base URL; the field is static, so
        // set takes null as the instance.
        client.set(null, RetrofitManager.getApiClient().newBuilder().baseUrl("http://localhost:" + closedPort + "/").build());
        try {
            View spinner = screen.findViewById(R.id.activity_channel_detail_progress);
            screen.fetchInformation("Kids");
            // The spinner shows at once, before the asynchronous call fails.
            assertEquals(View.VISIBLE, spinner.getVisibility());
            // The failure callback arrives asynchronously, so the test waits until it has hidden
            // the spinner.
            waitFor(() -> spinner.getVisibility() == View.GONE);
            assertEquals(View.GONE, spinner.getVisibility());
            assertEquals(1, list.getAdapter().getItemCount());
        } finally {
            // With the field back at null, the next getApiClient builds a client for the normal
            // address again.
            client.set(null, null);
        }
    }

    @Test
    public void scheduleListsTheChannelsProgrammesInTheWindow() throws Exception {
        // The window covers the whole of today, from 0000 to 2359.
        ChannelProgramScheduleActivity screen = start(ChannelProgramScheduleActivity.class, new Intent()
                .putExtra("channelId", "11").putExtra("channelName", "Alpha HD")
                .putExtra("startDate", today("0000")).putExtra("endDate", today("2359")));
        assertEquals("Alpha HD", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.channel_program_schedule_recycler_view);
        View serial = row(list, 1);
        View film = row(list, 0);
        // Three programmes of channel 11 fall inside today's window.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("Day Film", text(film, R.id.channel_program_schedule_title));
        assertEquals("12:00 AM", text(film, R.id.channel_program_schedule_start_time));
        // The image is hidden for the film and shown for the serial, so its visibility is set per
        // row.
        assertEquals(View.GONE, film.findViewById(R.id.channel_program_schedule_img).getVisibility());
        assertEquals("11:59 PM", text(serial, R.id.channel_program_schedule_start_time));
        assertEquals("Serial", text(serial, R.id.channel_program_schedule_genre));
        assertEquals("Hindi", text(serial, R.id.channel_program_schedule_language_name));
        assertEquals(View.VISIBLE, serial.findViewById(R.id.channel_program_schedule_img).getVisibility());
        // The image must also be visible on the view that reused(list, 0, 1) gives, so a GONE set
        // for the film row must not carry over.
        assertEquals(View.VISIBLE, reused(list, 0, 1).findViewById(R.id.channel_program_schedule_img).getVisibility());
        list.setAdapter(new ChannelProgramScheduleAdapter(one(Programme.class, "{genre: 'News', start: 'soon'}"), screen));
        // In the schedule row an unparseable start leaves the start-time text empty.
        assertEquals("", text(row(list, 0), R.id.channel_program_schedule_start_time));
    }
}
