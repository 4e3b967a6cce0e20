/*
 * Runs off the main thread. It GETs the app-list URL from the string resources and stores the
 * whole response body under "exit_json". After a successful store it records the fetch time under
 * "time_of_get_app_EXIT" and asks the activity to reload from the cache. A non-200 status or any
 * exception returns before either key is written and before the reload.
 */
package unnamed;

import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Scanner;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Exit_Activity;
import raldevia.rainphotoeditor.rainphotoframe.R;

/**
 * Fetches the app list for the exit screen, caches it with the time of the fetch, and loads it.
 * A failed fetch leaves the cache as it was.
 */
public class ExitFetchTask implements Runnable {
    public Exit_Activity activity;

    public ExitFetchTask(Exit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(activity.getString(R.string.app_list_url)).openConnection();
            try {
                // Returning here still runs the finally block, so the connection is always
                // disconnected.
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                // The "\\A" delimiter makes Scanner treat the whole stream as one token, so next()
                // returns the full body. An empty body makes next() throw, which is handled like
                // any other failure.
                activity.prefStore.putString("exit_json", new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A").next());
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Skips the timestamp and the reload, so a failed fetch leaves both keys as they were.
            return;
        }
        // Written only after the body is stored. Anything reading it back must parse the same
        // dd-MM-yyyy HH:mm:ss pattern.
        activity.prefStore.putString("time_of_get_app_EXIT",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        // Reloads from the value just written rather than using the response directly.
        activity.loadCachedApps();
    }
}
