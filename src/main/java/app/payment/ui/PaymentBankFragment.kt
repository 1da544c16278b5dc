/*
 * Shows the net-banking choices from the payment details as a searchable list and submits a
 * payment request for the bank the user picks. newInstance puts the details in the arguments and
 * onCreate reads them back. onCreateView then fills the bank list, binds the views and wires the
 * listeners, in that order. Picking a row writes the bank name into the search field, hides the
 * list and enables proceed if the host activity accepts the pay mode, while typing filters the
 * list and disables proceed. Proceed builds and submits the request through the activity's payment
 * helper and opens the returned bank page.
 */
package app.payment.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageButton
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.NetBankingAdapter
import callbacks.PaymentCallback
import com.sabpaisa.gateway.android.sdk.DimenRes
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.StringRes
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.util.Locale

class PaymentBankFragment : Fragment() {

    /**
     * Stays null until onCreate reads the "client_details" argument.
     */
    private var details: PaymentDetailsModel? = null
    private var bankList: RecyclerView? = null
    private var adapter: NetBankingAdapter? = null
    private var proceedButton: Button? = null
    private var searchInput: EditText? = null
    private var clearButton: ImageButton? = null
    private var cancelButton: Button? = null
    private var selectedMapping: ActiveMapping? = null
    /**
     * Full list of net-banking mappings, which the adapter shows whenever no filter is applied.
     */
    private var banks: ArrayList<ActiveMapping> = ArrayList()
    private var selectedPosition = -1

    /**
     * -1 means the pay mode view's offset has not been read yet; after the first tap it holds that
     * view's y in pixels.
     */
    private var scrollY = -1



    companion object FragmentFactory {
        fun newInstance(model: PaymentDetailsModel): PaymentBankFragment {
            val fragment = PaymentBankFragment()
            val bundle = Bundle()
            // The key must match the one onCreate reads.
            bundle.putParcelable("client_details", model)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            details = it.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Banks are loaded before setupListeners builds the adapter, and views are bound before
        // listeners are attached to them.
        return inflater.inflate(LayoutIds.fragment_net_banking, container, false).apply {
            loadNetBanks()
            bindViews(this)
            setupListeners(details)
        }}


    override fun onResume() {
        super.onResume()
        // attachClickListener sets a new touch listener, which replaces the previous one on each
        // resume. A tap scrolls to 600 px below the pay mode view: with the view at y 850 the
        // target is 1450.
        searchInput?.let { editText ->
            editText.attachClickListener {
                // The pay mode view's position is taken once and the scroll is made relative to it
                if (scrollY == -1) {
                    scrollY = (activity as FinalCheckOutPageActivity).getPayModeView()?.y?.toInt()!!
                }
                (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0, scrollY + 600)

            }}

    }

    private fun loadNetBanks() {
        banks.clear()
        // details and its activeMapping must be non-null here, or the !! throws; null entries are
        // skipped.
        for (mapping in details?.activeMapping!!) {
            if (mapping == null) continue
            // Only paymode id 3 is kept, and each kept entry takes its endpoint's bank logo URL as
            // its image URL.
            when (mapping.paymode?.paymodeId) {
                3 -> {
                    mapping.imageUrl = mapping.endpoint?.bankLogoUrl
                    banks.add(mapping)
                }
            }
        }
    }

    private fun bindViews(view: View) {
        proceedButton = view.findViewById(IdRes.btn_proceed)
        // Proceed starts disabled until a bank is chosen.
        setProceedDisabled()
        bankList = view.findViewById(IdRes.rv_banks)
        searchInput = view.findViewById(IdRes.et_search_bank)
        clearButton = view.findViewById(IdRes.ib_clear)
        cancelButton = view.findViewById(IdRes.btn_cancel)
    }

    private fun setupListeners(model: PaymentDetailsModel?) {
        // Only an explicit false hides cancel; a null flag leaves it shown.
        if (model?.chkoutCancelBtn == false) cancelButton?.visibility = View.GONE

        cancelButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).onBackPressed()
        }

        clearButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).resetPaymentSelection()
            adapter?.items = banks
            bankList?.visibility = View.VISIBLE
            // Clearing the text triggers afterTextChanged. An empty query matches every bank, so
            // the full list returns with its height recomputed.
            searchInput?.setText("")
            setProceedDisabled()
        }

        adapter = NetBankingAdapter(banks) {
            // The row's tag holds its index in the adapter's current items, which may be the
            // filtered list. With two matches shown, tag 1 picks the second match, not banks[1].
            val position = it.tag.toString().toInt()
            // The previous pick is unflagged first, so only the new mapping carries
            // selectedAndroid.
            selectedMapping?.selectedAndroid = false
            selectedMapping = adapter?.items?.get(position)
            setProceedEnabled()
            adapter?.items?.get(position)?.apply { selectedAndroid = true }
            selectedPosition = position
            adapter?.notifyItemChanged(position)
            // setText fires the TextWatcher, which disables proceed and filters the list down to
            // the chosen name. For that reason the button's final state is settled only after this
            // call.
            searchInput?.apply {
                setText(selectedMapping?.endpoint?.bankName)
            }?.isCursorVisible = false
            (activity as SabPaisaActivity).closeSoftInputKeyboard(searchInput)
            // The list is hidden after setText, because onTextChanged has just made it visible.
            bankList?.visibility = View.GONE
            (activity as FinalCheckOutPageActivity).getScrollView()?.smoothScrollTo(0,0)

            // Decides the final proceed state after the watcher has disabled it.
            if((activity as FinalCheckOutPageActivity).validatePayMode(selectedMapping!!)){
                setProceedEnabled()
            }else{
                setProceedDisabled()
            }

        }
        bankList?.layoutManager = LinearLayoutManager(activity)
        bankList?.adapter = adapter

        searchInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // Any edit, including the name written by a pick, disables proceed until the pick
                // step sets it again.
                setProceedDisabled()
                val string = editable.toString()
                val activeMapping = ArrayList<ActiveMapping>()
                for (itActiveMapping: ActiveMapping in banks) {
                    // Match is a case-insensitive substring test; a bank with a null name makes
                    // the !! throw.
                    if (itActiveMapping.endpoint?.bankName?.lowercase(Locale.ROOT)?.contains(
                            string.lowercase(
                                Locale.ROOT
                            ), true
                        )!!
                    ) {
                        activeMapping.add(itActiveMapping)
                    }
                }

                if (activeMapping.size == 0) {
                    bankList?.visibility = View.GONE
                }else {
                    bankList?.visibility = View.VISIBLE
                    var payModeLayoutParams: ViewGroup.LayoutParams? = null
                    // The list is sized to at most four rows. With a 120 px item height, 3 matches
                    // give 360 px and 7 matches give 480 px, and the rest scroll.
                    if (activeMapping.size <= 4) {
                        payModeLayoutParams = bankList?.layoutParams
                        payModeLayoutParams?.height =
                            (activeMapping.size * (activity!!.resources.getDimension(
                                DimenRes.bank_item_height
                            ))).toInt()
                        bankList?.layoutParams = payModeLayoutParams

                    } else {
                        payModeLayoutParams = bankList?.layoutParams
                        payModeLayoutParams?.height =
                            (4 * (activity!!.resources.getDimension(DimenRes.bank_item_height))).toInt()
                        bankList?.layoutParams = payModeLayoutParams
                    }
                }
                adapter?.items = activeMapping
            }

            override fun beforeTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {}

            // Runs before afterTextChanged, which hides the list again when nothing matches.
            override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                bankList?.visibility = View.VISIBLE
            }
        })
        // Proceed gets a click action only when the details are non-null.
        model?.let {
            proceedButton?.setOnClickListener {
                onPayClick(model, it)
            }
        }
    }

    private fun setProceedEnabled() {
        proceedButton?.alpha = 1.0f
        proceedButton?.isEnabled = true
        proceedButton?.let {
            // The proceed label is filled with the amount type and the activity's amount text in
            // parentheses; the disabled form fills it with an empty string.
            it.text = String.format(
                getString(StringRes.proceed),
                "(" + details?.amountType + " " +  (activity as FinalCheckOutPageActivity).getAmountTextView()?.text + ")"
            )
        }
    }

    private fun setProceedDisabled() {
        proceedButton?.alpha = 0.5f
        proceedButton?.isEnabled = false
        proceedButton?.let {
            it.text = String.format(
                getString(StringRes.proceed),
                ""
            )
        }
    }

    private fun onPayClick(paymentDetailsModel: PaymentDetailsModel, view: View) {
        (activity as SabPaisaActivity).showProgress()
        val request =
            (activity as FinalCheckOutPageActivity).getPaymentHelper()?.buildCreditCardRequest(
                paymentDetailsModel,
                selectedMapping
            )

        request?.let {
            (activity as FinalCheckOutPageActivity).getPaymentHelper()?.submitCreditCardForm(
                request,
                object : PaymentCallback<CreditCardResponse> {
                    override fun onSuccess(response: CreditCardResponse) {
                        val bankUrl = response.bankUrl
                        // The bank page opens only for a non-empty URL, and progress is hidden
                        // either way.
                        if (bankUrl != null && bankUrl.isNotEmpty()) {
                            (activity as FinalCheckOutPageActivity).openBankPage(
                                response.bankUrl,
                                request.payMode!!.paymodeId!!,
                                selectedMapping
                            )
                        }
                        (activity as SabPaisaActivity).hideProgress()
                    }

                    override fun onError(message: String?, e: Throwable?) {
                        (activity as SabPaisaActivity).hideProgress()
                        // A non-empty message goes to an alert titled "Error"; a null or empty
                        // message goes to showErrorMessage.
                        if (message != null && message.isNotEmpty()) {
                            (activity as SabPaisaActivity).showAlertDialog(
                                "Error",
                                message,
                                false
                            )
                        } else {
                            (activity as SabPaisaActivity).showErrorMessage(message)
                        }
                    }
                })
        }
    }
}
