/*
 * Shows the client name and the total to pay, with confirm and cancel buttons that both just close
 * the dialog, and a progress bar driven by a background thread. onCreateView binds the views, then
 * populate wires the buttons, starts the thread and fills the texts. computeTotal works out the
 * total by picking a fee slab from the active mapping and adding the donation. The thread ticks
 * every 100 ms, posting each count to the UI thread, until onDestroy interrupts it.
 */
package app.payment.dialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.payment.PaymentUtils
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.FeeList
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.math.BigDecimal

class PaymentSummaryDialog(
    private val paymentDetails: PaymentDetailsModel?,
    private val activeMapping: ActiveMapping?
) : DialogFragment() {

    private var confirmButton: Button? = null
    private var cancelButton: Button? = null
    private var spinner: ProgressBar? = null
    private var progressBar: ProgressBar? = null
    private var clientName: TextView? = null
    private var clientAmount: TextView? = null
    @Volatile
    private var progressCounter = 0
    private var progressThread: Thread? = null

    private fun populate() {
        confirmButton?.setOnClickListener { onConfirmClicked(it) }
        cancelButton?.setOnClickListener { onCancelClicked(it) }
        progressBar?.progressTintList =
            ColorStateList.valueOf(
                ContextCompat.getColor(
                    requireActivity(),
                    R.color.progressTint
                )
            )
        startProgressThread(activity)
        clientName?.text = paymentDetails?.clientName
        // Formats the total with two decimal places.
        clientAmount?.text = String.format("%.02f", activeMapping?.let { computeTotal(it) })
    }

    private fun onConfirmClicked(it: View?) {
        confirmButton?.setBackgroundResource(R.drawable.button_pressed_background)
        dismiss()
    }

    private fun onCancelClicked(it: View?) {
        dismiss()
    }

    private fun startProgressThread(activity: FragmentActivity?) {
        progressThread = Thread(Runnable { runProgressLoop(activity) })
        progressThread?.start()
    }

    private fun runProgressLoop(activity: FragmentActivity?) {
        // Loops until interrupted. An interrupt during the sleep, or one set just before the next
        // sleep, throws InterruptedException and ends the loop. At 100 ms per tick the counter
        // reaches about 100 after ten seconds, and ProgressBar clamps any value above its max.
        while (true) {
            try {
                Thread.sleep(100)
            } catch (e: InterruptedException) {
                e.printStackTrace()
                break
            }
            // With a null activity no update is posted, but the counter still advances.
            activity?.runOnUiThread { updateProgress() }
            progressCounter++
        }
    }

    private fun updateProgress() {
        // Runs on the UI thread and shows the latest counter value.
        progressBar?.progress = progressCounter
    }

    /**
     * Fee for the slab that contains the request amount, plus the donation amount.
     */
    private fun computeTotal(activeMapping: ActiveMapping): BigDecimal {
        // Every slab is checked, and the last one whose inclusive bounds hold the request amount
        // wins. For an amount of 500 with slabs 0–1000 and 500–2000, the second slab is used.
        var requiredFeeList: FeeList? = null
        val feeList = activeMapping.feeList
        // A null fee list, a null request amount, no matching slab or a null donation amount each
        // end in a NullPointerException through the !! operators.
        for (fee in feeList!!) {
            if (paymentDetails?.requestAmount!! >= fee.slabFloor && paymentDetails?.requestAmount!!.toDouble() <= fee.slabCeiling) {
                requiredFeeList = fee
            }
        }
        return requiredFeeList?.let {
            // PaymentUtils computes the total for the chosen slab, and the donation is then added
            // as a BigDecimal. For example, a total of 105.00 plus a donation of 10 gives 115.00.
            PaymentUtils.calculateTotalAmount(it, paymentDetails, activeMapping)
        }!!.add(paymentDetails?.donationAmount!!.toBigDecimal())
    }

    private fun bindViews(view: View) {
        confirmButton = view.findViewById(R.id.confirm_button)
        cancelButton = view.findViewById(R.id.cancel_button)
        spinner = view.findViewById(R.id.spinner)
        progressBar = view.findViewById(R.id.progress_bar)
        clientName = view.findViewById(R.id.title)
        clientAmount = view.findViewById(R.id.amount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.payment_summary_dialog, container, false)
        bindViews(view)
        // populate needs the fields that bindViews sets, so the two calls must stay in this order.
        populate()
        return view
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the progress loop by interrupting its sleep.
        progressThread?.interrupt()
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Makes the window background transparent, so only the layout's own background shows.
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }

    companion object {
        fun create(
            paymentDetailsModel: PaymentDetailsModel?,
            activeMapping: ActiveMapping?
        ): PaymentSummaryDialog {
            return PaymentSummaryDialog(paymentDetailsModel, activeMapping)
        }
    }
}
