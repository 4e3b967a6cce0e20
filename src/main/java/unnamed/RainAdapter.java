package unnamed;

import android.content.Context;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each FrameItem of the edit strip.
 */
public class RainAdapter extends ItemAdapter {

    public RainAdapter(Context context, ArrayList<FrameItem> items) {
        super(context, items);
    }

    @Override
    public int thumbAt(int position) {
        return ((FrameItem) items.get(position)).thumbRes;
    }
}
