/*
 * Tests the more-apps grid of First_Start_Activity against FeedServer, with AppCache seeded
 * beforehand. A cached feed younger than six hours is shown without a request, while an older one
 * is fetched again. An empty data list or an unparsable cache leaves the grid without an adapter.
 * An empty answer is fetched once by each of the three screens.
 */
package garbedor.touch.lock.screen.password.security.Splash.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import garbedor.touch.lock.screen.password.security.R;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppCache;
import unnamed.PrivacyPolicyUrls;

/** The rules under the more-apps grids: the 6-hour cache and the feed parsing. */
@RunWith(RobolectricTestRunner.class)
public class MoreAppsFeedTest {
    /**
     * A one-app feed in the cache's JSON form; a grid of exactly one item tells it apart from the
     * server's catalogue of four.
     */
    private static final String ONE_APP = "{\"data\":[{\"application_name\":\"Cached App\","
            + "\"application_link\":\"https://example.org/cached\",\"icon\":\"c.png\"}]}";
    private FeedServer server;
    /**
     * The cache is taken from the same application the activities run in, so entries put here are
     * there when a screen starts.
     */
    private final AppCache cache = AppCache.getInstance(RuntimeEnvironment.getApplication());

    @Before
    public void startServer() throws Exception {
        server = new FeedServer();
    }

    @After
    public void stopServer() {
        server.close();
    }

    private void cached(String json, int hoursAgo) {
        cache.put("splash1_json", json);
        // The stamp is written as dd-MM-yyyy HH:mm:ss, set hoursAgo hours plus one minute back.
        // With 6 it is 6 h 1 min old, just past six hours; with 5 it is 5 h 1 min old, still
        // inside.
        cache.put("time_of_get_app_splash", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursAgo * 3600_000L - 60_000L)));
    }

    /** Starts the screen and lets any fetch thread finish. */
    private RecyclerView.Adapter<?> gridAfterStart() throws InterruptedException {
        First_Start_Activity screen = Robolectric.buildActivity(First_Start_Activity.class).setup().get();
        // Twenty rounds of a 25 ms sleep and a main-looper idle give a background fetch about half
        // a second to post its list.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A null adapter means no list ever reached the grid; several tests assert on that.
        return ((RecyclerView) screen.findViewById(R.id.grid_More_Apps)).getAdapter();
    }

    @Test
    public void feedYoungerThanSixHoursIsUsedWithoutFetching() throws Exception {
        cached(ONE_APP, 5);
        assertEquals(1, gridAfterStart().getItemCount());
        assertEquals(0, server.requests.get());
    }

    @Test
    public void feedOfSixHoursIsFetchedAgain() throws Exception {
        cached(ONE_APP, 6);
        // filledGrid polls for up to 5 s, longer than gridAfterStart, since this case waits for
        // the server's answer.
        assertEquals(4, OpeningScreensTest.filledGrid(Robolectric.buildActivity(First_Start_Activity.class).setup().get())
                .getAdapter().getItemCount());
        assertEquals(1, server.requests.get());
    }

    @Test
    public void emptyDataFetchesOnceAndKeepsTheLinks() throws Exception {
        // A feed with an empty data list but a privacy link: the grid gets nothing, yet the link
        // is still taken from the answer.
        server.body = "{\"privacy_link\":\"http://127.0.0.1/privacy-from-feed\",\"data\":[]}";
        assertNull(gridAfterStart());
        assertEquals(1, server.requests.get());
        assertEquals("http://127.0.0.1/privacy-from-feed", PrivacyPolicyUrls.privacyLink);
    }

    @Test
    public void emptyAnswerIsFetchedOnceByEachScreen() throws Exception {
        // An empty body gives no list and leaves no cache entry, so each of the three screens
        // makes its own request.
        server.body = "";
        gridAfterStart();
        Robolectric.buildActivity(Sec_Start_Activity.class).setup();
        Robolectric.buildActivity(Exit_Activity.class).setup();
        // Polls up to 80 × 25 ms for the three requests, then waits 300 ms more so that a fourth
        // one, if made, would be counted before the assertion.
        for (int i = 0; i < 80 && server.requests.get() < 3; i++) {
            Thread.sleep(25);
        }
        Thread.sleep(300);
        assertEquals(3, server.requests.get());
    }

    @Test
    public void badJsonLeavesTheGridEmpty() throws Exception {
        // The cache is young, so no fetch is made, and its text is not JSON, so nothing is parsed
        // into the grid.
        cached("not json", 1);
        assertNull(gridAfterStart());
        assertEquals(0, server.requests.get());
    }
}
