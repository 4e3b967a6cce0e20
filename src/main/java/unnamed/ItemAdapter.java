package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import java.util.List;

/**
 * Shows the thumbnail of each item of the edit strip. Items are drawable ids.
 */
public class ItemAdapter extends BaseAdapter {
    public Context context;
    public List<?> items;

    public ItemAdapter(Context context, List<?> items) {
        this.context = context;
        this.items = items;
    }

    public int thumbAt(int position) {
        return (Integer) items.get(position);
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = convertView instanceof ImageView ? (ImageView) convertView : new ImageView(context);
        imageView.setImageResource(thumbAt(position));
        return imageView;
    }
}
