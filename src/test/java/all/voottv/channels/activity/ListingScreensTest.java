/*
 * Opens the listing screens against the programme guide that ScreenTestBase serves, and checks the
 * text of their rows and which images are shown. It also checks the intents a tap starts and the
 * date windows those intents carry. Taps on programmes start nothing at once: the detail screen
 * starts only after afterDelay moves the clock past the interstitial delay. Each adapter is also
 * given a single row parsed by Gson, to check that a start time it cannot read shows as an empty
 * date.
 */
package all.voottv.channels.activity;

import all.voottv.channels.R;
import all.voottv.channels.adapter.CategoryDetailAdapter;
import all.voottv.channels.adapter.MovieAdapter;
import all.voottv.channels.adapter.NowAdapter;
import all.voottv.channels.fragment.MovieEnglishFragment;
import all.voottv.channels.fragment.MovieHindiFragment;
import all.voottv.channels.model.CategoryListModel;
import all.voottv.channels.model.MovieModel;
import all.voottv.channels.model.NowNextModel;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Now/next, movies, categories and the programme detail they lead to.
 */
public class ListingScreensTest extends ScreenTestBase {

    @Test
    public void nowNextRowsHideFilmImagesAndOpenTheProgrammeEveryTap() throws Exception {
        NowActivity screen = start(NowActivity.class);
        RecyclerView list = screen.findViewById(R.id.now_recycler_view);
        // Row 1 is fetched first because row() waits until the list holds more rows than the
        // position, so this waits for both rows.
        View serial = row(list, 1);
        View film = row(list, 0);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(View.GONE, screen.findViewById(R.id.activity_now_progress).getVisibility());
        assertEquals("Day Film", text(film, R.id.now_list_title));
        assertEquals("12:00 AM", text(film, R.id.now_list_date));
        // Film rows hide their image; the serial row keeps it.
        assertEquals(View.GONE, film.findViewById(R.id.now_list_img).getVisibility());
        assertEquals("Serial", text(serial, R.id.now_list_genre));
        assertEquals("11:59 PM", text(serial, R.id.now_list_date));
        assertEquals(View.VISIBLE, serial.findViewById(R.id.now_list_img).getVisibility());
        // Two taps, so a programme keeps opening on every tap, not just the first.
        for (int tap = 0; tap < 2; tap++) {
            serial.performClick();
            // The tap itself starts nothing; the detail opens only from the delayed callback.
            assertNull(nextStarted(screen));
            afterDelay();
            Intent detail = nextStarted(screen);
            assertEquals(NowNextDetailActivity.class.getName(), detail.getComponent().getClassName());
            assertEquals("11", detail.getStringExtra("channelId"));
            assertEquals("112", detail.getStringExtra("programId"));
            // The 23:59 start from the guide is passed on as an ISO-style time, "T23:59:00".
            assertTrue(detail.getStringExtra("startDate").endsWith("T23:59:00"));
        }
        // One row bound first to the film and then to the serial must show the image again after
        // the film hid it.
        assertEquals(View.VISIBLE, reused(list, 0, 1).findViewById(R.id.now_list_img).getVisibility());
        // "soon" is not a time the adapter can read, so the date field stays empty.
        list.setAdapter(new NowAdapter(one(NowNextModel.class, "{genre: 'News', starttime: 'soon'}"), screen));
        assertEquals("", text(row(list, 0), R.id.now_list_date));
    }

