/*
 * Start screen that loads a full-screen ad and a banner, asks for storage permissions and routes
 * four buttons. One picks a photo from the gallery, one opens My_Creation_Activity, and two open
 * store pages when online. A picked photo comes back through onActivityResult and goes to
 * CropActivity as a string extra. Back opens Applist_Activity instead of just closing.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import raldevia.rainphotoeditor.rainphotoframe.R;

import com.google.android.gms.ads.AdView;

import unnamed.AssetUtils;
import unnamed.InterstitialManager;
import unnamed.MainAdListener;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Because the field is static, its value outlives this activity instance and keeps the
     * previous pick if a later pick is cancelled.
     */
    public static Uri selectedImageUri = null;
    public ImageView startButton, creationButton, bannerView, moreButton, rateButton;
    public InterstitialManager fullScreenAdManager;

    /**
     * 2 is the request code of the gallery pick in startbtn. Only RESULT_OK counts, so cancelled
     * picks are ignored. The Uri goes to CropActivity as a string extra and is also kept in the
     * static field.
     */
    public void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        if (i2 == RESULT_OK && i == 2) {
            selectedImageUri = intent.getData();
            Intent intent2 = new Intent(MainActivity.this, CropActivity.class);
            // The Uri travels as a string, so the receiving activity has to parse it back.
            intent2.putExtra("image_Uri", selectedImageUri.toString());
            startActivity(intent2);
        }
    }

    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed already finishes this activity; the new screen is started after
        // that.
        startActivity(new Intent(MainActivity.this, Applist_Activity.class));
        finish();
    }

    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.creationbtn:
                startActivity(new Intent(MainActivity.this, My_Creation_Activity.class));
                // The ad is shown only if it has loaded, after My_Creation_Activity has been
                // started.
                if (fullScreenAdManager != null && fullScreenAdManager.isReady()) {
                    fullScreenAdManager.interstitialAd.show();


                }
                return;
            case R.id.morebtn:
                // Both store buttons check connectivity first and show a short toast instead of
                // launching the link when offline.
                if (isNetworkAvailable()) {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/developer?id=Sample+Developer")));
                    return;
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();
                    return;
                }
            case R.id.ratebtn:
                if (isNetworkAvailable()) {
                    startActivity(new Intent("android.intent.action.VIEW",
                            Uri.parse("https://play.google.com/store/apps/details?id=com.example.rainphotoframe")));
                    return;
                } else {
                    Toast.makeText(MainActivity.this, "No Internet Connection..", Toast.LENGTH_SHORT).show();

                    return;
                }
            case R.id.startbtn:
                // Request code 2 has to match the check in onActivityResult, or the pick result is
                // ignored.
                startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 2);
                return;

            default:
                return;
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The interstitial starts loading here so it can be ready by the time the creations button
        // is pressed.
        fullScreenAdManager = new InterstitialManager(this);
        fullScreenAdManager.interstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        fullScreenAdManager.setAdCloseListener(new MainAdListener(this));
        fullScreenAdManager.interstitialAd.loadAd(AssetUtils.getAdRequest().request);

        // Runtime permissions exist only from API 23, and both permissions
        // are requested together if either is missing, with request code 10.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.READ_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(getApplicationContext(), "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MainActivity.this, new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"}, 10);
            }
        }

        bannerView = (ImageView) findViewById(R.id.banner_lay);

        // Online, the placeholder image is set INVISIBLE, which keeps its layout space, and the
        // AdView loads; offline, the placeholder stays visible.
        if (isNetworkAvailable()) {
            bannerView.setVisibility(View.INVISIBLE);
            AdView adView = (AdView) findViewById(R.id.adView);
            adView.loadAd(AssetUtils.getAdRequest().request);
        } else {
            bannerView.setVisibility(View.VISIBLE);
        }

        startButton = (ImageView) findViewById(R.id.startbtn);
        startButton.setOnClickListener(this);
        creationButton = (ImageView) findViewById(R.id.creationbtn);
        creationButton.setOnClickListener(this);
        moreButton = (ImageView) findViewById(R.id.morebtn);
        moreButton.setOnClickListener(this);
        rateButton = (ImageView) findViewById(R.id.ratebtn);
        rateButton.setOnClickListener(this);
    }

    public boolean isNetworkAvailable() {
        // A connecting network counts as available, so a link can be launched before the
        // connection is fully up.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnectedOrConnecting();
    }
}
