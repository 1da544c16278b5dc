/*
 * Binds ActiveMapping entries as bank rows with a name, a radio button driven by isSelectedAndroid
 * and an optional logo. Logos come first from PaymentUtils.loadCachedImage, keyed by the
 * endpoint's bankId. Only when that returns false is the logo loaded by a Picasso instance that
 * the companion object shares across every adapter. Assigning items redraws the whole list, and
 * clicks hand the row position to the listener through the view tag.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.squareup.picasso.Picasso
import app.payment.PaymentUtils

class NetBankingAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<NetBankingAdapter.NetBankingHolder>() {
    var items: ArrayList<ActiveMapping> = listdata
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    companion object {
        /**
         * Kept in the companion, so one instance built from the application context serves all
         * NetBankingAdapter instances and outlives any single adapter.
         */
        private var picasso: Picasso? = null

        private fun sharedPicasso(context: Context): Picasso =
            picasso ?: Picasso.Builder(context.applicationContext).build().also { picasso = it }
    }

    class NetBankingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val bankIcon: ImageView = itemView.findViewById<View>(IdRes.bank_icon) as ImageView
        val bankName: TextView = itemView.findViewById(IdRes.bank_name)
        val radioButton: RadioButton = itemView.findViewById(IdRes.radio_selection)
    }

    private fun onItemClick(position: Int, view: View) {
        view.tag = position
        listener.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NetBankingHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(LayoutIds.list_view_netbanking, parent, false)
        return NetBankingHolder(listItem)
    }

    override fun onBindViewHolder(holder: NetBankingHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: NetBankingHolder, position: Int) {
        holder.bankName.text = items[position].endpoint?.bankName
        // Comparing with true makes a null flag show as unchecked.
        holder.radioButton.isChecked = items[position].isSelectedAndroid == true
        // The icon is only loaded and shown when an image URL exists. Otherwise it is hidden.
        if (!items[position].imageUrl.isNullOrEmpty()) {
            // The key is the bankId as a string. A null endpoint or bankId yields the text "null".
            val cachedBitmap = PaymentUtils.loadCachedImage(holder.itemView.context, holder.bankIcon, "${items[position].endpoint?.bankId}")
            // Fall back to loading the logo from its URL when no cached image is shown
            if (!cachedBitmap) {
                val picasso = sharedPicasso(holder.itemView.context).load(items[position].imageUrl)
                picasso.into(holder.bankIcon)
            }
            holder.bankIcon.visibility = View.VISIBLE
        } else {
            // Cancels any Picasso load still pending for this recycled view, so a logo requested
            // for an earlier row cannot appear in the hidden icon later.
            sharedPicasso(holder.itemView.context).cancelRequest(holder.bankIcon)
            holder.bankIcon.visibility = View.GONE
        }
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
