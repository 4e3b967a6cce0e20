/*
 * Static helpers: one builds a new ad request, and two append entries to the edit screen's frame
 * and sticker lists.
 */
package unnamed;

import com.google.android.gms.ads.AdRequest;

import java.util.ArrayList;

/**
 * Builds ad requests and fills the edit screen's lists.
 */
public class AssetUtils {

    public static AdRequestHolder getAdRequest() {
        // Builds a new request on every call; nothing is cached.
        return new AdRequestHolder(new AdRequest());
    }

    public static void addFrameItem(int thumbRes, int frameRes, ArrayList<FrameItem> list) {
        // Appends, so list order is insertion order, and positions in the strip match the order of
        // calls.
        list.add(new FrameItem(thumbRes, frameRes));
    }

    public static void addStickerItem(int res, ArrayList<Integer> list) {
        list.add(res);
    }
}
