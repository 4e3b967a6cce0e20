/*
 * Robolectric tests of MainActivity. They cover the photo-pick-to-crop flow, how the creations
 * button treats the interstitial, the store links and banner when offline, and the storage
 * permission request. goOffline clears the active network for the whole application, and
 * ExitScreenTest reuses it.
 */
package raldevia.rainphotoeditor.rainphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import raldevia.rainphotoeditor.rainphotoframe.Activity.CropActivity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.MainActivity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.My_Creation_Activity;
import unnamed.InterstitialManager;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * The two permissions the home screen is expected to request together, in this order.
     */
    static final String[] STORAGE = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    static void goOffline() {
        // A null active network is what the screens treat as offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    static MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(home).clearNextStartedActivities(); // the permission request
        return home;
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void startPicksAPhotoForCropping() {
        MainActivity home = home();
        // The start button is expected to launch a pick with request code 2.
        Intent pick = click(home, R.id.startbtn);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(2, shadowOf(home).getNextStartedActivityForResult().requestCode);

        // A cancelled pick must start nothing.
        shadowOf(home).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(home).getNextStartedActivity());

        Uri photo = Uri.parse("content://media/external/images/media/7");
        // Only an OK result carrying a URI moves on to cropping.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        Intent crop = shadowOf(home).getNextStartedActivity();
        assertEquals(CropActivity.class.getName(), crop.getComponent().getClassName());
        // The URI travels as the "image_Uri" string extra that CropActivity parses.
        assertEquals(photo.toString(), crop.getStringExtra("image_Uri"));
    }

    @Test
    public void creationsOpenAndTheInterstitialShowsOnlyWhenReady() {
        MainActivity home = home();
        // The home screen has an ad loaded right after setup.
        assertTrue(home.fullScreenAdManager.isReady());
        // MainAdListener asks for the next ad when one closes.
        home.fullScreenAdManager.interstitialAd.show();
        assertTrue(home.fullScreenAdManager.isReady());

        final int[] closes = {0};
        // A new manager with no ad loaded, and a listener that counts closes in place of the
        // reloading one.
        home.fullScreenAdManager = new InterstitialManager(home);
        home.fullScreenAdManager.setAdCloseListener(new AdListener() {
            public void onAdClosed() {
                closes[0]++;
            }
        });
        // With no ad ready, the creations button opens the grid directly and no close is counted.
        assertEquals(My_Creation_Activity.class.getName(), click(home, R.id.creationbtn).getComponent().getClassName());
        assertEquals(0, closes[0]);
        // Loads the ad so that isReady becomes true.
        home.fullScreenAdManager.interstitialAd.loadAd(null);
        click(home, R.id.creationbtn);
        // With an ad ready, the click shows it, and the test expects exactly one close.
        assertEquals(1, closes[0]);
    }

    @Test
    public void storeLinksOpenOnlyOnline() {
        MainActivity home = home();
        // The more button opens the developer's store page.
        assertEquals("https://play.google.com/store/apps/developer?id=Sample+Developer", click(home, R.id.morebtn).getDataString());
        assertEquals(Intent.ACTION_VIEW, click(home, R.id.ratebtn).getAction());

        goOffline();
        // Offline, neither button starts anything.
        assertNull(click(home, R.id.morebtn));
        assertNull(click(home, R.id.ratebtn));
        assertEquals("No Internet Connection..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerLoadsOnlyOnline() {
        MainActivity home = home();
        // Online, the banner's layout stays hidden while its ad view gets a request.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.banner_lay).getVisibility());
        assertNotNull(((AdView) home.findViewById(R.id.adView)).request);

        goOffline();
        home = home();
        // Offline, the layout is shown and no ad request is made.
        assertEquals(View.VISIBLE, home.findViewById(R.id.banner_lay).getVisibility());
        assertNull(((AdView) home.findViewById(R.id.adView)).request);
    }

    @Test
    public void storagePermissionsAreAskedForWhenMissing() {
        ShadowActivity.PermissionsRequest request = shadowOf(home()).getLastRequestedPermission();
        // Request code 10 carries both storage permissions.
        assertEquals(10, request.requestCode);
        assertArrayEquals(STORAGE, request.requestedPermissions);

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE[0]);
        // Granting only the first permission still leads to a request.
        assertEquals(10, shadowOf(home()).getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(STORAGE);
        // With both granted, no request is made.
        assertNull(shadowOf(home()).getLastRequestedPermission());
    }
}
