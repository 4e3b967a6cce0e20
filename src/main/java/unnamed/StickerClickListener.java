/*
 * Handles a tap in the sticker strip. It decodes the drawable at that position from items(), takes
 * edit mode away from the current sticker, and adds a new StickerView centred in main_frame with a
 * border. It then records the new view in viewArray and as mStickerV. Subclasses change only the
 * source list.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import java.util.ArrayList;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Edit_Activity;
import raldevia.rainphotoeditor.rainphotoframe.TextDemo.StickerView;

/**
 * Puts the picked sticker on the photo as a new StickerView in edit mode; the sticker before it
 * leaves edit mode.
 */
public class StickerClickListener implements AdapterView.OnItemClickListener {
    public Edit_Activity activity;

    public StickerClickListener(Edit_Activity activity) {
        this.activity = activity;
    }

    /**
     * A hook that TextClickListener overrides; positions must index whichever list the strip's
     * adapter shows.
     */
    public ArrayList<Integer> items() {
        return activity.stickerArray;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StickerView stickerView = new StickerView(activity);
        stickerView.setBitmap(BitmapFactory.decodeResource(activity.getResources(), items().get(position)));
        // Called before the new view is put in edit mode, so only the new sticker shows a border.
        activity.mOnEditDismissListener.dismiss();
        stickerView.setInEdit(true);
        // WRAP_CONTENT works because StickerView measures itself to its bitmap's size;
        // Gravity.CENTER places it at the frame's centre before any drag.
        activity.main_frame.addView(stickerView, new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        activity.viewArray.add(stickerView);
        // The newly added view becomes the current sticker.
        activity.mStickerV = stickerView;
    }
}
