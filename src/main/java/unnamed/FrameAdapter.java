/*
 * A RainAdapter under another name, for the frame tab's list of FrameItems.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * The frame tab's strip; frames are FrameItems like the rain overlays.
 */
public class FrameAdapter extends RainAdapter {

    public FrameAdapter(Context context, ArrayList<FrameItem> items) {
        super(context, items);
    }
}
