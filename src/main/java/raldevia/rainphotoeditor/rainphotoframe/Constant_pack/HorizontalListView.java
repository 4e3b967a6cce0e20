/*
 * A Gallery subclass whose only code is the constructor that layout inflation needs, so the edit
 * screen can declare the strip in XML.
 */
package raldevia.rainphotoeditor.rainphotoframe.Constant_pack;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * The edit screen's strip: a horizontal, scrolling row of the adapter's views whose tapped
 * position goes to the item-click listener.
 */
public class HorizontalListView extends Gallery {

    /**
     * The (Context, AttributeSet) form is the one the layout inflater calls.
     */
    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
