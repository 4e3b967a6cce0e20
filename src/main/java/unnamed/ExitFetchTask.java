package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;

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
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    return;
                }
                activity.prefStore.putString("exit_json", new String(readAll(connection.getInputStream()), "UTF-8"));
            } finally {
                connection.disconnect();
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        activity.prefStore.putString("time_of_get_app_EXIT",
                new SimpleDateFormat("dd-MM-yyyy HH:mm:ss").format(Calendar.getInstance().getTime()));
        activity.loadCachedApps();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }
}
