/*
 * Shows a grid of linked entries, each with a name, link and icon, built from a JSON list cached
 * in preferences. On create it counts the whole hours since the saved fetch time. It fills the
 * grid from the cache, or starts ExitFetchTask on a new thread when the cache is stale and a
 * network is up. Parsing fills three parallel lists that both the grid adapter and the tap handler
 * read by position. Back asks for confirmation: Yes exits the process, and No returns to
 * Applist_Activity.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.rainphotoeditor.rainphotoframe.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.DialogHelper;
import unnamed.ExitFetchTask;
import unnamed.ExitGridAdapter;
import unnamed.PrefStore;

public class Exit_Activity extends AppCompatActivity {
    /**
     * The three lists are parallel, so index i in each comes from the same JSON entry; they are
     * always cleared and filled together.
     */
    public ArrayList<String> iconUrls = new ArrayList<>();
    public ArrayList<String> appNames = new ArrayList<>();
    public ArrayList<String> appLinks = new ArrayList<>();
    public GridView appGrid;
    /**
     * Holds whole hours only, since integer division truncates: 11 h 59 min counts as 11.
     */
    public int hoursSinceFetch;
    public PrefStore prefStore;




    @Override
    public void onBackPressed() {
        DialogHelper.AlertDialogBuilder builder = new DialogHelper.AlertDialogBuilder(this);

        builder.params.message = "Do You Want To Exit ?";
        builder.params.positiveListener = new DialogInterface.OnClickListener() {
            @SuppressLint("NewApi")
            public void onClick(DialogInterface dialog, int which) {
                finish();
                System.exit(0);
                finishAffinity();

            }
        };
        builder.params.positiveText = "Yes";
        builder.params.negativeListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // No opens Applist_Activity and finishes this screen so it does not stay on the
                // back stack.
                startActivity(new Intent(Exit_Activity.this, Applist_Activity.class));
                finish();
            }
        };
        builder.params.negativeText = "No";
        builder.create().show();
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        prefStore = PrefStore.get(this);
        iconUrls.clear();
        appNames.clear();
        appLinks.clear();
        appGrid = (GridView) findViewById(R.id.gvAppList);
        refreshAppList();
    }

    // Uses the cached list when it is less than 12 hours old, otherwise fetches it again if online.
    public final void refreshAppList() {

        Calendar calendar = Calendar.getInstance();
        // Both times go through the same pattern, so the difference is measured at one-second
        // precision; formatting the current time and parsing it back drops its milliseconds.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss");
        String currentTime = simpleDateFormat.format(calendar.getTime());
        String initTime = prefStore.getString("time_of_get_app_EXIT");
        Date d1 = null;
        Date d2 = null;
        try {
            d1 = simpleDateFormat.parse(currentTime);
            // If the saved value fails to parse, the catch sets hoursSinceFetch to 0, which lands
            // in the cached branch below.
            d2 = simpleDateFormat.parse(initTime);

            long difference = d1.getTime() - d2.getTime();
            // Example: with the fetch saved at 08:00:00 and the time now 21:30:00 on the same day,
            // the difference is 48,600,000 ms, or 13.5 h, which truncates to 13, so the list is
            // treated as stale.
            hoursSinceFetch = (int) (difference / (1000 * 60 * 60));

        } catch (Exception e) {
            e.printStackTrace();
            hoursSinceFetch = 0;
        }

        // A negative value, from a saved time later than now, also counts as stale and goes to the
        // network check.
        if (hoursSinceFetch >= 0 && hoursSinceFetch < 12) {
            loadCachedApps();
        } else {
            ConnectivityManager conManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo netInfo = conManager.getActiveNetworkInfo();
            if (netInfo != null && netInfo.isConnectedOrConnecting()) {
                new Thread(new ExitFetchTask(this)).start();
            } else {
                // When offline, the screen falls back to whatever JSON was cached, however old it
                // is.
                loadCachedApps();
            }
        }

    }

    public final void loadCachedApps() {
        // Expects an object with a data array whose entries each carry name, link and icon
        // strings. A missing key throws JSONException, which stops the loop with the lists partly
        // filled and no adapter set.
        String json = prefStore.getString("exit_json");
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONObject jobj = new JSONObject(json);
                JSONArray jArr = jobj.getJSONArray("data");

                iconUrls.clear();
                appNames.clear();
                appLinks.clear();
                for (int i = 0; i < jArr.length(); i++) {
                    JSONObject dat = jArr.getJSONObject(i);
                    String name = dat.getString("name");
                    String link = dat.getString("link");
                    String icon = dat.getString("icon");

                    System.out.println("photo_url -" + name);
                    System.out.println("photo_url -" + link);
                    System.out.println("photo_url -" + icon);

                    iconUrls.add(icon);
                    appNames.add(name);
                    appLinks.add(link);
                }
                final ExitGridAdapter adapter = new ExitGridAdapter(this, appLinks, iconUrls, appNames);
                // runOnUiThread posts the adapter change to the UI thread, or runs it at once if
                // the call is already on that thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        appGrid.setAdapter(adapter);
                    }
                });
                // Reposts itself on the grid every delay milliseconds.
                Runnable run = new Runnable() {
                    public int delay = 4000;

                    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
                    public void run() {

                        appGrid.postDelayed(this, delay);
                    }
                };

                run.run();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // An empty cache starts a fetch without the connectivity check that refreshAppList
            // makes.
            new Thread(new ExitFetchTask(this)).start();
        }
        // The listener is attached on both branches; position indexes appLinks, which lines up
        // with the grid because the adapter was built from the same lists.
        appGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                {
                    final Uri uri = Uri.parse(appLinks.get(position));
                    final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    try {
                        startActivity(intent);
                    } catch (final ActivityNotFoundException e) {
                        Toast.makeText(Exit_Activity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            }
        });

    }
}
