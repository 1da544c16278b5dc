/*
 * Lists DonationData entries, each with a toggle button and text whose colour shows whether its
 * donationDetailsId is in the shared donationSelectedIndex list. The adapter only reads that list
 * and never changes it. A tap flips the button's selected state at once and reports the row
 * position to the listener. Text colour is recomputed only on the next bind, so the list must be
 * updated and the row bound again for colour and toggle to agree.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.ColorIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.models.DonationData

class DonationAdapter(listdata: ArrayList<DonationData>, private val donationSelectedIndex: ArrayList<Any?>, private val listener: View.OnClickListener) : RecyclerView.Adapter<DonationAdapter.DonationHolder>() {
    val items: ArrayList<DonationData> = listdata

    class DonationHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val donationText: TextView = itemView.findViewById(IdRes.donation_text)
        val toggleButton: Button = itemView.findViewById(IdRes.donation_toggle_image)
        val separator: View = itemView.findViewById(IdRes.seperator)
    }

    private fun onToggle(holder: DonationHolder, position: Int, view: View) {
        // Flipped before the listener runs, which gives immediate feedback; the next bind
        // overwrites it from donationSelectedIndex.
        holder.toggleButton.isSelected = !holder.toggleButton.isSelected
        // A fresh view carries the position tag to the listener
        val positionView = View(holder.itemView.context)
        positionView.tag = position
        listener.onClick(positionView)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DonationHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(LayoutIds.list_view_donation, parent, false)
        return DonationHolder(listItem)
    }

    override fun onBindViewHolder(holder: DonationHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: DonationHolder, position: Int) {
        // Inserts the amount after every "Donate" in the name. For example, "Donate to X" with
        // amount 100 becomes "Donate Rs 100  to X", with two spaces: the appended one and the
        // original. A name without "Donate" is shown unchanged.
        holder.donationText.text = items[position].donationName.replace("Donate", "Donate Rs " + items[position].donationAmount + " ")
        // The separator is hidden only when the list has exactly one row.
        if (itemCount == 1) {
            holder.separator.visibility = View.GONE
        }
        holder.toggleButton.isSelected = donationSelectedIndex.contains(items[position].donationDetailsId)
        if (donationSelectedIndex.contains(items[position].donationDetailsId)) holder.donationText.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorIds.donation_selected_text)) else holder.donationText.setTextColor(ContextCompat.getColor(holder.itemView.context, ColorIds.donation_unselected_text))
        holder.toggleButton.setOnClickListener { view -> onToggle(holder, position, view) }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
