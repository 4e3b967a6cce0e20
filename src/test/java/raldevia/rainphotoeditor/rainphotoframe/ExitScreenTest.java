/*
 * Robolectric tests of the exit screen. A local HTTP server answers at the host and port of the
 * app's app-list setting, serving files from stubs/applist with a status code each test can
 * change. The tests seed or inspect PrefStore directly. They check when the cached list is reused
 * or fetched again, that a failed fetch leaves the cache untouched, that names and icons reach the
 * grid, and that a tapped cell opens its link. The helpers poll and idle the main looper because
 * the fetch and the icon loads finish off the main thread.
 */
package raldevia.rainphotoeditor.rainphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Exit_Activity;
import unnamed.ExitGridAdapter;
import unnamed.PrefStore;

@RunWith(RobolectricTestRunner.class)
public class ExitScreenTest {
    /**
     * A one-app list, so a grid showing "Cached" proves the cache was used rather than the served
     * file.
     */
    static final String CACHED = "{\"data\":[{\"name\":\"Cached\",\"link\":\"market://details?id=cached\",\"icon\":\"x\"}]}";
    final PrefStore prefs = PrefStore.get(RuntimeEnvironment.getApplication());
    /**
     * Counts only requests for paths ending in .json, so icon downloads never change the count.
     */
    final AtomicInteger listFetches = new AtomicInteger();
    /**
     * Applies to every response, icons included.
     */
    int status = 200;
    HttpServer server;

    /** Serves the app-list stand-in of stubs/applist at the address of the app's setting. */
    @Before
    public void serve() throws Exception {
        URL url = new URL(RuntimeEnvironment.getApplication().getString(R.string.app_list_url));
        // Binding to the configured host and port is what makes the app's own requests reach this
        // server.
        server = HttpServer.create(new InetSocketAddress(url.getHost(), url.getPort()), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith(".json")) {
                listFetches.incrementAndGet();
            }
            // The request path is resolved under stubs/applist, so the served file mirrors the URL
            // path.
            byte[] body = Files.readAllBytes(Paths.get("stubs/applist", path));
            exchange.sendResponseHeaders(status, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
    }

    @After
    public void stop() {
        // A zero delay frees the port at once for the next test's server.
        server.stop(0);
    }

    /**
     * Checks up to 250 times, 20 ms apart, for about 5 seconds in all, idling the main looper on
     * each pass so posted work such as grid refreshes runs. It then asserts once, so a timeout
     * fails here.
     */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Stores the JSON with a fetch time hoursOld hours in the past. For example, 12 means 12 ×
     * 3,600,000 = 43,200,000 ms earlier, in the same pattern ExitFetchTask writes.
     */
    void cache(String json, int hoursOld) {
        prefs.putString("exit_json", json);
        prefs.putString("time_of_get_app_EXIT", new SimpleDateFormat("dd-MM-yyyy HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - hoursOld * 3600_000L)));
    }

    /**
     * Builds cell 0 with no recycled view and reads child 1, the name TextView of
     * ExitGridAdapter's layout.
     */
    static String firstName(Exit_Activity exit) throws InterruptedException {
        await(() -> exit.appGrid.getAdapter() != null);
        ViewGroup cell = (ViewGroup) exit.appGrid.getAdapter().getView(0, null, exit.appGrid);
        return ((TextView) cell.getChildAt(1)).getText().toString();
    }

    static Exit_Activity open() {
        return Robolectric.buildActivity(Exit_Activity.class).setup().get();
    }

    @Test
    public void emptyCacheIsFetchedWithNamesAndIcons() throws Exception {
        Exit_Activity exit = open();
        assertEquals("Sun Frames", firstName(exit));
        // The served list holds three apps.
        assertEquals(3, exit.appGrid.getAdapter().getCount());
        ExitGridAdapter adapter = (ExitGridAdapter) exit.appGrid.getAdapter();
        // Waits for the last icon, which proves the icon URLs were fetched from the server as
        // well.
        await(() -> adapter.icons[2] != null);
        // The cache must equal the served file byte for byte, read as UTF-8.
        assertEquals(new String(Files.readAllBytes(Paths.get("stubs/applist/apps.json")), "UTF-8"), prefs.getString("exit_json"));
        assertEquals(1, listFetches.get());
    }

    @Test
    public void cacheIsFetchedAnewOnlyWhenStaleAndOnline() throws Exception {
        // An 11-hour-old cache is reused with no fetch.
        cache(CACHED, 11);
        assertEquals("Cached", firstName(open()));
        assertEquals(0, listFetches.get());

        // A 12-hour-old cache is treated as stale and replaced by the served list.
        cache(CACHED, 12);
        assertEquals("Sun Frames", firstName(open()));
        assertEquals(1, listFetches.get());

        cache(CACHED, 12);
        // Stale but offline: the stale cache is shown and no request is made.
        HomeScreenTest.goOffline();
        assertEquals("Cached", firstName(open()));
        assertEquals(1, listFetches.get());
    }

    @Test
    public void failedFetchLeavesTheCacheAndIsNotRepeated() throws Exception {
        // Every response, the list included, now fails with status 500.
        status = 500;
        cache(CACHED, 13);
        String time = prefs.getString("time_of_get_app_EXIT");
        open();
        await(() -> listFetches.get() == 1);
        // Gives any late write time to happen before checking that nothing changed.
        Thread.sleep(300);
        assertEquals(CACHED, prefs.getString("exit_json"));
        // The fetch time also stays unchanged, because ExitFetchTask returns before writing it.
        assertEquals(time, prefs.getString("time_of_get_app_EXIT"));

        // Writing null removes the key, leaving no cache at all.
        prefs.putString("exit_json", null);
        open();
        await(() -> listFetches.get() == 2);
        Thread.sleep(300);
        // Runs any pending main-thread work, so a second attempt triggered by the failure would
        // show up in the count below.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, listFetches.get());
        assertNull(prefs.getString("exit_json"));
    }

    @Test
    public void gridPickOpensTheAppLink() throws Exception {
        // One hour old, so no fetch happens and the cached link is used.
        cache(CACHED, 1);
        Exit_Activity exit = open();
        firstName(exit);
        exit.appGrid.performItemClick(null, 0, 0);
        Intent link = shadowOf(exit).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals("market://details?id=cached", link.getDataString());

        // From here Robolectric refuses intents that no installed activity handles, so the link
        // can't start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        exit.appGrid.performItemClick(null, 0, 0);
        // The refused start must end in this toast rather than a crash.
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }
}
