/*
 * Shows ActiveMapping entries as payment-mode rows whose label and icon both come from the paymode
 * id, with the selected or unselected icon chosen from isSelectedAndroid. bind and getPaymodeLabel
 * use the same id mapping: 5, 13 and 4 each have their own label and icon pair, and every other
 * id, including a null paymode, falls to the IMPS pair. Clicks pass the row position to the shared
 * listener through the view tag. The adapter never changes isSelectedAndroid, so a new selection
 * appears only after the mappings are changed and the rows are bound again.
 */
package adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sabpaisa.gateway.android.sdk.DrawableIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping

class CashModeAdapter(listdata: ArrayList<ActiveMapping>, private val listener: View.OnClickListener) : RecyclerView.Adapter<CashModeAdapter.CashModeHolder>() {
    private var items: ArrayList<ActiveMapping> = listdata

    class CashModeHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val iconButton: ImageButton = itemView.findViewById<View>(IdRes.cash_mode_icon) as ImageButton
        val modeName: TextView = itemView.findViewById(IdRes.cash_mode_name)
    }

    private fun onItemClick(position: Int, view: View) {
        view.tag = position
        listener.onClick(view)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CashModeHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val listItem = layoutInflater.inflate(LayoutIds.list_view_cash, parent, false)
        return CashModeHolder(listItem)
    }

    override fun onBindViewHolder(holder: CashModeHolder, position: Int) {
        bind(holder, position)
    }

    private fun bind(holder: CashModeHolder, position: Int) {
        val mapping = items[position]
        holder.modeName.text = getPaymodeLabel(mapping.paymode?.paymodeId)
        // A null paymode or null id makes each comparison false and lands in the final branch.
        // isSelectedAndroid is compared with true, so null counts as unselected.
        if (mapping.paymode?.paymodeId == 5) {
            if (mapping.isSelectedAndroid == true) holder.iconButton.setImageResource(DrawableIds.neft_selected) else holder.iconButton.setImageResource(DrawableIds.neft_unselected)
        } else if (mapping.paymode?.paymodeId == 13) {
            if (mapping.isSelectedAndroid == true) holder.iconButton.setImageResource(DrawableIds.rtgs_selected) else holder.iconButton.setImageResource(DrawableIds.rtgs_unselected)
        } else if (mapping.paymode?.paymodeId == 4) {
            if (mapping.isSelectedAndroid == true) holder.iconButton.setImageResource(DrawableIds.cash_selected) else holder.iconButton.setImageResource(DrawableIds.cash_unselected)
        } else {
            if (mapping.isSelectedAndroid == true) holder.iconButton.setImageResource(DrawableIds.imps_selected) else holder.iconButton.setImageResource(DrawableIds.imps_unselected)
        }
        // Sets the button's own selected state as well, so any state-dependent styling on it
        // follows the same flag as the chosen image.
        holder.iconButton.isSelected = mapping.isSelectedAndroid == true
        holder.itemView.setOnClickListener { view -> onItemClick(position, view) }
    }

    private fun getPaymodeLabel(paymode: Int?): CharSequence {
        return when (paymode) {
            5 -> "E-NEFT"
            13 -> "E-RTGS"
            4 -> "CASH"
            else -> "E-IMPS"
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
