/*
 * Shows a dialog where the user picks credit or debit and a card sub type from a three-column
 * grid, then reports both choices through a PaymentCallback2. onCreateView inflates the layout,
 * builds a CardTypeAdapter over the shared FinalCheckOutPageActivity.cardTypes list and wires the
 * listeners. Taps on the two options go to selectPaymentMode, which fills paymentMode, and taps on
 * grid items go to onCardTypeClicked, which fills cardType. The pay button packs those two fields
 * into a DebitCreditCardInfoResponse, calls the callback and dismisses. NoBackPressDialog swallows
 * the back key, and the close cross and the pay button both dismiss.
 */
package app.payment.dialog

import adapters.CardTypeAdapter
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.payment.setSafeClickListener
import callbacks.PaymentCallback2
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import widgets.FontHelper

class CardTypeDialog(
    private val cardNumber: String,
    val param: PaymentCallback2
) : DialogFragment() {

    // Adapter for the grid of card sub types
    private var cardAdapter: CardTypeAdapter? = null

    // View Ids
    private var creditIndicator: View? = null
    private var debitIndicator: View? = null
    private var creditIcon: ImageView? = null
    private var debitIcon: ImageView? = null
    private var creditLabel: TextView? = null
    private var debitLabel: TextView? = null
    /**
     * Tappable credit and debit options; their clicks feed selectPaymentMode, which restyles the
     * indicator, icon and label views declared above.
     */
    private var creditOption: TextView? = null
    private var debitOption: TextView? = null

    // Initial values
    // Selected Index
    private var selectedIndex = -1 // 1 credit -> 2 debit
    /**
     * paymentMode becomes "CC" or "DC" only in selectPaymentMode; until then it stays "NA", and
     * the pay button sends whatever it holds.
     */
    private var paymentMode = "NA"
    private var paymentLabel = "NA"
    /**
     * Sub type of the last tapped grid item, readable from outside but written only in
     * onCardTypeClicked; it stays "NA" if no item was tapped before paying.
     */
    var cardType = "NA"
        private set

    // Card type list
    private fun setCardTypes() {
        // Uses the checkout activity's static cardTypes list; onCardTypeClicked indexes the same
        // list by position, so the adapter and that lookup must see the same order.
        cardAdapter?.setItems(FinalCheckOutPageActivity.cardTypes)
    }

    private fun onCardTypeClicked(it: View) {
        // Each item view's tag must be an Int position into cardTypes; any other tag makes this
        // cast throw ClassCastException.
        val clickedCardIndex = it.tag as Int
        /** Checks if there is any item selected of not
         * If not then make this index as a selected item
         * If there is a item selected previously then
         * We will make it unselected and
         * The new clicked item will be selected
        */
        cardAdapter?.let { adapter ->
            // There is no selected item so make this index selected
            if (adapter.selectedIndex == -1) {
                adapter.selectedIndex = clickedCardIndex
                adapter.notifyDataSetChanged()
            } else {
                // Only the old and new rows are rebound. With 2 selected and 5 tapped, rows 2 and
                // 5 refresh; tapping 5 again refreshes row 5 twice, and it stays selected.
                val previousIndex = adapter.selectedIndex
                adapter.selectedIndex = clickedCardIndex
                adapter.notifyItemChanged(previousIndex) // Remove old highlight
                adapter.notifyItemChanged(clickedCardIndex) // Set new highlight
            }
        }
        // Remember the sub type of the selected card
        cardType = FinalCheckOutPageActivity.cardTypes.get(clickedCardIndex).cardType
    }

    private fun onCreditClicked(it: View) = selectPaymentMode(1)

    private fun onDebitClicked(it: View) = selectPaymentMode(2)

    /**
     * Any value other than 1 takes the debit branch. Each branch sets the mode code and restyles
     * both sides, so exactly one side has the accent indicator, a visible icon, a bold font and
     * the selected text color. INVISIBLE rather than GONE keeps the hidden icon's space, so the
     * row does not shift.
     */
    private fun selectPaymentMode(selectedIndex: Int) {
        if (selectedIndex == 1) {
            // Credit card
            paymentMode = "CC"
            creditIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accent))
            debitIndicator?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            creditIcon?.visibility = View.VISIBLE
            debitIcon?.visibility = View.INVISIBLE
            creditLabel?.typeface = FontHelper.boldTypeface(context)
            creditLabel?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.selectedText
                )
            )
            debitLabel?.typeface = FontHelper.regularTypeface(context)
            debitLabel?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            debitLabel?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.unselectedText
                )
            )
        } else {
            // Debit card
            paymentMode = "DC"
            debitIndicator?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.accent))
            creditIndicator?.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            creditIcon?.visibility = View.INVISIBLE
            debitIcon?.visibility = View.VISIBLE
            creditLabel?.typeface = FontHelper.regularTypeface(context)
            creditLabel?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.unselectedText
                )
            )
            debitLabel?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.selectedText
                )
            )
            debitLabel?.typeface = FontHelper.boldTypeface(context)
        }
        // The parameter shadows the field of the same name, so the field has to be written through
        // this.
        this.selectedIndex = selectedIndex
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds the back-ignoring dialog defined below with the fragment's current theme.
        return NoBackPressDialog(requireActivity(), theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.card_type_dialog, container, false)
        setCardTypes()
        val closeCross = view.findViewById<ImageView>(R.id.close_cross_button)
        closeCross.setSafeClickListener {
            dismiss()
        }
        val recyclerView: RecyclerView = view.findViewById(R.id.recycler_view)
        val payButton: Button = view.findViewById(R.id.pay_now)
        // Lays out the sub type grid three items per row.
        recyclerView.layoutManager = GridLayoutManager(activity, 3)
        cardAdapter = CardTypeAdapter(
            FinalCheckOutPageActivity.cardTypes,
            View.OnClickListener { onCardTypeClicked(it) })
        creditLabel = view.findViewById(R.id.credit_label)
        debitLabel = view.findViewById(R.id.debit_label)
        debitIcon = view.findViewById(R.id.debit_icon)
        creditIcon = view.findViewById(R.id.credit_icon)
        creditOption = view.findViewById(R.id.credit_option)
        debitOption = view.findViewById(R.id.debit_option)
        creditIndicator = view.findViewById(R.id.credit_indicator)
        debitIndicator = view.findViewById(R.id.debit_indicator)
        recyclerView.adapter = cardAdapter
        creditOption?.setOnClickListener { onCreditClicked(it) }
        debitOption?.setOnClickListener { onDebitClicked(it) }
        // Sends the current mode along with cardType in the repeatedCard field, then closes the
        // dialog after the callback returns.
        payButton.setSafeClickListener {
            param.onPaymentResponse(
                DebitCreditCardInfoResponse(
                    paymentMode = paymentMode,
                    repeatedCard = cardType
                )
            )
            dismiss()
        }
        return view
    }

    /** Dialog that ignores the back button. */
    private class NoBackPressDialog(
        mContext: FragmentActivity,
        theme: Int
    ) : Dialog(
        mContext, theme
    ) {

        /**
         * Does not call super, so the back key neither cancels nor dismisses this dialog.
         */
        override fun onBackPressed() {

        }
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Runs after super.onStart, when the dialog window exists, and stretches it to full width
        // while the height follows the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun create(
            cardNumber: String,
            param: PaymentCallback2
        ): CardTypeDialog {
            return CardTypeDialog(
                cardNumber,
                param
            )
        }
    }
}
