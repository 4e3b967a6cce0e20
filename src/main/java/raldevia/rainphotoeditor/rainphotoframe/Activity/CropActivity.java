/*
 * Reads the photo whose content URI arrives as a string extra and shows it full size. When done is
 * tapped, it cuts the largest centred square from the photo. That square goes into
 * SharedImage.original, which is how Edit_Activity receives it, and this screen then finishes.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.InputStream;

import raldevia.rainphotoeditor.rainphotoframe.R;
import unnamed.SharedImage;

/**
 * Shows the picked photo; done keeps its largest centred square for the square edit frame.
 */
public class CropActivity extends AppCompatActivity {
    /**
     * Decoded once in onCreate and read again by the done click to size and cut the square.
     */
    public Bitmap photo;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crop);
        try {
            // The extra holds the URI as a string, as the home screen passes it after the photo
            // pick.
            InputStream in = getContentResolver().openInputStream(Uri.parse(getIntent().getStringExtra("image_Uri")));
            try {
                photo = BitmapFactory.decodeStream(in);
            } finally {
                // Closes the stream even when decoding throws.
                in.close();
            }
        } catch (Exception e) {
            // A failed open or decode is only logged, and the screen still opens.
            e.printStackTrace();
        }
        ((ImageView) findViewById(R.id.crop_view)).setImageBitmap(photo);
        findViewById(R.id.crop_done).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The side is the shorter edge. For example, 4000×3000 gives side 3000, so the
                // offsets are x = (4000−3000)/2 = 500 and y = 0. With an odd difference, such as
                // 3001×3000, the integer division gives x = 0, so the extra column is dropped on
                // the right.
                int side = Math.min(photo.getWidth(), photo.getHeight());
                // The square is handed on through a static field, not the intent, so Edit_Activity
                // must read SharedImage.original after this runs.
                SharedImage.original = Bitmap.createBitmap(photo,
                        (photo.getWidth() - side) / 2, (photo.getHeight() - side) / 2, side, side);
                startActivity(new Intent(CropActivity.this, Edit_Activity.class));
                finish();
            }
        });
    }
}
