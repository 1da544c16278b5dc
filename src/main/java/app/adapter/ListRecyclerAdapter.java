/*
 * General RecyclerView adapter: every row is inflated from one layout id, and filling it is left
 * to the ItemClickListener, which gets the row's root view, the whole list, the position and a
 * style value. setItems swaps the list and asks for a full redraw.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class ListRecyclerAdapter extends RecyclerView.Adapter {
    private Context context;
    ItemClickListener listener;
    private List items;
    private int layoutResId;

    int itemStyle;

    public ListRecyclerAdapter(List items, Context context, int layoutResId, ItemClickListener listener, int itemStyle) {
        this.items = items;
        this.context = context;
        this.layoutResId = layoutResId;
        this.listener = listener;
        this.itemStyle = itemStyle;
    }

    public void setItems(List items) {
        try {
            this.items = items;
            notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public int getItemCount() {

        return items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position reports its own view type, so RecyclerView only hands a recycled holder
        // back to the same position; onCreateViewHolder ignores the type and always inflates
        // layoutResId.
        return position;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        final ItemViewHolder viewHolder = (ItemViewHolder) holder;
        bindItem(viewHolder, position);
    }

    public void bindItem(ItemViewHolder viewHolder, final int position) {
        // The binder receives the full list and the position rather than one item, so it reads the
        // item itself.
        listener.onItemBind(viewHolder.rootView, items, position, itemStyle);
    }

    public static class ItemViewHolder extends RecyclerView.ViewHolder {
        View rootView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
        }
    }

    /**
     * Its one method is called for every bind, including when a recycled row is bound again.
     */
    public interface ItemClickListener {
        void onItemBind(View view, List itemList, int itemPosition, int style);
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(layoutResId, viewGroup, false);
        ItemViewHolder holder = new ItemViewHolder(view);
        return holder;
    }
}
