/*
 * Reuses the sticker flow, drawing from the edit screen's text drawables instead of its stickers.
 */
package unnamed;

import java.util.ArrayList;

import raldevia.rainphotoeditor.rainphotoframe.Activity.Edit_Activity;

/**
 * Puts the picked text on the photo, as StickerClickListener does with stickers.
 */
public class TextClickListener extends StickerClickListener {

    public TextClickListener(Edit_Activity activity) {
        super(activity);
    }

    @Override
    public ArrayList<Integer> items() {
        return activity.textArray;
    }
}
