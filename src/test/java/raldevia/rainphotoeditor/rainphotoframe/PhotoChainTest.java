/*
 * Walks one photo through the whole editing flow and checks real pixels along the way. A synthetic
 * PNG is served through the content resolver and cropped into SharedImage.original. It is then
 * decorated with rain, frame, sticker and text, flattened into SharedImage.result, saved, and
 * finally counted on the creations screen. open() carries control from one step to the next by
 * building each activity from the intent the previous one started, so real extras flow through.
 * Bitmaps pass between activities only through SharedImage's static fields, which the asserts read
 * directly.
 */
package raldevia.rainphotoeditor.rainphotoframe;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import raldevia.rainphotoeditor.rainphotoframe.Activity.CropActivity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.Edit_Activity;
import raldevia.rainphotoeditor.rainphotoframe.Activity.Image_Edit_Activity2;
import raldevia.rainphotoeditor.rainphotoframe.Activity.My_Creation_Activity;
import raldevia.rainphotoeditor.rainphotoframe.TextDemo.StickerView;
import unnamed.SharedImage;

/**
 * Native graphics make drawColor, draw and getPixel work on real pixels, which the colour asserts
 * depend on.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoChainTest {

    /**
     * Building the next activity from the captured intent hands its extras on. A start of any
     * other class fails here.
     */
    static <T extends Activity> T open(Activity from, Class<T> next) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(next.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Calls the list's item-click listener directly with a null view, then runs any work that the
     * listener posted.
     */
    static void pick(Edit_Activity edit, int position) {
        edit.suitList.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static int resOf(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /** The sticker's top-left pixel, which only its edit border covers. */
    static int corner(View sticker) {
        // The sticker must already be laid out, since createBitmap throws on a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(sticker.getWidth(), sticker.getHeight(), Bitmap.Config.ARGB_8888);
        sticker.draw(new Canvas(bitmap));
        return bitmap.getPixel(1, 1);
    }

    @Test
    public void photoGoesFromCropThroughEditToSavedCreation() {
        // A 300x100 photo: red but for its centred square, green.
        Bitmap photo = Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.RED);
        // Only columns 100 to 199 receive the green, giving a 100x100 green square with 100-pixel
        // red bands on either side.
        canvas.clipRect(100, 0, 200, 100);
        canvas.drawColor(Color.GREEN);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        photo.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://media/external/images/media/7");
        // Opening this uri through the app's content resolver now yields the PNG bytes.
        shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(uri, new ByteArrayInputStream(png.toByteArray()));

        CropActivity crop = Robolectric.buildActivity(CropActivity.class,
                new Intent().putExtra("image_Uri", uri.toString())).setup().get();
        crop.findViewById(R.id.crop_done).performClick();
        // The crop keeps the centred square. Its side is 100 and it starts at x = 100 in the
        // photo, so both corners (0,0) and (99,99) come out green.
        assertEquals(100, SharedImage.original.getWidth());
        assertEquals(Color.GREEN, SharedImage.original.getPixel(0, 0));
        assertEquals(Color.GREEN, SharedImage.original.getPixel(99, 99));

        Edit_Activity edit = open(crop, Edit_Activity.class);
        // The edit screen must show the very same Bitmap object, not a copy.
        assertSame(SharedImage.original, ((BitmapDrawable) edit.cropImage.getDrawable()).getBitmap());
        assertEquals(24, edit.suitList.getAdapter().getCount());
        // Picking from the list sets the overlay image for the current mode: rain here, and the
        // frame after rain_frm_btn.
        pick(edit, 3);
        assertEquals(R.drawable.rain_00006, resOf(edit.rainImg));

        edit.rain_frm_btn.performClick();
        pick(edit, 11);
        assertEquals(R.drawable.frame_00017, resOf(edit.frameImg));

        // Each sticker or text pick adds a new StickerView, and mStickerV then points at the
        // newest one.
        edit.stickerBtn.performClick();
        pick(edit, 17);
        StickerView sticker = edit.mStickerV;
        edit.textBtn.performClick();
        pick(edit, 34);
        StickerView text = edit.mStickerV;
        assertSame(text, edit.main_frame.getChildAt(4));
        assertEquals(2, edit.viewArray.size());
        // Only the newest sticker shows its white edit border. Adding the text left the earlier
        // sticker out of edit mode.
        assertEquals(Color.TRANSPARENT, corner(sticker));
        assertEquals(Color.WHITE, corner(text));
        edit.main_frame.performClick();
        assertEquals(Color.TRANSPARENT, corner(text));

        edit.rainBtn.performClick();
        assertEquals(24, edit.suitList.getAdapter().getCount());

        // Done takes the sticker out of edit mode before the snapshot.
        text.setInEdit(true);
        edit.done.performClick();
        assertEquals(edit.main_frame.getWidth(), SharedImage.result.getWidth());
        assertEquals(edit.main_frame.getHeight(), SharedImage.result.getHeight());
        // The pixel is read in main_frame coordinates because the text view is its child. Green
        // there means no border was drawn into the result.
        assertEquals(Color.GREEN, SharedImage.result.getPixel(text.getLeft() + 1, text.getTop() + 1));
        // AdCloseListener asks for the next ad when one closes.
        edit.fullScreenAdManager.interstitialAd.show();
        // The stub clears its ready flag before calling onAdClosed, so true here means the
        // listener loaded another ad.
        assertTrue(edit.fullScreenAdManager.isReady());

        Image_Edit_Activity2 result = open(edit, Image_Edit_Activity2.class);
        assertSame(SharedImage.result, ((BitmapDrawable) ((ImageView) result.findViewById(R.id.result_image)).getDrawable()).getBitmap());
        result.findViewById(R.id.save_btn).performClick();
        // The toast names the folder that My_Creation_Activity.creationFolder gives for this
        // context.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Saved to " + My_Creation_Activity.creationFolder(result)));

        My_Creation_Activity creations = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        // The creations screen lists the single file saved above.
        assertEquals(1, ((GridView) creations.findViewById(R.id.creation_grid)).getAdapter().getCount());
    }

    @Test
    public void creationsGridIsEmptyWithNothingSaved() {
        My_Creation_Activity creations = Robolectric.buildActivity(My_Creation_Activity.class).setup().get();
        // This relies on Robolectric giving each test fresh app storage, so the save made in the
        // chain test is not counted.
        assertEquals(0, ((GridView) creations.findViewById(R.id.creation_grid)).getAdapter().getCount());
    }
}
