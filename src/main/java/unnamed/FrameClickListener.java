/*
 * The frame strip's click listener; it puts the tapped item's full-size frame into the edit
 * screen's frame ImageView.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Edit_Activity;

/**
 * Sets the picked frame over the photo.
 */
public class FrameClickListener implements AdapterView.OnItemClickListener {
    public Edit_Activity activity;

    public FrameClickListener(Edit_Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes activity.mSuitList, so that list must be the one the frame strip's
        // adapter was built from.
        activity.frameImg.setImageResource(activity.mSuitList.get(position).frameRes);
    }
}
