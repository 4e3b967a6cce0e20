/*
 * A BaseAdapter over any list, with one ImageView per item. getView reuses or creates the view and
 * then calls bind, which subclasses override when their items aren't drawable ids. Item ids are
 * simply positions.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * One ImageView per item. For the edit strip, items are the drawable ids of thumbnails.
 */
public class ItemAdapter extends BaseAdapter {
    public Context context;
    public List<?> items;

    public ItemAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    /**
     * The default casts each item to Integer; any other item type needs an override.
     */
    public void bind(ImageView imageView, int position) {
        imageView.setImageResource((Integer) items.get(position));
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they change if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses the recycled view only if it is an ImageView; otherwise it creates a new one.
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        bind(imageView, position);
        return imageView;
    }
}
