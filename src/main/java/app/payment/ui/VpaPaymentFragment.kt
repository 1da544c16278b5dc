/*
 * Collects a UPI virtual payment address, checks its shape as it is typed, and submits it as a
 * payment request through the hosting checkout activity's view model. Each well-formed edit builds
 * a CreditCardRequest that carries the address in udf1, then posts a delayed runnable. Once typing
 * pauses, that runnable either asks the server to validate the address or simply enables the
 * proceed button, depending on isVpaVerify. Pressing proceed builds a fresh request, shows
 * progress, and then either validates and submits or submits directly. The host activity must be a
 * FinalCheckOutPageActivity that is also a SabPaisaActivity, because the code casts it to both.
 */
package app.payment.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.StringRes
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdRequestBody
import com.sabpaisa.gateway.android.sdk.models.VpaValidationUPiIdResponseBody

import callbacks.PaymentCallback

class VpaPaymentFragment : Fragment() {
    /**
     * Read from the fragment arguments in onCreate, before onCreateView passes it to setupView.
     */
    private var paymentDetails: PaymentDetailsModel? = null
    private var vpaInput: EditText? = null
    private var proceedButton: Button? = null
    private var vpaIcon: ImageView? = null
    private var amountText: TextView? = null
    private var statusText: TextView? = null
    private var statusImage: ImageView? = null
    private var cancelButton: Button? = null
    /**
     * Rebuilt on every well-formed edit and read later by validateRunnable; the proceed button
     * builds its own request instead of reusing this one.
     */
    var creditCardRequest: CreditCardRequest? = null
    /**
     * Set in setupView; stays null when no mapping matches, and then param9 reaches the validation
     * body as the text "null".
     */
    private var activeMapping: ActiveMapping? = null
    private var accessToken: String? = null
    /**
     * Bound to the main looper so the delayed runnable can touch views.
     */
    val handler = Handler(Looper.getMainLooper())
    val delayMillis: Long = 1000L
    /**
     * Stamped on each well-formed edit and compared against the clock inside validateRunnable.
     */
    var lastInputTime = 0L
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance rather than held per
         * fragment.
         */
        private var upiResponse: IntentUPIResponseModel? = null

        /**
         * Stores the details under "client_details", the same key onCreate reads back, so they
         * survive fragment recreation with the arguments Bundle.
         */
        fun newInstance(paymentDetails: PaymentDetailsModel?): VpaPaymentFragment {
            val fragment = VpaPaymentFragment()
            val args = Bundle().apply {
                putParcelable("client_details", paymentDetails)
            }
            fragment.arguments = args
            return fragment
        }

