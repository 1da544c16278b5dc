/*
 * Shows the passed payment details' mappings whose paymode id equals 7 in a grid, lets the user
 * pick one, and submits a request for it. Details arrive through the arguments set by newInstance
 * and are read in onCreate. onCreateView then binds views and fills the grid. A cell click marks
 * that mapping selected and enables or disables the proceed button according to the host
 * activity's isMappingAllowed check. Proceeding builds a request through the activity's
 * paymentApi, shows a loader, and on success opens the returned bank URL; errors hide the loader
 * and show an alert or a toast.
 */
package app.payment.ui

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.WalletAdapter
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.StringRes
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import callbacks.PaymentCallback
import java.util.stream.Collectors

class PaymentMethodFragment : Fragment() {

    /**
     * Read from the "client_details" argument in onCreate; stays null when no arguments were set.
     */
    private var paymentDetails: PaymentDetailsModel? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: WalletAdapter? = null
    private var proceedButton: Button? = null
    private var backButton: Button? = null
    private var selectedMapping: ActiveMapping? = null
    /**
     * Holds only the paymode-7 mappings; click positions index into this list, so its order must
     * match the adapter's.
     */
    private var mappings: ArrayList<ActiveMapping> = arrayListOf()
    /**
     * -1 means nothing is selected yet; otherwise the index in mappings of the highlighted cell.
     */
    private var selectedPosition = -1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDetails = arguments?.getParcelable("client_details")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(LayoutIds.fragment_payment_method, container, false)
        bindViews(root)
        setupContent(paymentDetails)
        return root
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(IdRes.recycler_view)
        proceedButton = view.findViewById(IdRes.button)
        backButton = view.findViewById(IdRes.id_back)
        // The button starts disabled so nothing can be submitted before a mapping is chosen.
        setProceedDisabled()
    }

    private fun setupContent(details: PaymentDetailsModel?) {
        // Hidden only when the flag is explicitly false; null details or a null flag keep the back
        // button visible.
        if (details?.chkoutCancelBtn == false) backButton?.visibility = View.GONE
        backButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).onBackPressed()
        }
        // Streams are only available from API 24 on
        mappings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The safe cast falls back to an empty list when details are null or the collected
            // result is not an ArrayList.
            details?.activeMapping?.stream()
                ?.filter { it?.paymode?.paymodeId == 7 }
                ?.collect(Collectors.toList()) as? ArrayList<ActiveMapping> ?: arrayListOf()
        } else {
            val list = arrayListOf<ActiveMapping>()
            details?.activeMapping?.forEach {
                if (it?.paymode?.paymodeId == 7) list.add(it)
            }
            list
        }
        // The click callback receives the cell view, and onMappingClicked reads the position from
        // it.
        adapter = WalletAdapter(mappings) { view -> onMappingClicked(view) }
        recyclerView?.layoutManager = GridLayoutManager(activity, 4)
        recyclerView?.adapter = adapter
        proceedButton?.setOnClickListener { onProceedClicked(it) }
    }

    private fun onMappingClicked(view: View) {
        // Expects the cell's tag to hold its position as text, so a tag of "3" selects
        // mappings[3].
        val position = view.tag.toString().toInt()
        selectMapping(mappings[position], position)
    }

    private fun selectMapping(item: ActiveMapping?, position: Int) {
        // With an earlier selection, that row is cleared before the new one is marked, and both
        // rows are refreshed; clicking the same cell twice leaves it selected.
        if (selectedPosition != -1) {
            mappings[selectedPosition].isSelectedAndroid = false
            mappings[position].isSelectedAndroid = true
            adapter?.notifyItemChanged(selectedPosition)
            adapter?.notifyItemChanged(position)
        } else {
            mappings[position].isSelectedAndroid = true
            adapter?.notifyItemChanged(position)
        }
        selectedPosition = position
        // The button state changes only for a non-null item; a null item keeps the previous state.
        if (item != null) {
            val allowed = (activity as FinalCheckOutPageActivity).isMappingAllowed(item)
            if (allowed) setProceedEnabled() else setProceedDisabled()
        }
        selectedMapping = item
    }

    private fun onProceedClicked(view: View) {
        proceedToPayment()
    }

    private fun proceedToPayment() {
        // With null details nothing happens, and the loader is never shown.
        paymentDetails?.let {
            (activity as SabPaisaActivity).showLoader()
            val api = (activity as FinalCheckOutPageActivity).paymentApi
            val request = api?.buildCreditCardRequest(it, selectedMapping)
            // When no request can be built, the loader is hidden at once so the screen is not left
            // blocked.
            if (request != null) {
                (activity as FinalCheckOutPageActivity).paymentApi?.
                submitCreditCardFallback(request, object : PaymentCallback<CreditCardResponse> {
                    override fun onSuccess(data: CreditCardResponse) {
                        // The bank URL opens only when it is non-empty and the selected mapping
                        // has a paymode id; the loader is hidden in every success case.
                        if (!data.bankUrl.isNullOrEmpty()) {
                            selectedMapping?.paymode?.paymodeId?.let { paymodeId ->
                                (activity as? FinalCheckOutPageActivity)?.openBankUrl(data.bankUrl, paymodeId, selectedMapping)
                            }
                        }
                        (activity as? SabPaisaActivity)?.hideLoader()
                    }

                    // Safe casts here because the fragment may be detached from its activity by
                    // the time the callback runs.
                    override fun onError(message: String?, error: Throwable?) {
                        (activity as? SabPaisaActivity)?.hideLoader()
                        // A null or empty message falls back to a generic network toast.
                        if (!message.isNullOrEmpty()) {
                            (activity as? SabPaisaActivity)?.showAlert("Error", message, false)
                        } else {
                            activity?.let { act ->
                                Toast.makeText(
                                    act,
                                    "Something is wrong with network",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                })
            } else {
                (activity as SabPaisaActivity).hideLoader()
            }
        }
    }

    private fun setProceedDisabled() {
        proceedButton?.alpha = 0.5F
        proceedButton?.isEnabled = false
        // The proceed template gets an empty argument, so no amount is shown while disabled.
        proceedButton?.text = String.format(getString(StringRes.proceed), "")
    }

    private fun setProceedEnabled() {
        proceedButton?.alpha = 1F
        proceedButton?.isEnabled = true
        // The suffix joins amountType and the activity's amount text, so "INR" and "100.00" give
        // "(INR 100.00)".
        proceedButton?.text = String.format(
            getString(StringRes.proceed),
            "(" + paymentDetails?.amountType + " " + (activity as FinalCheckOutPageActivity).amountView?.text + ")"
        )
    }

    companion object {
        /**
         * Stores details under the same "client_details" key that onCreate reads; fragment
         * arguments are kept when the fragment is recreated.
         */
        fun newInstance(details: PaymentDetailsModel?): PaymentMethodFragment {
            val args = Bundle()
            args.putParcelable("client_details", details)
            val fragment = PaymentMethodFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
