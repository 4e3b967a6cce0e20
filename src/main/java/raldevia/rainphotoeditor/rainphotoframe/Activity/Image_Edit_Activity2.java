/*
 * Displays SharedImage.result, the edited bitmap. On save it writes that bitmap as a JPEG into the
 * folder that My_Creation_Activity lists. The file is named from the current time in milliseconds.
 * Every outcome ends in a toast: the saved path on success, or a short failure message when folder
 * creation, opening, compression or closing throws.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.io.FileOutputStream;

import raldevia.rainphotoeditor.rainphotoframe.R;
import unnamed.SharedImage;

/**
 * Shows the edited photo; save writes it into the creations folder.
 */
public class Image_Edit_Activity2 extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_edit2);
        ((ImageView) findViewById(R.id.result_image)).setImageBitmap(SharedImage.result);
        findViewById(R.id.save_btn).setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Uses the same folder helper as the creations grid, so saved photos show up
                // there.
                File folder = My_Creation_Activity.creationFolder(Image_Edit_Activity2.this);
                File file = new File(folder, "Rain_" + System.currentTimeMillis() + ".jpg");
                try {
                    // Creates the folder on the first save and does nothing if it already exists.
                    // If the folder can't be made, opening the stream below throws into the catch.
                    folder.mkdirs();
                    FileOutputStream out = new FileOutputStream(file);
                    try {
                        // Quality 95 on Bitmap.compress's 0–100 scale.
                        SharedImage.result.compress(Bitmap.CompressFormat.JPEG, 95, out);
                    } finally {
                        // Closing in finally releases the file even when compress throws.
                        out.close();
                    }
                    // Only reached once the file has been written and closed without an exception.
                    Toast.makeText(Image_Edit_Activity2.this, "Saved to " + file.getPath(), Toast.LENGTH_SHORT).show();
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(Image_Edit_Activity2.this, "Could not save the photo", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
