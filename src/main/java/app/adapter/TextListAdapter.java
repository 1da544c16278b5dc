/*
 * Shows StateItem entries as rows, each with a label and a value, from the state_list_item layout;
 * the first row's label gets a fixed text color and bold typeface.
 */
package app.adapter;

import com.torlaro.android.R;

import app.model.StateItem;
import app.model.UserSession;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class TextListAdapter extends BaseAdapter {
    Context context;
    List items = new ArrayList();
    LayoutInflater inflater;

    public TextListAdapter(Context contex, List stateItemList) {
        this.context = contex;
        this.items = stateItemList;
        this.inflater = LayoutInflater.from(this.context);
    }

    public int getCount() {
        return this.items.size();
    }

    /**
     * The row's StateItem cannot be fetched through getItem, which returns null for every
     * position, and getItemId returns 0 for all.
     */
    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View converView, ViewGroup parent) {
        // A new row is inflated on every call and convertView is not reused, so the style set on
        // row 0 never carries into other rows.
        converView = this.inflater.inflate(R.layout.state_list_item, null);
        TextView stateCode = (TextView) converView.findViewById(R.id.state_label);
        stateCode.setText(UserSession.getInstance().getState() + "");
        if (position == 0) {
            stateCode.setTextColor(-16777216);
            stateCode.setTypeface(Typeface.DEFAULT_BOLD);
        }
        TextView userName = (TextView) converView.findViewById(R.id.tv_stateId);
        stateCode.setText(((StateItem) this.items.get(position)).getLabel());
        // Concatenating with "" turns a non-String value into text before setText.
        userName.setText(((StateItem) this.items.get(position)).getValue() + "");
        return converView;
    }
}
