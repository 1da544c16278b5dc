/*
 * Shows a grid of four UPI apps and, when one is tapped, hands the payment to that app and waits
 * for the outcome. When the view is created, it binds the views and fills the app list. If the
 * shared upiResponse is empty, it also asks the host activity's payment API for a UPI link for
 * each app. A tap turns the chosen app's link into a SabPaisaUpiPayment, starts it, and replaces
 * the grid with a loading animation and a nine-minute countdown. The payment listener finishes the
 * host activity with a success or failure result, onResume asks the host to check the status after
 * the app returns, and if the countdown runs out the activity finishes with result 905.
 */
package app.payment.ui

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.WalletAdapter
import callbacks.PaymentCallback
import com.airbnb.lottie.LottieAnimationView
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.GatewayActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.IntentUPIResponseModel
import com.sabpaisa.gateway.android.sdk.models.IntentUpiRequestModel
import com.sabpaisa.gateway.android.sdk.models.PayMode
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import com.sabpaisa.gateway.android.sdk.upipaymentmodule.SabPaisaUpiPayment
import app.payment.AppLogger
import model.TransactionDetails
import model.UpiApp
import upi.UpiPaymentCallback
import kotlin.jvm.internal.Ref

internal class UpiAppFragment : Fragment() {
    private var paymentDetails: PaymentDetailsModel? = null
    private var appRecycler: RecyclerView? = null
    private var payButton: Button? = null
    private var loadingLayout: ConstraintLayout? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var timerText: TextView? = null
    private var statusText: TextView? = null
    private var appAdapter: WalletAdapter? = null
    /**
     * Set only by startTimer and cancelled in onDestroy.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Set when a UPI app is launched and read in onResume, so the status check runs once, after
     * the user comes back from the external app.
     */
    private var resumePending = false
    private var selectedMapping: ActiveMapping? = null
    /**
     * Filled by loadMappings and indexed by onAppClick, so an entry's position here decides which
     * app a tap selects.
     */
    private val mappings: ArrayList<ActiveMapping> = ArrayList<ActiveMapping>()

    /**
     * The timer runs 9 * 60 * 1000 = 540000 ms with 1000 ms ticks. The minutes and seconds shown
     * come from the IntRef counter that startTimer creates, not from millisUntilFinished.
     */
    class UpiCountdownTimer(private val seconds: Ref.IntRef, private val fragment: UpiAppFragment) :
        CountDownTimer(9 * 60 * 1000L, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            val min = seconds.element / 60
            val sec = seconds.element % 60
            // The label is drawn before the decrement. With the counter starting at 540, the first
            // tick shows 9m:00s (540 / 60 = 9, 540 % 60 = 0) and the next shows 8m:59s.
            fragment.timerText?.text = min.toString() + "m:" + fragment.formatTwoDigits(sec) + "s"
            seconds.element--
        }

