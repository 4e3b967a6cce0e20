/*
 * Lists the files in the app's creations folder once, in onCreate, and shows them in a grid. Each
 * cell is bound by an anonymous ItemAdapter whose items are File objects rather than drawable ids.
 * The static folder helper is also what the save screen writes to, so both screens agree on one
 * location.
 */
package raldevia.rainphotoeditor.rainphotoframe.Activity;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.util.Arrays;

import raldevia.rainphotoeditor.rainphotoframe.R;
import unnamed.ItemAdapter;

/**
 * A grid of the photos saved in the creations folder.
 */
public class My_Creation_Activity extends AppCompatActivity {
    /**
     * A snapshot taken in onCreate; photos saved later appear only when the screen is created
     * again.
     */
    public File[] creations;

    /** The one folder that saved photos go to. */
    public static File creationFolder(Context context) {
        // A subfolder of the app-specific external pictures directory, from
        // Context.getExternalFilesDir.
        return new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "Rain Photo Frame");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_creation);
        // listFiles returns null when the folder doesn't exist yet (nothing saved) or can't be
        // read; that case becomes an empty array and so an empty grid.
        File[] files = creationFolder(this).listFiles();
        creations = files == null ? new File[0] : files;
        ((GridView) findViewById(R.id.creation_grid)).setAdapter(new ItemAdapter(this, Arrays.asList(creations)) {
            // Overrides the default bind, which would cast each item to an Integer resource id,
            // because these items are Files.
            public void bind(ImageView imageView, int position) {
                // Cells fill the column width and are a fixed 200 pixels tall; CENTER_CROP fills
                // that box without distortion.
                imageView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // A sample size of 4 decodes at a quarter of the width and height, which is 1/16
                // of the pixels. For example, a 2000×2000 photo is decoded as 500×500.
                options.inSampleSize = 4;
                imageView.setImageBitmap(BitmapFactory.decodeFile(creations[position].getPath(), options));
            }
        });
    }
}
