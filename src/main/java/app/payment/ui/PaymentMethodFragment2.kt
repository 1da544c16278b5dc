/*
 * Shows the payment modes with ids 4, 5, 10 and 13 that are active in the client details, with one
 * tile per mode in a grid, and under it the bank entries for the chosen mode. The flow runs from
 * arguments in onCreate, to filterMappings building the lists, to adapters and an initial
 * selectMode(0), then to selectBank and onProceedClicked. Selection state lives in index fields
 * that point into modeMappings and bankMappings. The host activity must be a
 * FinalCheckOutPageActivity, which supplies the amount, the scroll views, canUseMapping and
 * paymentApi.
 */
package app.payment.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapters.CashModeAdapter
import adapters.NetBankingAdapter
import callbacks.PaymentCallback
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.StringRes
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiBoldTextView
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

class PaymentMethodFragment2 : Fragment() {

    private var modeRecycler: RecyclerView? = null
    private var bankRecycler: RecyclerView? = null
    private var proceedButton: Button? = null
    private var backButton: Button? = null
    private var bankNameText: TextView? = null
    private var arrowIcon: ImageView? = null
    private var amountTypeText: SatoshiBoldTextView? = null

    private var summaryCard: CardView? = null
    private var performanceLayout: LinearLayoutCompat? = null

    private var modeAdapter: CashModeAdapter? = null
    private var bankAdapter: NetBankingAdapter? = null

    /**
     * Read from the arguments in onCreate; filterMappings dereferences it and its activeMapping
     * with !!, so both must be present before onCreateView runs.
     */
    private var paymentDetails: PaymentDetailsModel? = null
    /**
     * Position in modeMappings, or -1 when nothing is selected yet; selectMode skips the deselect
     * step while it is -1.
     */
    private var selectedModeIndex = -1
    /**
     * Position in bankMappings of the chosen bank, or -1; selectBank clears the old item's
     * selected flag only when this is not -1.
     */
    private var selectedBankIndex = -1
    private var selectedMapping: ActiveMapping? = null

    /**
     * Every active mapping whose paymode id is 4, 5, 10 or 13, in source order; bankMappings is
     * rebuilt from it whenever the mode changes.
     */
    private val allMappings = ArrayList<ActiveMapping>()
    /**
     * The first mapping seen for each paymode id, used as that mode's tile.
     */
    private val modeMappings = ArrayList<ActiveMapping>()
    /**
     * The mappings for the current mode only; this same list is handed to NetBankingAdapter, so it
     * is cleared and refilled in place, never reassigned.
     */
    private val bankMappings = ArrayList<ActiveMapping>()
    /**
     * Cached scroll target for the bank list, -1 until the first time onSummaryToggle opens the
     * list.
     */
    private var bankListScrollY = -1

    companion object Factory {
        /**
         * Stores the details under "client_details", the same key onCreate reads back.
         */
        fun create(client_details: PaymentDetailsModel?): PaymentMethodFragment2 {
            var fragment: PaymentMethodFragment2 = PaymentMethodFragment2()
            val args = Bundle()
            args.putParcelable("client_details", client_details)
            fragment.arguments = args

            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            paymentDetails = arguments!!.getParcelable<PaymentDetailsModel>("client_details")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.fragment_payment_method, container, false)
        amountTypeText = view.findViewById(IdRes.mode_title)
        // The lists must be filled before setupRecyclers passes them to the adapters and selects
        // mode 0.
        filterMappings()
        bindViews(view)
        setupRecyclers()
        return view
    }

    /**
     * Runs in two passes: it first keeps active mappings of the four accepted modes, then splits
     * them into the per-mode tile list and the initial bank list for mode 4.
     */
    private fun filterMappings() {
        allMappings.clear()
        bankMappings.clear()
        for (am in paymentDetails!!.activeMapping!!) {
            if (am?.paymode?.paymodeId == 4 || am?.paymode?.paymodeId == 13 ||
                am?.paymode?.paymodeId == 5 || am?.paymode?.paymodeId == 10
            ) {
                if (am.paymode?.active == true) {
                    allMappings.add(am)
                }
            }
        }
        // For example, allMappings [mode 4 bank A, mode 4 bank B, mode 5 X] yields modeMappings
        // [A, X] and bankMappings [A, B]; selectMode(0) then rebuilds bankMappings for whichever
        // mode sits first.
        for (am in allMappings) {
            if (am.paymode?.paymodeId == 4) {
                bankMappings.add(am)
            }

            // Only one entry per payment mode goes into the mode list
            var isNewMode = true
            if (modeMappings.size > 0) {
                for (paymodeMapping in modeMappings) {
                    if (paymodeMapping.paymode?.paymodeId == am.paymode?.paymodeId) {
                        isNewMode = false
                    }
                }
                if (!isNewMode) {
                    continue
                }
            }

            modeMappings.add(am)
        }
    }