        // Runs only if the timer was not cancelled. Because onDestroy cancels it, a destroyed
        // fragment does not set result 905 or finish the activity.
        override fun onFinish() {
            fragment.activity?.setResult(905)
            fragment.activity?.finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Same key that newInstance uses when it stores the model.
            paymentDetails = requireArguments().getParcelable("client_details")
        }
        // upiResponse lives in the companion and is shared by all instances. Clearing it here
        // makes every new fragment fetch fresh links, while a view recreated within the same
        // instance reuses the cached response.
        upiResponse = null
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view: View = inflater.inflate(LayoutIds.fragment_upi, container, false)
        bindViews(view)
        setupRecycler()
        // The app grid is built from fixed entries before the request returns. The links are read
        // from upiResponse only when an app is tapped.
        fetchUpiIntents()
        return view
    }

    private fun fetchUpiIntents() {
        // The host activity must be castable to both GatewayActivity and
        // FinalCheckOutPageActivity, or these casts throw ClassCastException.
        if (upiResponse == null) {
            (activity as GatewayActivity).showProgressDialog()
            (activity as FinalCheckOutPageActivity).paymentApi()?.requestIntentUpi(
                IntentUpiRequestModel(
                    paymentDetails?.clientTxnid,
                    paymentDetails?.requestAmount.toString(),
                    paymentDetails?.payerName,
                    paymentDetails?.payerEmail,
                    paymentDetails?.payerMobNumber,
                    null, null, null, null, null, null
                ), object : PaymentCallback<IntentUPIResponseModel?> {
                    override fun onSuccess(response: IntentUPIResponseModel?) {
                        // PaymentApi2 reports a failed request as onSuccess(null).
                        if (response == null) return onError(null, null)
                        upiResponse = response
                        (activity as GatewayActivity).hideProgressDialog()
                    }

                    override fun onError(s: String?, e: Throwable?) {
                        (activity as GatewayActivity).hideProgressDialog()
                        (activity as GatewayActivity).showErrorDialog(
                            "Error",
                            s ?: "Unable to load UPI apps. Try Different method.",
                            false
                        )
                    }
                }
            )
        }
    }

    /**
     * Builds four fixed entries in the order Google Pay, PhonePe, Paytm, BHIM. Their paymodeName
     * values are the exact strings that launchUpiApp matches.
     */
    private fun loadMappings() {
        mappings.clear()
        mappings.add(
            ActiveMapping(
                -1, "", "", 0, 0, true,
                PayMode(0, "Google Pay", "Google Pay", false, true),
                null, false, null, null, null
            )
        )
        mappings.add(
            ActiveMapping(
                -1, "", "", 0, 0, true,
                PayMode(0, "PhonePe", "PhonePe", false, true), null, false, null, null, null
            )
        )
        mappings.add(
            ActiveMapping(
                -1, "", "", 0, 0, true,
                PayMode(0, "Paytm", "Paytm", false, true),
                null, false, null, null, null
            )
        )
        mappings.add(
            ActiveMapping(
                -1, "", "", 0, 0, true,
                PayMode(0, "BHIM", "BHIM", false, true),
                null, false, null, null, null
            )
        )

        // Paymode 6 is the UPI mapping
        val upiMapping: List<ActiveMapping?> = paymentDetails?.activeMapping!!
            .asSequence()
            .filter { it?.paymode?.paymodeId == 6 }
            .toList()

        // Keeps the first active mapping whose paymode id is 6. launchUpiApp receives its mapping
        // as a parameter instead of reading this field.
        this.selectedMapping = upiMapping[0]
    }

    private fun bindViews(view: View) {
        appRecycler = view.findViewById<RecyclerView>(IdRes.upi_app_recycler)
        payButton = view.findViewById<Button>(IdRes.pay_button)
        loadingLayout = view.findViewById<ConstraintLayout>(IdRes.loading_layout)
        loadingAnimation = view.findViewById<LottieAnimationView>(IdRes.loading_animation)
        timerText = view.findViewById<TextView>(IdRes.timer_text)
        statusText = view.findViewById<TextView>(IdRes.status_text)
    }


    private fun setupRecycler() {
        loadMappings()
        appAdapter =
            WalletAdapter(mappings) { view -> this.onAppClick(view) }
        appRecycler?.layoutManager = GridLayoutManager(activity, 4)
        appRecycler?.adapter = appAdapter
    }

    private fun onAppClick(view: View) {
        // The tapped view's tag is parsed as an integer index into mappings, so tag 0 selects
        // Google Pay and tag 3 selects BHIM.
        val pos = view.tag.toString().toInt()
        // Every exception raised in launchUpiApp ends up in the same "app not installed" dialog.
        // That includes the explicit throw when no activity resolves the link and any failure
        // while parsing the link.
        try {
            launchUpiApp(mappings[pos])
        } catch (e: Exception) {
            (activity as GatewayActivity).showErrorDialog(
                "Error",
                "Seems like you don't have the required UPI App installed or configured properly. Try Different method.",
                false
            )
            e.printStackTrace()
        }
    }


    private fun launchUpiApp(selectedMapping: ActiveMapping?) {
        var upiUrl: String = ""
        var paymentBuilder: SabPaisaUpiPayment.Builder = SabPaisaUpiPayment.Builder(requireActivity())
        // Only the four names from loadMappings set an app on the builder. Any other name leaves
        // the URL empty, and that URL still goes through the resolve check below.
        when (selectedMapping?.paymode?.paymodeName) {
            "BHIM" -> {
                paymentBuilder = paymentBuilder.setUpiApp(UpiApp.BHIM_UPI)
                // If upiResponse or its field is null, toString() produces the text "null" instead
                // of throwing.
                upiUrl = upiResponse?.bhim.toString()
            }

            "Paytm" -> {
                paymentBuilder = paymentBuilder.setUpiApp(UpiApp.PAYTM)
                upiUrl = upiResponse?.paytm.toString()
            }

            "Google Pay" -> {
                paymentBuilder = paymentBuilder.setUpiApp(UpiApp.GOOGLE_PAY)
                upiUrl = upiResponse?.gpay.toString()
            }

            "PhonePe" -> {
                paymentBuilder = paymentBuilder.setUpiApp(UpiApp.PHONE_PE)
                upiUrl = upiResponse?.phonepe.toString()
            }

            else -> {
                upiUrl = ""
            }
        }
        val upiUri = Uri.parse(upiUrl)
        val intent = Intent(Intent.ACTION_VIEW, upiUri)

        val packageManager: PackageManager? = activity?.packageManager
        // resolveActivity returns null when no installed activity handles ACTION_VIEW for this
        // URI. A null PackageManager is treated the same way, which leads to the throw below.
        val isIntentSafe =
            (if (packageManager != null) intent.resolveActivity(packageManager) else null) != null
        if (!isIntentSafe) {
            throw Exception()
        }
        val queryData: String =
            upiUrl.split("?").get(1)


        val segments: List<String> =
            queryData.split("&")

        // Fields are read by position: 0 is pa, 1 is pn, 2 is mode, 3 is am and 8 is tn. Only tr=
        // is found by its prefix, so the link must keep this order. For example, segment 3
        // "am=10.00" gives the amount "10.00".
        val payment =
            paymentBuilder.setPayeeVpa(segments.get(0).replace("pa=", "")).setPayeeName(
                    segments.get(1).replace("pn=", "")
                )
                .setPaymentMode(segments.get(2).replace("mode=", ""))
                .setTransactionRefId(segments.first { it.startsWith("tr=") }.replace("tr=", ""))
                .setDescription(segments.get(8).replace("tn=", ""))
                .setAmount(segments.get(3).replace("am=", "")).build()

        // The listener is attached before startPayment, so it can receive onAppLaunched.
        payment.setPaymentStatusListener(object : UpiPaymentCallback {
            override fun onAppLaunched() {
                resumePending = true
            }

            override fun onTransactionSuccess(transactionDetails: TransactionDetails) {
                AppLogger.logDebug("UPI TRANSACTION SUCCESS" + Gson().toJson(transactionDetails))
                // The result is handled after a 500 ms delay on the main looper. If the fragment
                // is no longer attached by then, activity is null and nothing runs.
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.runOnUiThread {
                        val activity: GatewayActivity = (activity as GatewayActivity)
                        // Only the transaction id, approval reference, status name and response
                        // code are filled in. Every other field is an empty string.
                        val data = TransactionResponsesModel(
                            "", "", "", transactionDetails.transactionId(), "",
                            "", "", transactionDetails.approvalRefNo(), "", "",
                            "", transactionDetails.transactionStatus().name, "", "", "",
                            "", "", "", "", transactionDetails.responseCode(),
                            "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "",
                            ""
                        )

                        val data1 = Intent()
                        data1.putExtra("TransactionResponsesModel", data)
                        // Success finishes the activity with result 902 and passes the model both
                        // as an Intent extra and as a direct argument.
                        activity.finishWithTransaction(activity, 902, data1, data)
                    }
                }, 500)
            }

            override fun onTransactionFailed() {
                AppLogger.logDebug("UPI TRANSACTION FAILED")
                Handler(Looper.getMainLooper()).postDelayed({
                    activity?.runOnUiThread {
                        val activity: GatewayActivity = (activity as GatewayActivity)
                        // Failure carries no data and uses the host's own failure result code.
                        activity.finishWithResult(activity, activity.failureResultCode(), null)
                    }

                }, 500)
            }
        })
        // The UI switches to the loading view and countdown only after startPayment returns. If
        // startPayment throws, the grid stays visible.
        payment.startPayment(
            false,
            upiUrl
        )
        startTimer()
    }

    private fun startTimer() {
        // Hides the app grid and status text so nothing else can be tapped while the payment is
        // pending.
        appRecycler?.visibility = View.INVISIBLE
        statusText?.visibility = View.INVISIBLE
        loadingLayout?.visibility = View.VISIBLE
        loadingAnimation?.setAnimation("load_lottie.json")
        loadingAnimation?.setRepeatCount(10000)
        loadingAnimation?.setSpeed(1f)
        loadingAnimation?.playAnimation()
        val seconds: Ref.IntRef = Ref.IntRef()
        // The count starts at 540 seconds to match the timer's 540000 ms length, so the label
        // reaches 0m:00s near the end.
        seconds.element = 9 * 60

        countDownTimer = UpiCountdownTimer(seconds, this).start()
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before the status check, so later resumes do not repeat the check.
        if (resumePending) {
            resumePending = false
            (activity as GatewayActivity).checkTransactionStatus(
                this.paymentDetails,
                activity as GatewayActivity
            )
        }
    }

    override fun onDestroy() {
        // Cancelling stops both further ticks, which touch timerText on this fragment, and the
        // onFinish result.
        countDownTimer?.cancel()
        countDownTimer = null
        super.onDestroy()
    }

    fun formatTwoDigits(time: Int): String {
        // Pads single digits only: 5 becomes "05" and 12 stays "12".
        return if (time <= 9) "0$time" else time.toString() + ""
    }

    companion object {
        /**
         * A single cached link response shared by every instance of this fragment. It is reset in
         * onCreate and filled by fetchUpiIntents.
         */
        var upiResponse: IntentUPIResponseModel? = null
        var responseMap: HashMap<String?, Any?> =
            HashMap<String?, Any?>()

        fun newInstance(model: PaymentDetailsModel?): UpiAppFragment {
            val fragment: UpiAppFragment = UpiAppFragment()
            val args: Bundle = Bundle()
            // onCreate reads the details back from this key.
            args.putParcelable("client_details", model)
            fragment.setArguments(args)
            return fragment
        }

    }
}
