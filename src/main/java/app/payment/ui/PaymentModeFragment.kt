/*
 * Shows a selectable list of ActiveMapping rows and, when the pay button is pressed, builds a
 * CreditCardRequest from the PaymentDetailsModel passed in the arguments plus the chosen mapping's
 * paymode and endpoint, then submits it through the host activity's payment API. newInstance
 * stores the details under "client_details", and onCreate reads them back before onCreateView
 * binds views, wires the adapter and click handlers, and asks the API to init the merchant with
 * this fragment as callback. A submit that succeeds with a non-empty bankUrl is handed to the
 * host's openBankPage, and the loading indicator shown on click is hidden on success or error.
 */
package app.payment.ui

import adapters.NetBankingAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import callbacks.PaymentCallback
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.MerchantInitResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

/**
 * A [androidx.fragment.app.Fragment] subclass responsible for handling Creditcard payments.
 * use the [PaymentModeFragment.newInstance] factory method to
 * create an instance of this fragment.
 */
class PaymentModeFragment() : Fragment(), PaymentCallback<MerchantInitResponse> {

    /**
     * Filled from the arguments in onCreate; stays null when the fragment has no arguments, which
     * also leaves the pay button without a listener.
     */
    private var paymentDetails: PaymentDetailsModel? = null
    /**
     * Null until a row is clicked; the pay listener reads it at click time, so a null here yields
     * a request with null paymode and endpoint.
     */
    private var selectedMapping: ActiveMapping? = null

    private var recyclerView: RecyclerView? = null
    private var adapter: NetBankingAdapter? = null
    private var payButton: Button? = null
    /**
     * Holds the highlighted row index, or NO_POSITION when nothing is selected, so the next click
     * knows which row to clear.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    /**
     * Backing list given to the adapter; the click handler reaches the same rows through
     * adapter.items.
     */
    private var mappings = ArrayList<ActiveMapping>()

    companion object {
        // Factory function to create an instance of this fragment
        fun newInstance(paymentDetails: PaymentDetailsModel?): PaymentModeFragment {
            val fragments = PaymentModeFragment()
            val args = Bundle()
            // This key must match the one onCreate reads.
            args.putParcelable("client_details", paymentDetails)
            fragments.arguments = args
            return fragments
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            paymentDetails = args.getParcelable("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(LayoutIds.fragment_payment_mode, container, false)
        bindViews(rootView)
        // Must run after bindViews, since it uses payButton and recyclerView; if either view is
        // missing, the safe calls just do nothing.
        setupViews(paymentDetails)
        // Passes this fragment as the callback, so results arrive in its own onSuccess and
        // onError.
        requestMerchantInit()
        return rootView
    }

    private fun bindViews(rootView: View) {
        payButton = rootView.findViewById<Button>(IdRes.pay_button)
        recyclerView = rootView.findViewById<RecyclerView>(IdRes.recycler_view)
    }

    private fun setupViews(paymentDetails: PaymentDetailsModel?) {

        adapter = NetBankingAdapter(mappings) { view ->
            val position = view.tag.toString().toInt()
            val items = adapter?.items
            // Handle item click: deselect the previously selected item
            if (selectedPosition != RecyclerView.NO_POSITION) {
                items?.get(selectedPosition)?.selectedAndroid = false
                adapter?.notifyItemChanged(selectedPosition)
            }

            selectedMapping = items?.get(position)

            // The button becomes active and fully opaque only after a row has been chosen.
            payButton?.isEnabled = true
            payButton?.alpha = 1f

            // Mark the clicked item as selected
            items?.get(position)?.selectedAndroid = true
            selectedPosition = position
            adapter?.notifyItemChanged(position)
        }

        recyclerView?.layoutManager = LinearLayoutManager(activity)
        recyclerView?.adapter = adapter
        if (paymentDetails != null) {
            payButton?.setOnClickListener {
                (activity as SabPaisaActivity).showLoading()
                // clientId is converted to Long only when present, and paymode and endpoint come
                // from whichever mapping is selected when the button is pressed.
                val creditCardRequest = CreditCardRequest(
                    paymentDetails.clientId?.toLong(),
                    0.0,
                    null,
                    paymentDetails.clientTxnid,
                    paymentDetails.clientName,
                    paymentDetails.clientCode,
                    paymentDetails.requestAmount,
                    paymentDetails.payerEmail,
                    paymentDetails.payerMobNumber,
                    paymentDetails.amountType,
                    selectedMapping?.paymode,
                    selectedMapping?.endpoint,
                    SabPaisaActivity.getDeviceDetails(),
                    "Android",
                    null,
                    false
                )
                (activity as FinalCheckOutPageActivity).getPaymentApi()?.let { paymentApi ->
                    paymentApi.submitCreditCardForm(
                        creditCardRequest,
                        object : PaymentCallback<CreditCardResponse> {
                            override fun onSuccess(response: CreditCardResponse) {
                                // Navigation to the bank page happens only for a non-empty URL;
                                // otherwise the response just ends the loading state.
                                if (!response.bankUrl.isNullOrEmpty()) {

                                    (activity as FinalCheckOutPageActivity).openBankPage(
                                        response.bankUrl,
                                        creditCardRequest.payMode?.paymodeId!!,
                                        selectedMapping
                                    )
                                }
                                (activity as SabPaisaActivity).hideLoading()
                            }

                            // A failure only hides the loading indicator; nothing is shown to the
                            // user.
                            override fun onError(s: String?, t: Throwable?) {
                                (activity as SabPaisaActivity).hideLoading()
                            }
                        }
                    )
                }
            }
        }

    }


    /**
     * Runs from onCreateView; when getPaymentApi returns null, no init request is sent.
     */
    private fun requestMerchantInit() {
        (activity as FinalCheckOutPageActivity).getPaymentApi()?.initMerchant(
            this@PaymentModeFragment,
            "9000000000",
            "123456"
        )
    }

    override fun onSuccess(response: MerchantInitResponse) {
    }

    override fun onError(s: String?, t: Throwable?) {
    }

}