        fun setUpiResponse(body: IntentUPIResponseModel?) {
            upiResponse = body
        }
    }
    private fun bindViews(view: View) {
        proceedButton = view.findViewById(IdRes.proceedButton)
        vpaInput = view.findViewById(IdRes.vpaInput)
        vpaIcon = view.findViewById(IdRes.vpaIcon)
        amountText = view.findViewById(IdRes.amountText)
        statusText = view.findViewById(IdRes.statusText)
        statusImage = view.findViewById(IdRes.statusImage)
        cancelButton = view.findViewById(IdRes.cancelButton)

        // Clearing the field fires afterTextChanged with empty text, which takes the else branch
        // and disables proceed.
        vpaIcon?.setOnClickListener() {
            vpaInput?.setText("")
        }


        vpaInput?.let {
            it.attachClickListener {
                (activity as FinalCheckOutPageActivity).getScrollView()?.run {
                    val vpaTop = (activity as FinalCheckOutPageActivity).getScrollView()?.findViewById<EditText>(
                        IdRes.vpaInput)?.y
                    // Scrolls so that the view lands 500 pixels below the input's top position.
                    smoothScrollTo(0, (vpaTop!! + 500f).toInt())
                }
            }
        }

        vpaInput?.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Requires exactly one '@' with at least two characters on each side: "ab@cd"
                // passes, while "a@bank" and "ab@cd@ef" fail.
                if (s != null && s.contains("@") && s.split("@").size == 2 && s.split("@")[0].length > 1 && s.split("@")[1].length > 1) {
                    // Proceed stays disabled until the debounced runnable or server validation
                    // enables it.
                    showProceedDisabled()
                    statusText?.visibility = View.INVISIBLE
                    statusImage?.visibility = View.INVISIBLE
                    amountText?.visibility = View.VISIBLE

                    // udf1 is the field that carries the typed address into validation and
                    // submission.
                    creditCardRequest = (activity as FinalCheckOutPageActivity).getPaymentViewModel()?.buildCreditCardRequest(paymentDetails!!, activeMapping)
                    creditCardRequest?.let {
                        val vpaEntered = vpaInput?.text.toString()
                        it.udf1 = vpaEntered
                        lastInputTime = System.currentTimeMillis()
                        // A new runnable is posted for every qualifying edit, and none are
                        // cancelled here.
                        handler.postDelayed(validateRunnable, delayMillis)
                    }

                } else {
                    // Any malformed text hides the valid-address indicator and shows the amount
                    // again.
                    statusImage?.visibility = View.INVISIBLE
                    statusText?.visibility = View.INVISIBLE
                    amountText?.visibility = View.VISIBLE
                    showProceedDisabled()
                }
            }
        })
    }

    private fun setupView(paymentDetails: PaymentDetailsModel?) {
        // Only an explicit false hides the button; null leaves it visible.
        if (paymentDetails?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }

        cancelButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).onBackPressed()
        }

        // Keeps the first mapping whose paymode id equals 6.
        paymentDetails?.activeMapping!!.find { it?.paymode?.paymodeId == 6 }?.let { activeMapping = it }

        proceedButton?.setOnClickListener {
            // Built from the text at click time, independent of the creditCardRequest field.
            val request = (activity as FinalCheckOutPageActivity).getPaymentViewModel()?.buildCreditCardRequest(paymentDetails, activeMapping)
            request?.let {
                it.udf1 = vpaInput?.text.toString()
                (activity as SabPaisaActivity).showProgress()
                // validateVpa uses its default submitDirectly = true here, so submission follows
                // whether or not the address is judged valid.
                if (paymentDetails.isVpaVerify == true) validateVpa(it)
                else submitCreditCard(it)
            }
        }

        // The button starts disabled until a typed address is accepted.
        showProceedDisabled()
    }

    private fun showProceedDisabled() {
        proceedButton?.apply {
            alpha = 0.5f
            isEnabled = false
            // An empty argument gives the label without any amount.
            text = String.format(getString(StringRes.proceed), "")
        }
    }

    private fun showProceedEnabled() {
        proceedButton?.apply {
            alpha = 1f
            isEnabled = true
            // Fills the label with the amount type and the activity's current amount text.
            text = String.format(getString(StringRes.proceed), "(${paymentDetails?.amountType} ${(activity as FinalCheckOutPageActivity).getAmountTextView()?.text})")
        }
    }

    /**
     * submitDirectly chooses the mode: true submits after the call returns, while false only
     * updates the status views from body.valid.
     */
    private fun validateVpa(request: CreditCardRequest, submitDirectly: Boolean = true) {
        (activity as FinalCheckOutPageActivity).getPaymentViewModel()?.validateVpaUpiId(
            accessToken, VpaValidationUPiIdRequestBody(
                request.udf1.toString(),
                activeMapping?.param9.toString()
            ), object : PaymentCallback<VpaValidationUPiIdResponseBody> {
                override fun onSuccess(body: VpaValidationUPiIdResponseBody) {
                    // In direct mode body.valid is not consulted.
                    if (submitDirectly) submitCreditCard(request)
                    else {
                        if (body.valid) {
                            statusText?.visibility = View.VISIBLE
                            statusImage?.visibility = View.VISIBLE
                            amountText?.visibility = View.INVISIBLE
                            showProceedEnabled()
                        } else {
                            statusText?.visibility = View.INVISIBLE
                            statusImage?.visibility = View.INVISIBLE
                            amountText?.visibility = View.VISIBLE
                            showProceedDisabled()
                        }
                    }
                }

                // A failed validation call leaves proceed usable, and in direct mode it still
                // submits.
                override fun onError(error: String?, throwable: Throwable?) {
                    showProceedEnabled()
                    if (submitDirectly) submitCreditCard(request)
                }
            }
        )
    }

    fun submitCreditCard(creditCardRequest: CreditCardRequest) {
        (activity as FinalCheckOutPageActivity).getPaymentViewModel()?.submitCreditCardDirect(
            creditCardRequest,
            object : PaymentCallback<CreditCardResponse> {
                override fun onSuccess(body: CreditCardResponse) {
                    (activity as SabPaisaActivity).hideProgress()
                    // A success without a bank URL only hides the progress indicator.
                    if (!body.bankUrl.isNullOrEmpty()) {
                        (activity as FinalCheckOutPageActivity).openBankUrl(
                            body.bankUrl,
                            activeMapping?.paymode?.paymodeId!!,
                            activeMapping
                        )
                    }
                }

                // A non-empty message is shown in a non-cancelable-looking alert via
                // showAlertDialog; a null or empty one opens the failure screen instead.
                override fun onError(error: String?, throwable: Throwable?) {
                    (activity as? SabPaisaActivity)?.hideProgress()
                    if (!error.isNullOrEmpty()) (activity as SabPaisaActivity).showAlertDialog(
                        "Error",
                        error,
                        false
                    )
                    else(activity as? SabPaisaActivity)?.openFailureScreen(
                        activity!!,
                        paymentDetails,
                        null
                    )
                }
            }
        )
    }

    // Runs only once typing has paused for about delayMillis
    private val validateRunnable = Runnable {
        // With delayMillis at 1000, a runnable posted at t=0 runs near t=1000 and acts only if
        // lastInputTime is below 500. A keystroke at t=700 makes 1000 > 1200 false, so the
        // runnable is skipped. Posted runnables are removed only when the view is destroyed, so
        // the time check does the debouncing.
        if (System.currentTimeMillis() > lastInputTime + delayMillis - 500) {
            // Uses the request from the most recent well-formed edit; with none built yet, nothing
            // happens.
            creditCardRequest?.let {
                // Passing false means validation here only updates the UI and never submits.
                if (paymentDetails?.isVpaVerify == true) validateVpa(it, false)
                else showProceedEnabled()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDetails = arguments?.getParcelable("client_details")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // bindViews runs first because setupView wires listeners on the views it finds.
        return inflater.inflate(LayoutIds.fragmentVpa, container, false).also {
            bindViews(it)
            setupView(paymentDetails)
        }
    }

    override fun onDestroyView() {
        // Drops every pending post of validateRunnable, so none fire against views that are gone.
        handler.removeCallbacks(validateRunnable)
        super.onDestroyView()
    }
}
