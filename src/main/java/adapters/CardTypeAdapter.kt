/*
 * Turns a list of CardTypeModel entries into clickable rows, each showing a remotely loaded image
 * and a marker that reflects selectedIndex. A single Picasso instance is built on the first
 * onCreateViewHolder call and reused by bind for every image. A click stores the row position in
 * the clicked view's tag and hands the view to the shared listener. The adapter never changes
 * selectedIndex itself.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.DrawableIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import com.squareup.picasso.Picasso
import com.squareup.picasso.RequestCreator

/**
 * card type adapter using adapter pattern for card types
 */
class CardTypeAdapter(listdata: ArrayList<CardTypeModel>, private val listener: View.OnClickListener) : RecyclerView.Adapter<CardTypeAdapter.CardTypeHolder>() {
    private var picasso: Picasso? = null
    private var items: ArrayList<CardTypeModel> = listdata
    /**
     * Compared with each model's index field, not with the row position, so row 0 shows as
     * selected when its model.index equals this value. Assigning it does not redraw anything, so
     * the adapter must be notified afterwards.
     */
    var selectedIndex = -1

    class CardTypeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconView: ImageView = itemView.findViewById<View>(IdRes.card_type_selection) as ImageView
        val titleView: ImageView = itemView.findViewById(IdRes.title)
    }

    /**
     * Swaps the list reference and redraws every row, since no per-item difference is computed.
     */
    fun setItems(listdata: ArrayList<CardTypeModel>) {
        this.items = listdata
        notifyDataSetChanged()
    }

    private fun onItemClick(position: Int, view: View) {
        view.tag = position
        listener.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardTypeHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(LayoutIds.list_view_cardtype, parent, false)
        if (picasso == null) picasso = Picasso.Builder(parent.context.applicationContext).build()
        return CardTypeHolder(listItem)
    }

    override fun onBindViewHolder(holder: CardTypeHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: CardTypeHolder, position: Int) {
        val model = items[position]
        val pic: RequestCreator? = picasso?.load(items[position].imageUrl)
        pic?.into(holder.titleView)
        // -1 means no card type has been selected yet
        if (selectedIndex != -1) {
            if (selectedIndex == model.index) holder.iconView.setImageResource(DrawableIds.card_type_selected) else holder.iconView.setImageResource(DrawableIds.card_type_unselected)
        } else {
            holder.iconView.setImageResource(DrawableIds.card_type_default)
        }
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
