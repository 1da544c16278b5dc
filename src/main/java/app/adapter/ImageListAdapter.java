/*
 * Fills a grid with images: each item is a KeyValue whose value is handed to Glide, which loads it
 * into the grid_image view of the row.
 */
package app.adapter;

import com.torlaro.android.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import app.model.KeyValue;

import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    private Context context;
    private List items;

    public ImageListAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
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
        // Ids are positions, so they shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        View viewToUse = null;


        // A recycled view is reused as is; only a missing one is inflated, with the parent for
        // layout params but not attached.
        if ( convertView == null ) {
            LayoutInflater mInflater = LayoutInflater.from(context);
            viewToUse = mInflater.inflate(R.layout.image_grid_item, parent, false);
        }
        else {
            viewToUse = convertView;
        }
        ImageView img = viewToUse.findViewById(R.id.grid_image);
        // Glide loads asynchronously, so the row is returned before the image arrives.
        com.bumptech.glide.Glide.with(context).load(((KeyValue) items.get(position)).getValue()).into(img);
        return viewToUse;


    }
}