    private fun bindViews(view: View) {
        proceedButton = view.findViewById(IdRes.proceed_button)
        if (proceedButton != null) {
            // The label starts with an empty amount; selectBank rewrites it with the amount once a
            // usable bank is chosen.
            var amountText = "";
            proceedButton!!.setText(
                String.format(
                    getString(StringRes.proceed)!!,
                    amountText
                )
            )
        }

        bankRecycler = view.findViewById(IdRes.bank_list)
        bankNameText = view.findViewById(IdRes.bank_name_text)
        modeRecycler = view.findViewById(IdRes.mode_list)
        summaryCard = view.findViewById(IdRes.summary_card)
        arrowIcon = view.findViewById(IdRes.arrow_icon)
        performanceLayout = view.findViewById(IdRes.performance_layout)
        backButton = view.findViewById(IdRes.back_button)

    }

    private fun setupRecyclers() {
        // The back button is hidden only when chkoutCancelBtn is explicitly false; a null value
        // keeps it visible.
        if (paymentDetails?.chkoutCancelBtn == false) {
            backButton?.visibility = View.GONE
        }
        backButton?.setOnClickListener { v -> onBackClicked(this, v) }

        modeAdapter = CashModeAdapter(
            modeMappings
        ) { v -> onModeClicked(this, v) }
        // Mode tiles are laid out four per row.
        modeRecycler?.layoutManager = GridLayoutManager(activity, 4)
        modeRecycler?.adapter = modeAdapter

        bankAdapter = NetBankingAdapter(
            bankMappings
        ) { v -> onBankClicked(this, v) }
        bankRecycler?.layoutManager = LinearLayoutManager(activity)
        bankRecycler?.adapter = bankAdapter
        setupProceedButton()
        // Selects the first mode on open, which requires modeMappings to hold at least one entry.
        selectMode(0)
    }

    private fun onBackClicked(fragment: PaymentMethodFragment2, v: View) {
        (fragment.activity as FinalCheckOutPageActivity).onBackPressed()
    }


    private fun onModeClicked(fragment: PaymentMethodFragment2, v: View) {
        val position = v.tag.toString().toInt()
        // A new mode replaces bankMappings, so the old bank index could point past the end or at
        // another bank; resetting it stops selectBank from deselecting a stale position.
        if (fragment.selectedModeIndex != position) {
            fragment.selectedBankIndex = -1
        }
        fragment.selectMode(position)
    }

    private fun onBankClicked(fragment: PaymentMethodFragment2, v: View) {
        fragment.selectBank(
            v.tag.toString().toInt()
        )
    }


    /**
     * Moves the selected flag from the old bank to the tapped one, collapses the list, shows the
     * bank name and decides whether Proceed is enabled. A performanceFlag disables it, and so does
     * canUseMapping returning false.
     */
    private fun selectBank(position: Int) {

        val mappings = bankAdapter?.items
        val prevBankIndex: Int = selectedBankIndex

        if (prevBankIndex != -1) {
            mappings?.get(prevBankIndex)?.setSelectedAndroid(false)
            bankAdapter?.notifyItemChanged(selectedBankIndex)
        }

        selectedMapping = mappings?.get(position)
        proceedButton?.isEnabled = true
        proceedButton?.alpha = 1.0f
        // When performanceFlag is true the notice layout is shown and Proceed stays disabled at
        // half opacity.
        if (selectedMapping?.paymode?.performanceFlag == true) {
            performanceLayout?.visibility = View.VISIBLE
            proceedButton?.isEnabled = false
            proceedButton?.alpha = 0.5f
        } else {
            performanceLayout?.visibility = View.GONE
            proceedButton?.isEnabled = true
            proceedButton?.alpha = 1.0f
        }


        mappings?.get(position)?.setSelectedAndroid(true)
        selectedBankIndex = position

        bankAdapter?.notifyItemChanged(position)
        bankRecycler?.visibility = View.GONE

        bankNameText?.let {
            var name = mappings?.get(position)?.endpoint?.bankName
            it.text = name
        }

        // Only after the flag checks does the activity get a say; if it rejects the mapping,
        // Proceed is disabled and the notice hidden, overriding the branch above.
        if (selectedBankIndex != -1 && mappings != null) {
            val mapping = mappings[selectedBankIndex]
            if (mapping != null) {
                if ((activity as FinalCheckOutPageActivity).canUseMapping(mapping)) {
                    proceedButton?.let {
                        // With amountType "X" and an amount view showing "100.00", the text is "(X
                        // 100.00)", which is placed into the proceed format string.
                        var amountText = "(" + paymentDetails?.amountType + " " +
                                ((activity as FinalCheckOutPageActivity).amountView?.text) + ")"
                        val name = String.format(getString(StringRes.proceed)!!, amountText)
                        it.text = name
                    }
                } else {
                    proceedButton?.isEnabled = false
                    proceedButton?.alpha = 0.5f
                    performanceLayout?.visibility = View.GONE
                }
            }
        }
    }