    @Test
    public void movieTabsListEachLanguageAndOpenTheProgramme() throws Exception {
        MoviesActivity screen = start(MoviesActivity.class);
        TabLayout tabs = screen.findViewById(R.id.movie_tabLayout);
        assertEquals("ENGLISH", tabs.getTabAt(0).getText());
        assertEquals("HINDI", tabs.getTabAt(1).getText());
        View english = row(list(screen, MovieEnglishFragment.class), 0);
        assertEquals("Day Film", text(english, R.id.movie_list_title));
        // Dates here carry month and day before the 12-hour time, e.g. "MM-dd 12:00 AM" for a
        // start at 00:00 today.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()) + " 12:00 AM", text(english, R.id.movie_list_date));
        RecyclerView hindi = list(screen, MovieHindiFragment.class);
        View serial = row(hindi, 0);
        assertEquals("News Loop", text(row(hindi, 1), R.id.movie_list_title));
        assertEquals(2, hindi.getAdapter().getItemCount());
        serial.performClick();
        afterDelay();
        Intent detail = nextStarted(screen);
        assertEquals(NowNextDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("112", detail.getStringExtra("programId"));
        // Here the start date carries the full year-month-day of today, then the time.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + "T23:59:00", detail.getStringExtra("startDate"));
        ViewPager pager = screen.findViewById(R.id.movie_viewPager);
        for (int page : new int[]{1, 0}) {
            pager.setCurrentItem(page);
            // Idling the main looper lets the pager's page change reach the tabs before the
            // selected tab is read.
            shadowOf(getMainLooper()).idle();
            assertEquals(page == 1 ? "HINDI" : "ENGLISH", tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
            assertEquals(page, pager.getCurrentItem());
        }
        // An empty start time also gives an empty date.
        hindi.setAdapter(new MovieAdapter(one(MovieModel.class, "{starttime: ''}"), screen));
        assertEquals("", text(row(hindi, 0), R.id.movie_list_date));
    }

    /**
     * Finds the tab's fragment among those the activity's fragment manager holds and returns that
     * fragment's list. It throws AssertionError when no fragment of that class is attached.
     */
    private static RecyclerView list(MoviesActivity screen, Class<? extends Fragment> tab) {
        for (Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(fragment)) {
                return fragment.getView().findViewById(R.id.movie_recycler_view);
            }
        }
        throw new AssertionError(tab + " is not shown");
    }

    @Test
    public void categoriesOpenTheirListingsFromNowTo2359() throws Exception {
        CategoryActivity screen = start(CategoryActivity.class);
        // Row 1 is the "Daily" category, whose id "8" is passed on.
        View daily = row(screen.findViewById(R.id.category_detail_recycler_view), 1);
        assertEquals("Daily", text(daily, R.id.category_title));
        assertEquals(View.GONE, screen.findViewById(R.id.activity_category_progress).getVisibility());
        // Taken before the tap, so the window's start must lie between this minute and the minute
        // after the tap.
        String before = now();
        daily.performClick();
        Intent listings = nextStarted(screen);
        assertEquals(CategoryDetailListActivity.class.getName(), listings.getComponent().getClassName());
        assertEquals("8", listings.getStringExtra("categoryId"));
        assertEquals("Daily", listings.getStringExtra("genre_name"));
        assertWindowFromNow(listings, before);
    }

    @Test
    public void categoryListingsShowTheWindowsProgrammesAndOpenOne() throws Exception {
        // The same window a category tap produces: from now to 23:59 today.
        CategoryDetailListActivity screen = start(CategoryDetailListActivity.class, new Intent()
                .putExtra("categoryId", "7").putExtra("genre_name", "Serials")
                .putExtra("startDate", now()).putExtra("endDate", today("2359")));
        assertEquals("Serials", screen.getSupportActionBar().getTitle());
        RecyclerView list = screen.findViewById(R.id.category_detail_list_recycler_view);
        View film = row(list, 1);
        View serial = row(list, 0);
        if (list.getAdapter().getItemCount() == 3) {
            // At 00:00 the day's first programme starts inside the window too.
            film = row(list, 2);
            serial = row(list, 1);
        }
        assertEquals("Late Serial", text(serial, R.id.category_detail_title));
        assertTrue(text(serial, R.id.category_detail_date).endsWith(" 11:59 PM"));
        assertEquals(View.VISIBLE, serial.findViewById(R.id.category_detail_img).getVisibility());
        assertEquals("Night Film", text(film, R.id.category_detail_title));
        assertEquals(View.GONE, film.findViewById(R.id.category_detail_img).getVisibility());
        // The film is the last row, whether the list holds 2 or 3 rows, so the film-then-serial
        // rebinding below works in both cases.
        int filmAt = list.getAdapter().getItemCount() - 1;
        assertEquals(View.VISIBLE, reused(list, filmAt, filmAt - 1).findViewById(R.id.category_detail_img).getVisibility());
        serial.performClick();
        afterDelay();
        Intent detail = nextStarted(screen);
        assertEquals(NowNextDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("11", detail.getStringExtra("channelId"));
        assertEquals("112", detail.getStringExtra("programId"));
        // As on the now/next screen, an unreadable start time gives an empty date.
        list.setAdapter(new CategoryDetailAdapter(one(CategoryListModel.class, "{genre: 'News', starttime: 'soon'}"), screen));
        assertEquals("", text(row(list, 0), R.id.category_detail_date));
    }

    @Test
    public void programmeDetailShowsTheProgramme() throws Exception {
        // The programme is loaded asynchronously, so the screen is only read after the title text
        // has arrived.
        NowNextDetailActivity screen = start(NowNextDetailActivity.class, new Intent()
                .putExtra("channelId", "11").putExtra("programId", "111").putExtra("startDate", "202612170000"));
        waitFor(() -> !text(screen.getWindow().getDecorView(), R.id.now_next_detail_title).isEmpty());
        View detail = screen.getWindow().getDecorView();
        assertEquals("Day Film", text(detail, R.id.now_next_detail_title));
        assertEquals("Film", text(detail, R.id.now_next_detail_genre));
        // The date shown is today's, not the one passed as startDate, so it comes from the loaded
        // programme.
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()) + " 12:00 AM", text(detail, R.id.now_next_detail_date));
        assertEquals("All day long.", text(detail, R.id.now_next_detail_description));
        assertEquals(View.GONE, detail.findViewById(R.id.activity_now_next_detail_progress).getVisibility());
    }
}
