/*
 * Static slots that pass bitmaps between screens. Each reader depends on the earlier screen having
 * set its slot in the same process.
 */
package unnamed;

import android.graphics.Bitmap;

/**
 * The photo handed from crop to edit, and the edited result handed on to be saved.
 */
public class SharedImage {
    public static Bitmap original;
    public static Bitmap result;
}
