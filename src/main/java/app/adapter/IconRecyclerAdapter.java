/*
 * Shows one image per entry of a list of Caption items: the caption text "1" to "6" selects a
 * matching drawable for the holder's icon view. Holders are created from the icon_item layout and
 * look up their ImageView once, so binding only swaps the image resource.
 */
package app.adapter;

import com.torlaro.android.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Caption;

import java.util.List;

public class IconRecyclerAdapter extends RecyclerView.Adapter {
    private List items;

    public IconRecyclerAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final IconViewHolder viewHolder = (IconViewHolder) holder;
        bindIcon(viewHolder, position);
    }

    public void bindIcon(IconViewHolder viewHolder, final int position) {
        String text = ((Caption) items.get(position)).getText();
        // Text outside "1" to "6" sets nothing, so a reused holder keeps the image it last showed;
        // break and return both end the method here since nothing follows the switch.
        switch (text) {
            case "1":
                viewHolder.icon.setImageResource(R.drawable.one);
                break;
            case "2":
                viewHolder.icon.setImageResource(R.drawable.two);
                break;
            case "3":
                viewHolder.icon.setImageResource(R.drawable.three);
                return;
            case "4":
                viewHolder.icon.setImageResource(R.drawable.four_dice);
                return;
            case "5":
                viewHolder.icon.setImageResource(R.drawable.five);
                return;
            case "6":
                viewHolder.icon.setImageResource(R.drawable.six);
                return;
            default:
                return;
        }
    }

    public static class IconViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;

        public IconViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder so binding avoids a findViewById on each scroll.
            icon = (ImageView) itemView.findViewById(R.id.past_number_icon);
        }
    }

    @Override
    public IconViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.icon_item, viewGroup, false);
        return new IconViewHolder(view);
    }
}
