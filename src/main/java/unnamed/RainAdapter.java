/*
 * Binds each cell to the thumbnail of its FrameItem instead of treating the item as a drawable id.
 */
package unnamed;

import android.content.Context;
import android.widget.ImageView;

import java.util.ArrayList;

/**
 * Shows the thumbnail of each FrameItem of the edit strip.
 */
public class RainAdapter extends ItemAdapter {

    public RainAdapter(Context context, ArrayList<FrameItem> items) {
        super(context, items);
    }

    @Override
    public void bind(ImageView imageView, int position) {
        // Shows thumbRes; frameRes is read only when an item is clicked.
        imageView.setImageResource(((FrameItem) items.get(position)).thumbRes);
    }
}
