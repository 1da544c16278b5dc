/*
 * Shows ActiveMapping entries as wallet rows whose text and icon are both derived from
 * paymode.paymodeName. The name is displayed with each space turned into a line break, while the
 * icon lookup matches the unchanged name against four fixed strings. Clicks reach the shared
 * listener with the row position in the view tag.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.DrawableIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

class WalletAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<WalletAdapter.WalletHolder>() {
    /**
     * Kept as given with no setter, so the rows change only when this same list is changed and the
     * adapter is notified.
     */
    private var items: ArrayList<ActiveMapping> = listdata

    class WalletHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val walletIcon: ImageView = itemView.findViewById<View>(IdRes.wallet_icon) as ImageView
        val walletName: TextView = itemView.findViewById(IdRes.wallet_name)
    }

    private fun onItemClick(position: Int, view: View) {
        view.tag = position
        listener.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WalletHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(LayoutIds.list_view_wallet, parent, false)
        return WalletHolder(listItem)
    }

    override fun onBindViewHolder(holder: WalletHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: WalletHolder, position: Int) {
        val mapping = items[position]
        // For example, a two-word name becomes two lines. A null paymode or name leaves the text
        // empty.
        holder.walletName.text = mapping.paymode?.paymodeName?.replace(" ", "\n")
        // The names must match exactly. Any other name clears the icon.
        when (mapping.paymode?.paymodeName) {
            "Google Pay" -> holder.walletIcon.setImageResource(DrawableIds.google_pay)
            "Paytm" -> holder.walletIcon.setImageResource(DrawableIds.paytm)
            "PhonePe" -> holder.walletIcon.setImageResource(DrawableIds.phonepe)
            "BHIM" -> holder.walletIcon.setImageResource(DrawableIds.bhim)
            else -> holder.walletIcon.setImageDrawable(null)
        }
        // The listener is set again on every bind, so a recycled holder reports the position it
        // was last bound to.
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