    /**
     * Does nothing when p is already selected. Otherwise it moves the tile selection, sets the
     * title, refills bankMappings with the entries of that paymode id and resets the
     * bank-dependent UI.
     */
    private fun selectMode(p: Int) {
        if (selectedModeIndex != p) {
            if (selectedModeIndex != -1) {
                modeMappings.get(selectedModeIndex).setSelectedAndroid(false)
                modeAdapter?.notifyItemChanged(selectedModeIndex)
            }

            if (amountTypeText != null) {
                amountTypeText!!.setText(getPaymentModeLabel(modeMappings[p].paymode?.paymodeId))
            }

            modeMappings.get(p).setSelectedAndroid(true)
            modeAdapter?.notifyItemChanged(p)

            bankNameText?.visibility = View.VISIBLE
            summaryCard?.visibility = View.VISIBLE
            arrowIcon?.visibility = View.GONE

            // Cleared and refilled in place because the bank adapter holds this list;
            // notifyDataSetChanged below then redraws it.
            bankMappings.clear()
            for (am in allMappings) {
                if (am.paymode?.paymodeId == modeMappings.get(p).paymode?.paymodeId) {
                    bankMappings.add(am)
                }
            }

            // After a mode change no bank is chosen, so Proceed is disabled until selectBank runs.
            resetPaymentUi()

            bankAdapter?.notifyDataSetChanged()
            selectedModeIndex = p
        }
    }


    /**
     * Tapping the bank name opens or closes the bank list; opening it also scrolls the host's
     * scroll view to the header.
     */
    private fun onSummaryToggle(fragment: PaymentMethodFragment2, view: View) {
        if (bankRecycler?.visibility == View.VISIBLE) {
            bankRecycler?.visibility = View.GONE
        } else {
            bankRecycler?.visibility = View.VISIBLE
            // The header position is read once and reused on later openings; a null header y fails
            // at the !!.
            if (bankListScrollY == -1) {
                val k =
                    (activity as FinalCheckOutPageActivity).headerView?.y?.toInt()
                fragment.bankListScrollY = k!!
            }
            (activity as FinalCheckOutPageActivity).scrollView?.smoothScrollTo(
                0, fragment.bankListScrollY
            )
        }
    }

    /**
     * The bank-name listener is attached here rather than in onCreateView, so it is set again each
     * time the fragment resumes.
     */
    public override fun onResume() {
        super.onResume()

        bankNameText?.setOnClickListener { v -> onSummaryToggle(this, v) }
    }


    /**
     * Restores the bank name hint and hides the list and notice, leaving Proceed disabled.
     */
    private fun resetPaymentUi() {
        if (bankNameText != null) {
            bankNameText!!.text = context?.getString(StringRes.bank_name_hint)
        }
        proceedButton?.alpha = 0.5f
        proceedButton?.isEnabled = false
        bankRecycler?.visibility = View.GONE
        performanceLayout?.visibility = View.GONE

    }

    /**
     * Shows progress, builds a request from the details and selectedMapping through the activity's
     * paymentApi, and submits it; progress is hidden in both callbacks.
     */
    private fun onProceedClicked(fragment: PaymentMethodFragment2, view: View) {
        val details = fragment.paymentDetails
        if (details == null) {
            return
        }

        (fragment.activity as SabPaisaActivity).showProgress()
        val request = (fragment.activity as FinalCheckOutPageActivity).paymentApi?.buildCreditCardRequest(
            details, fragment.selectedMapping
        )
        if (request != null) {
            (fragment.activity as FinalCheckOutPageActivity).paymentApi?.submitCreditCardWithLog(
                request,
                object : PaymentCallback<CreditCardResponse> {
                    override fun onSuccess(o: CreditCardResponse) {
                        // The bank page opens only for a non-empty bankUrl, and the request's
                        // paymode id must be non-null there.
                        if (!o.bankUrl.isNullOrEmpty()) {
                            (fragment.activity as FinalCheckOutPageActivity).openBankPage(
                                o.bankUrl, request.payMode?.paymodeId!!, fragment.selectedMapping
                            )
                        }
                        (fragment.activity as SabPaisaActivity).hideProgress()
                    }

                    override fun onError(s: String?, throwable: Throwable?) {
                        throwable?.let {
                            (fragment.activity as SabPaisaActivity).showError(
                                fragment.activity!!,
                                it
                            )
                        }
                        (fragment.activity as SabPaisaActivity).hideProgress()
                        // The throwable and the message are reported separately, and either can
                        // appear alone or with the other.
                        if (s != null && s.length > 0) {
                            (fragment.activity as SabPaisaActivity).showAlert("Error", s, false)
                        }
                    }
                }
            )

        }
    }

    private fun setupProceedButton() {
        proceedButton?.setOnClickListener { v -> onProceedClicked(this, v) }
    }


    /**
     * Any id other than 4, 5 and 13, including 10, gets the last label.
     */
    private fun getPaymentModeLabel(paymodeId: Int?): CharSequence? {
        return when (paymodeId) {
            4 -> "Cash Payment"
            5 -> "E-NEFT Payment"
            13 -> "E-RTGS Payment"
            else -> "E-IMPS Payment"
        }
    }




}
