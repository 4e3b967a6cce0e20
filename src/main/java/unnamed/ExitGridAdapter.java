/*
 * Builds each grid cell in code as a vertical LinearLayout, with an ImageView at child 0 and a
 * TextView at child 1. Names come from the base class's items. Icons are kept in arrays indexed by
 * position. The first time a position is shown, a background thread downloads its icon URL into
 * icons. The thread then posts notifyDataSetChanged to the main looper, so the cell rebinds and
 * picks up the bitmap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

/**
 * One cell per app of the exit screen: its icon over its name. Each icon is loaded from its URL
 * once, off the main thread, and the grid is redrawn when it arrives.
 */
public class ExitGridAdapter extends ItemAdapter {
    /**
     * Parallel to the names list: entry i is the icon address for name i.
     */
    public ArrayList<String> iconUrls;
    /**
     * Sized from the names at construction; null until that position's download succeeds.
     */
    public Bitmap[] icons;
    /**
     * Set before the download starts, so each position is fetched at most once, even if getView
     * runs again while the download is in flight.
     */
    public boolean[] requested;

    public ExitGridAdapter(Context context, ArrayList<String> links, ArrayList<String> iconUrls, ArrayList<String> names) {
        super(context, names);
        this.iconUrls = iconUrls;
        icons = new Bitmap[names.size()];
        requested = new boolean[names.size()];
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Any non-null convertView was built by this method, so it has the icon and name children
        // at indexes 0 and 1.
        LinearLayout cell = (LinearLayout) convertView;
        if (cell == null) {
            cell = new LinearLayout(context);
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(8, 8, 8, 8);
            // A fixed 96×96 pixel icon box.
            cell.addView(new ImageView(context), new LinearLayout.LayoutParams(96, 96));
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            // Opaque black, in ARGB.
            name.setTextColor(0xFF000000);
            cell.addView(name);
        }
        ((ImageView) cell.getChildAt(0)).setImageBitmap(icons[position]);
        ((TextView) cell.getChildAt(1)).setText((String) items.get(position));
        // A download that fails is not retried; its cell keeps a blank icon.
        if (!requested[position]) {
            requested[position] = true;
            loadIcon(position);
        }
        return cell;
    }

    private void loadIcon(final int position) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    InputStream in = new URL(iconUrls.get(position)).openStream();
                    try {
                        // Written from the background thread; the grid only sees it on the rebind
                        // posted below.
                        icons[position] = BitmapFactory.decodeStream(in);
                    } finally {
                        in.close();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // No redraw is posted when the download fails.
                    return;
                }
                // Adapter changes must be signalled on the main thread, so this is posted to the
                // main looper.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    public void run() {
                        notifyDataSetChanged();
                    }
                });
            }
        }).start();
    }
}
