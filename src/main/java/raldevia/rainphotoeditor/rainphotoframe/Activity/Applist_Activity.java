/*
 * Shows a single start button that opens MainActivity, and sends back presses to Exit_Activity.
 * Both paths call finish() after starting the next screen, so this screen is not left on the back
 * stack.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import raldevia.rainphotoeditor.rainphotoframe.R;

/**
 * Launcher. Its start button opens the home screen; back opens the exit screen.
 */
public class Applist_Activity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_applist);
        findViewById(R.id.applist_start).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                startActivity(new Intent(Applist_Activity.this, MainActivity.class));
                finish();
            }
        });
    }

    /**
     * Does not call super, so back never just closes the app from here; it always goes through the
     * exit screen.
     */
    @Override
    public void onBackPressed() {
        startActivity(new Intent(Applist_Activity.this, Exit_Activity.class));
        finish();
    }
}
