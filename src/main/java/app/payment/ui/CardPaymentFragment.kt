/*
 * Drives a card payment form in which the card number, name, expiry and CVV fields feed
 * validateCardInputs, and that check gates the Pay button. A delayed lookup on the typed card
 * number picks the card brand icon, the credit or debit tab and the active mapping. The lookup
 * result goes through handleCardResponse, which stores activeMapping and pendingRequest and, on
 * the Pay button path, encrypts and submits the card fields. Submission runs as a chain:
 * buildCreditCardRequest, then encryptAndSubmit, then EncryptCallback, then sendCardPayment, which
 * opens the bank page. When the brand is not recognised, the user picks a card type in a dialog,
 * and the choice returns through onCardInfoSelected, which sets debitInfoFetched and stops further
 * automatic lookups. The fragment casts its activity to FinalCheckOutPageActivity for the API
 * service, the shared card type list and the scroll view, so it must be hosted there.
 */
package app.payment.ui

import android.content.Context
import android.content.res.Resources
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
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiCreditCardEditText
import com.sabpaisa.gateway.android.sdk.customcomponents.SatoshiExpDateEditText
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CardBean
import com.sabpaisa.gateway.android.sdk.models.CardBrands
import com.sabpaisa.gateway.android.sdk.models.CardTypeModel
import com.sabpaisa.gateway.android.sdk.models.CreditCardRequest
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoRequest
import com.sabpaisa.gateway.android.sdk.models.DebitCreditCardInfoResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import java.util.Locale
import kotlin.math.round
import callbacks.CardInfoListener
import callbacks.PaymentCallback
import app.payment.AppLogger
import app.payment.ExpiryValidator
import app.payment.PaymentUtils
import widgets.FontHelper
import widgets.OnCardErrorListener
import widgets.OnExpiryEnteredListener

/**
 * Credit/Debit card payment fragment.
 *
 * Key behaviour:
 * - Card number input uses [SatoshiCreditCardEditText].
 * - Once 6+ characters are entered, [fetchCardInfo] is run after [delayMillis] to
 *   look up the card info and select the matching payment mode.
 * - Card brand icon is loaded through [PaymentUtils.loadCachedImage].
 * - Pay button is enabled only when the card number is complete, the pay mode has no
 *   performance flag set, the expiry date is valid, the CVV has 3 digits and the name
 *   has at least 2 characters.
 * - Encrypts card fields before submitting to the server.
 */
class CardPaymentFragment : Fragment(), CardInfoListener {

    companion object {
        /**
         * Creates a new CardPaymentFragment.
         *
         * @param details Payment details model containing transaction information
         * @return the fragment with the details as its arguments
         */
        fun newInstance(details: PaymentDetailsModel?): CardPaymentFragment {
            // The details travel as a Parcelable fragment argument under "client_details", so they
            // are restored with the fragment, and onCreate reads them back under the same key.
            val fragment = CardPaymentFragment()
            val args = Bundle()
            args.putParcelable("client_details", details)
            fragment.arguments = args
            return fragment
        }
    }

    // ── Card brand state ──────────────────────────────────────────────────────
    /** Card brand code of the card type chosen through [onCardInfoSelected] */
    private var cardBrandCode: String = ""

    /** Whether the card brand was found in the supported card type list */
    private var cardExists: Boolean? = null

    /** Set once the card type has been chosen through [onCardInfoSelected] */
    private var debitInfoFetched: Boolean = false

    /** Whether the card brand is recognised; decides how the Pay button proceeds */
    private var brandValid: Boolean = false

    // ── Payment mode state ────────────────────────────────────────────────────
    /** Currently selected payment mode: 1 = Credit, 0 = Debit */
    private var selectedMode: Int = 1

    // ── Mapping & card type state ─────────────────────────────────────────────
    /** Active mapping for the detected card type (payMode + endpoint) */
    private var activeMapping: ActiveMapping? = null

    /** Card type put into the request's card bean */
    private var cardType: String? = null

    /**
     * Delays the card info lookup by [delayMillis] after the card number changes.
     */
    var handler: Handler = Handler(Looper.getMainLooper())
        private set
    /**
     * Delay in milliseconds between a card number change of six or more characters and the lookup;
     * runDelayedCardCheck also subtracts a 500 ms tolerance from it.
     */
    var delayMillis: Long = 2000
        private set
    /**
     * Compared with the current time in runDelayedCardCheck, which passes once the clock is past
     * lastInputTime + delayMillis - 500, e.g. 1500 ms after it with the default delay of 2000.
     */
    private var lastInputTime: Long = 0
    /**
     * One Runnable instance is kept so that onDestroyView can remove every queued check by
     * identity through handler.removeCallbacks.
     */
    private val cardCheck = Runnable { runDelayedCardCheck() }

    // ── Views ─────────────────────────────────────────────────────────────────
    private var payButton: Button? = null
    private var nameInput: EditText? = null
    /** Card number field */
    private var cardNumberInput: SatoshiCreditCardEditText? = null
    private var backButton: Button? = null
    private var helpIcon: ImageView? = null
    private var cvvInput: EditText? = null
    private var expiryInput: SatoshiExpDateEditText? = null
    /** Shows payment mode error (e.g. "We cannot process Credit Card.") */
    private var errorText: TextView? = null
    private var cardBrandIcon: ImageView? = null
    private var cardLabel: TextView? = null
    private var nameLabel: TextView? = null
    private var contentLayout: ConstraintLayout? = null

    // Shown when the selected pay mode has its performance flag set
    private var performanceContainer: LinearLayoutCompat? = null

    // Credit/Debit tabs highlighted by selectPaymentMode
    private var creditTab: TextView? = null
    private var debitTab: TextView? = null
    private var creditIndicator: View? = null
    private var debitIndicator: View? = null

    /** Request stored by the last card brand update */
    private var pendingRequest: CreditCardRequest? = null
    /**
     * Set from the fragment arguments in onCreate and null when newInstance received null; in that
     * case setupListeners installs no Pay handler and onCardInfoSelected builds no request.
     */
    private var paymentDetails: PaymentDetailsModel? = null

    /**
     * Run by [handler] [delayMillis] after the card number changes.
     *
     * If the card number text is longer than 5 characters, calls [fetchCardInfo]
     * to look up the card info and select the matching payment mode
     * (Credit or Debit).
     *
     * Otherwise marks the brand as unknown and resets the card icons.
     */
    private fun runDelayedCardCheck() {
        // Guard against running too early; the rest of the method reads the card field as it is at
        // the moment the delayed post fires, not as it was when it was posted.
        if (System.currentTimeMillis() > lastInputTime + delayMillis - 500) {
            val cardText = cardNumberInput?.text.toString()
            // Only the last four characters are logged
            AppLogger.logDebug(
                "Card number request: " + "*".repeat(maxOf(cardText.length - 4, 0)) + cardText.takeLast(4),
                true
            )
            // The lookup is a silent one: the request is null and debug is false, so a successful
            // response only updates the brand icon, tab and mapping and never submits.
            if (cardNumberInput?.text.toString().length > 5) {
                fetchCardInfo(paymentDetails, null, debug = false)
            } else {
                // A short number clears brandValid, so the next Pay click goes to the card type
                // selection instead of a repeated lookup.
                brandValid = false
                resetCardIcons()
            }
        }
    }

    /**
     * Inflates the fragment, binds the views, wires up all listeners
     * and loads the card brand definitions.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Any failure during inflation or binding is caught and printed, and the fragment then has
        // no view.
        try {
            val view = inflater.inflate(R.layout.fragment_card_payment, container, false)

            // bindViews must run first, because setupListeners and resetCardIcons work on the view
            // fields it fills; paymentDetails is already set, because onCreate runs before
            // onCreateView.
            bindViews(view)
            setupListeners(paymentDetails)
            resetCardIcons()
            // Brands load asynchronously; a lookup that completes before the list is filled finds
            // no match in handleCardResponse, which leaves brandValid false.
            loadCardBrands()

            return view
        } catch (throwable: Throwable) {
            throwable.printStackTrace()
            return null
        }
    }

    /**
     * Replaces the shared card type list with the brands returned by the service, giving each
     * entry its position as an index from 0; handleCardResponse checks brand codes against this
     * list. On error nothing runs, so any earlier list stays.
     */
    private fun loadCardBrands() {
        (activity as FinalCheckOutPageActivity).getApiService()?.fetchCardBrands(object : PaymentCallback<CardBrands> {
            override fun onSuccess(response: CardBrands) {
                AppLogger.logDebug(Gson().toJson(response), true)
                // Clearing before adding keeps entries from doubling when the view is created
                // again.
                FinalCheckOutPageActivity.getCardTypeList().clear()
                var idx = -1
                for (cb in response.cardBrands) {
                    idx++
                    FinalCheckOutPageActivity.getCardTypeList().add(
                        CardTypeModel(cb.card_brand_code, null, null, 0, idx, cb.logo_url)
                    )
                }
            }

            override fun onError(error: String?, failure: Throwable?) {}
        })
    }

    override fun onDestroyView() {
        // Removing the queued check stops it from running against views that are about to be
        // released.
        handler.removeCallbacks(cardCheck)
        super.onDestroyView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Missing arguments leave paymentDetails null.
        arguments?.let { paymentDetails = it.getParcelable("client_details") }
    }

    private fun bindViews(view: View) {
        payButton = view.findViewById(R.id.btn_proceed)
        // The button starts disabled; only a passing validation or a manual card type choice
        // enables it.
        disablePayButton()
        nameInput = view.findViewById(R.id.et_card_holder_name)
        cvvInput = view.findViewById(R.id.et_cvv)
        expiryInput = view.findViewById(R.id.et_expiry_date)
        errorText = view.findViewById(R.id.tv_card_error)
        contentLayout = view.findViewById(R.id.card_form_layout)
        cardLabel = view.findViewById(R.id.tv_card_number_label)
        nameLabel = view.findViewById(R.id.tv_card_holder_label)
        helpIcon = view.findViewById(R.id.iv_help)
        backButton = view.findViewById(R.id.btn_cancel)
        performanceContainer = view.findViewById(R.id.layout_performance)
        creditTab = view.findViewById(R.id.tv_credit_card)
        debitTab = view.findViewById(R.id.tv_debit_card)
        creditIndicator = view.findViewById(R.id.view_credit_card_indicator)
        debitIndicator = view.findViewById(R.id.view_debit_card_indicator)
        cardNumberInput = view.findViewById(R.id.et_card_number)
        cardBrandIcon = view.findViewById(R.id.iv_card_brand)

        // The !! requires the layout to contain the name field, which receives focus from the card
        // number field.
        cardNumberInput?.setRequestFocusItem(nameInput!!)

        // After a complete expiry is entered, focus moves to the CVV and the whole form is
        // revalidated.
        expiryInput?.setNextFocusItem(cvvInput!!, object : OnExpiryEnteredListener {
            override fun onExpiryEntered() {
                if (validateCardInputs()) enablePayButton() else disablePayButton()
            }
        })

        cardNumberInput?.setOnCardErrorListener(object : OnCardErrorListener {
            override fun onErrorCleared() {
                // 8 is View.GONE; hiding the error matters because validateCardInputs treats a
                // visible error as invalid.
                errorText?.setVisibility(8)
                if (validateCardInputs()) enablePayButton() else disablePayButton()
            }

            override fun onCardNumberChanged(card: String) {
                // Under six characters the previous lookup result is dropped: debitInfoFetched
                // resets so that fetchCardInfo queries again, and the activity is told the number
                // was cleared.
                if (card.length < 6) {
                    debitInfoFetched = false
                    (activity as FinalCheckOutPageActivity).onCardNumberCleared()
                    resetCardIcons()
                } else {
                    // Each change of six or more characters posts its own run of cardCheck, which
                    // fires delayMillis later (two seconds by default).
                    handler.postDelayed(cardCheck, delayMillis)
                }
            }
        })

        // Collapses double spaces in the name and keeps the cursor after the collapsed space
        var spacesCollapsed = false
        // Position of the last collapsed double space, kept between the two passes of
        // afterTextChanged so that the cursor can be restored.
        var doubleSpaceIndex = -1
        nameInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                var text = editable.toString()
                var replaced = false
                // Loops until no double space remains; e.g. "Ab   Cd" (three spaces) becomes "Ab
                // Cd" and then "Ab Cd", with doubleSpaceIndex ending at 2.
                while (text.contains("  ")) {
                    doubleSpaceIndex = text.indexOf("  ")
                    text = text.replace("  ", " ")
                    replaced = true
                }

                if (replaced) {
                    spacesCollapsed = true
                    // setText re-enters afterTextChanged with the collapsed text; that pass finds
                    // no double space, takes the else branch, puts the cursor at doubleSpaceIndex
                    // + 1 (3 for "Ab Cd") and clears both flags.
                    nameInput?.setText(text)
                } else {
                    if (spacesCollapsed && doubleSpaceIndex != -1) {
                        nameInput?.setSelection(doubleSpaceIndex + 1)
                    }

                    spacesCollapsed = false
                    doubleSpaceIndex = -1
                }
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Strips leading spaces from the name
                val chars = sequence.toString().toCharArray()
                // Trace: "  Ab Cd" skips the two leading spaces and then copies every following
                // character, spaces included, giving "Ab Cd"; a name with no leading space breaks
                // at its first character and is not rewritten; a name of only spaces becomes
                // empty.
                var hasLeadingSpace = false
                var trimmed = ""
                var started = false
                for (ch in chars) {
                    if (ch == ' ' && !started) {
                        hasLeadingSpace = true
                    } else {
                        if (!hasLeadingSpace) {
                            break
                        }
                        trimmed += ch
                        started = true
                    }
                }

                if (hasLeadingSpace) {
                    nameInput?.setText(trimmed)
                }

                // Every name edit reruns validation; after a setText above, the watcher runs again
                // on the rewritten text.
                if (validateCardInputs()) enablePayButton() else disablePayButton()
            }
        })

        // Tapping a field scrolls the activity's scroll view to a title's Y position plus a fixed
        // offset (100 px here); the !! requires that title view to be found in the scroll view.
        cardNumberInput?.let { field ->
            field.attachClickListener {
                val act = activity as FinalCheckOutPageActivity
                act.getScrollView()?.smoothScrollTo(
                    0,
                    (act.getScrollView()?.findViewById<TextView>(R.id.tv_card_number_title)?.getY()!!
                        .plus(100f))
                        .toInt()
                )
            }
        }

        // Same scroll for the name field, using the holder title plus 200 px.
        nameInput?.let { field ->
            field.attachClickListener {
                val act = activity as FinalCheckOutPageActivity
                act.getScrollView()?.smoothScrollTo(
                    0,
                    (act.getScrollView()?.findViewById<TextView>(R.id.tv_card_holder_title)?.getY()!!
                        .plus(200f))
                        .toInt()
                )
            }
        }

        // The expiry and CVV fields scroll to the Pay button's Y plus 50 px, so the button stays
        // in view while those fields are typed.
        expiryInput?.let { field ->
            field.attachClickListener {
                val act = activity as FinalCheckOutPageActivity
                act.getScrollView()?.smoothScrollTo(
                    0,
                    (act.getScrollView()?.findViewById<Button>(R.id.btn_proceed)?.getY()!!
                        .plus(50f)).toInt()
                )
            }
        }

        cvvInput?.let { field ->
            field.attachClickListener {
                val act = activity as FinalCheckOutPageActivity
                act.getScrollView()?.smoothScrollTo(
                    0,
                    (act.getScrollView()?.findViewById<Button>(R.id.btn_proceed)?.getY()!!
                        .plus(50f)).toInt()
                )
            }
        }

        // Focus gives the same scroll as tapping the name field, but this path skips the scroll
        // when the title view is not found.
        nameInput?.let { editText ->
            editText.setOnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    val act = activity as FinalCheckOutPageActivity
                    val view = act.getScrollView()
                        ?.findViewById<TextView>(R.id.tv_card_holder_title)
                    view?.let {
                        val y = it.y + 200f

                        act.getScrollView()
                            ?.smoothScrollTo(0, y.toInt())
                    }
                }
            }
        }
    }

    private fun setupListeners(details: PaymentDetailsModel?) {
        // Only an explicit false hides the cancel button; a null flag or null details leave it
        // shown.
        if (details?.chkoutCancelBtn == false) {
            backButton?.visibility = 8
        }

        backButton?.setOnClickListener {
            (activity as FinalCheckOutPageActivity).onBackPressed()
        }

        cvvInput?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                val view = cvvInput ?: return

                // The !! needs the fragment to be attached, which holds while its view and
                // watchers are alive.
                val context: Context = activity!!

                // An empty CVV is drawn in the cvv_text_empty colour; any other length uses
                // cvv_text.
                view.setTextColor(
                    ContextCompat.getColor(
                        context,
                        if (editable != null && editable.length == 0) R.color.cvv_text_empty else R.color.cvv_text
                    )
                )
            }

            override fun beforeTextChanged(sequence: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(sequence: CharSequence?, start: Int, before: Int, count: Int) {
                // Validation reruns on every CVV keystroke, so the Pay button follows the 3-digit
                // rule at once.
                if (validateCardInputs()) enablePayButton() else disablePayButton()
            }
        })

        helpIcon?.setOnClickListener { (activity as SabPaisaActivity).showHelp() }

        // Without payment details no Pay handler is installed, and the button does nothing even
        // when enabled.
        if (details != null) {
            payButton?.setOnClickListener {
                // Manual choice path: after onCardInfoSelected, the request uses the mapping
                // picked from that choice and, below, the chosen brand code as the card type, and
                // then goes straight to encryption.
                if (debitInfoFetched) {
                    if (!validateCardInputs()) {
                        return@setOnClickListener
                    }

                    (activity as SabPaisaActivity).showProgress()
                    val request = buildCreditCardRequest(details)

                    request.payMode = activeMapping?.paymode
                    request.endPoint = activeMapping?.endpoint
                    request.binUpdateFlag = true
                    // Replaces the cardType field that buildCreditCardRequest put into the card
                    // bean.
                    request.cardBean?.cardType = cardBrandCode

                    encryptAndSubmit(request, activeMapping)
                }

                // For a recognised brand the lookup is repeated with debug true, so
                // handleCardResponse submits the request; fetchCardInfo skips it when
                // debitInfoFetched is set.
                if (brandValid) {
                    if (!validateCardInputs()) {
                        return@setOnClickListener
                    }

                    (activity as SabPaisaActivity).showProgress()
                    fetchCardInfo(details, buildCreditCardRequest(details), debug = true)
                } else {
                    // For an unrecognised brand the user is asked to choose a card type, and the
                    // choice returns through onCardInfoSelected.
                    submitCardNumber(pendingRequest)
                }
            }
        }
    }

    /**
     * Sends the card number with spaces removed (e.g. "1234 5678 9012" is sent as "123456789012")
     * to the card info service. debug false is the silent lookup while typing; debug true is the
     * Pay path, which submits through handleCardResponse or falls back to the card type selection.
     */
    private fun fetchCardInfo(
        content: PaymentDetailsModel?,
        request: CreditCardRequest?,
        debug: Boolean
    ) {
        // The lookup runs only until a card type has been chosen manually. After
        // onCardInfoSelected sets debitInfoFetched, this method does nothing, including the debug
        // call made from the Pay button, until the card number is cut below 6 characters.
        if (!debitInfoFetched) {
            (activity as FinalCheckOutPageActivity).getApiService()?.checkDebitCardInfo(
                DebitCreditCardInfoRequest(cardNumberInput?.text.toString().replace(" ", ""), false),
                object : PaymentCallback<DebitCreditCardInfoResponse> {
                    override fun onSuccess(response: DebitCreditCardInfoResponse) {
                        AppLogger.logDebug(Gson().toJson(response), true)
                        // The request is passed through unchanged, so handleCardResponse can
                        // submit it when debug is true.
                        handleCardResponse(response, content, debug, request)
                    }

                    // Progress is hidden first because the Pay path showed it before calling this
                    // method.
                    override fun onError(error: String?, failure: Throwable?) {
                        (activity as SabPaisaActivity).hideProgress()

                        // Handling order: a thrown failure goes to the activity, then a message is
                        // shown as an alert only on the Pay path, then a Pay path without a
                        // message opens the card type selection, and a silent lookup only
                        // revalidates.
                        if (failure != null) {
                            (activity as SabPaisaActivity).handleFailure(
                                activity!!,
                                failure
                            )
                        } else if ((error != null && debug)) {
                            (activity as SabPaisaActivity).showAlert(
                                "Error",
                                error,
                                false
                            )
                        } else if (debug) {
                            submitCardNumber(request)
                        } else if (validateCardInputs()) {
                            enablePayButton()
                        } else {
                            disablePayButton()
                        }
                    }
                }
            )
        }
    }

    /**
     * Hands only the card number text to the selection dialog, with this fragment as the
     * CardInfoListener that receives onCardInfoSelected.
     */
    private fun submitCardNumber(request: CreditCardRequest?) {
        (activity as SabPaisaActivity).showCardTypeSelection(cardNumberInput?.text.toString(), this)
    }

    /**
     * Passes the plain card fields, together with the key and IV from the payment details, to the
     * activity's encryption call, and nothing is sent when cardBean is null; EncryptCallback
     * carries the request and mapping on to sendCardPayment.
     */
    private fun encryptAndSubmit(request: CreditCardRequest, mapping: ActiveMapping?) {
        request.cardBean?.let { bean ->
            val params = EncryptModel(
                bean.cardNumber,
                bean.cardHolderName, bean.cvv,
                bean.expMonth,
                bean.expYY,
                paymentDetails?.aes_api_key,
                paymentDetails?.aes_api_iv
            )

            (activity as SabPaisaActivity).encryptCardDetails(
                params,
                EncryptCallback(request, this, mapping)
            )
        }
    }

    /**
     * Matches the brand name without regard to case, e.g. "VISA" selects ic_visa. A match sets the
     * drawable and makes brandValid true; no match makes brandValid false and hides the icon.
     */
    private fun updateCardBrandIcon(response: DebitCreditCardInfoResponse, pendingRequest: CreditCardRequest?) {
        var resId: Int? = null
        // 0 is View.VISIBLE; the icon is shown before matching and hidden again only when nothing
        // matches.
        cardBrandIcon?.visibility = 0
        val cardBrand = response.card_Brand
        if (cardBrand.equals("visa", true)) {
            resId = R.drawable.ic_visa
        } else if (cardBrand.equals("rupay", true)) {
            resId = R.drawable.ic_rupay
        } else if (cardBrand.equals("amex", true)) {
            resId = R.drawable.ic_amex
        } else if (cardBrand.equals("maestro", true)) {
            resId = R.drawable.ic_maestro
        } else if (cardBrand.equals("mastercard", true)) {
            resId = R.drawable.ic_mastercard
        } else if (cardBrand.equals("discover", true)) {
            resId = R.drawable.ic_discover
        } else if (cardBrand.equals("unionpay", true)) {
            resId = R.drawable.ic_unionpay
        } else if (cardBrand.equals("jcb", true)) {
            resId = R.drawable.ic_jcb
        } else if (cardBrand != null && cardBrand.contains("star", true)) {
            resId = R.drawable.ic_star
        } else {
            brandValid = false
            cardBrandIcon?.visibility = 8
        }
        if (resId != null) {
            cardBrandIcon?.setImageResource(resId)
            brandValid = true
        }
        // After the drawable is set, the lower-case brand name is passed to
        // PaymentUtils.loadCachedImage for the same view.
        context?.let { ctx ->
            PaymentUtils.loadCachedImage(ctx, cardBrandIcon, cardBrand?.lowercase(Locale.getDefault()).toString())
        }
        // Stored so that the Pay button's unrecognised-brand path can pass it on.
        this.pendingRequest = pendingRequest
    }

    /**
     * Receives the card type picked in the selection dialog. It runs handleCardResponse with debug
     * false, which updates the tab, mapping and icon without submitting, and then sets the flags
     * that send Pay down the manual path and skip further lookups until the number drops below six
     * characters.
     */
    override fun onCardInfoSelected(debitCreditCardInfoResponse: DebitCreditCardInfoResponse) {
        val content = paymentDetails
        if (content != null) {
            // buildCreditCardRequest splits the expiry text on "/", so it needs the expiry field
            // to hold a slash at this point.
            val request = buildCreditCardRequest(content)
            request.binUpdateFlag = true
            handleCardResponse(debitCreditCardInfoResponse, content, false, request)
        }

        // Kept for the Pay button, which writes it into the request's card type.
        cardBrandCode = debitCreditCardInfoResponse.card_Brand_Code.toString()
        brandValid = true
        debitInfoFetched = true
        // The button is enabled directly here; later edits revalidate through the text watchers.
        enablePayButton()
    }

    /**
     * Applies one card info response. It records whether the brand code is in the shared card type
     * list, picks the mapping and tab from the card type and brand codes, updates the icon and
     * pendingRequest and, when debug is true, fills and submits the request. An early return for
     * an unavailable pay mode skips the icon update and the submission.
     */
    fun handleCardResponse(
        response: DebitCreditCardInfoResponse,
        content: PaymentDetailsModel?,
        debug: Boolean,
        request: CreditCardRequest?
    ) {
        if (response.card_Brand != null) {
            var found = false
            for (cardTypeModel in FinalCheckOutPageActivity.getCardTypeList()) {
                // Entries are compared with the response's brand code, not its brand name.
                if (cardTypeModel.cardType == response.card_Brand_Code) {
                    found = true
                    break
                }
            }

            cardExists = found

            val prefix = if (found) "xyz Exist "
            else "xyz Not Exists "

            AppLogger.logDebug(prefix + response.card_Brand!!, true)

            // A "Not found." detail sets cardExists true and brandValid false and returns before
            // any mapping, icon or submission, so a debug call submits nothing.
            if (response.detail == "Not found.") {
                cardExists = true
                brandValid = false
                return
            }
        }

        val cardTypeCode = response.card_Type_Code
        val cardBrandCode = response.card_Brand_Code
        // Exact, case-sensitive codes pick the branch: type "CC" with brand "RuPay" takes the
        // first branch, type "DC" with brand "Visa" the fourth, and any other type code goes to
        // else.
        val isCreditCard = cardTypeCode == "CC"
        val isDebitCard = cardTypeCode == "DC"
        val isRupay = cardBrandCode == "RuPay"

        when {
            // ================= CREDIT CARD =================
            isCreditCard && isRupay -> {

                // The !! requires activeMapping in the details; the filter keeps the mappings with
                // paymode id 14, and only the first one is used.
                val rupayMappings = content?.activeMapping!!
                    .filter { it?.paymode?.paymodeId == 14 }

                // An empty list or an inactive first mapping shows the error and returns;
                // validateCardInputs then counts the visible error as invalid once the expiry is
                // complete.
                if (rupayMappings.isEmpty() || rupayMappings[0]?.paymode?.active == false) {
                    errorText?.text = "We cannot process Rupay Credit Card."
                    errorText?.visibility = View.VISIBLE
                    return
                }

                errorText?.visibility = View.GONE
                activeMapping = rupayMappings[0]

                // Mode 1 highlights the credit tab, and the activity is told paymode id 14 was
                // selected.
                selectPaymentMode(1)
                (activity as FinalCheckOutPageActivity).setSelectedPaymode(14)
            }

            isCreditCard && !isRupay -> {

                // Same steps with paymode id 2 for the other credit cards.
                val creditMappings = content?.activeMapping!!
                    .filter { it?.paymode?.paymodeId == 2 }

                if (creditMappings.isEmpty() || creditMappings[0]?.paymode?.active == false) {
                    errorText?.text = "We cannot process Credit Card."
                    errorText?.visibility = View.VISIBLE
                    return
                }

                errorText?.visibility = View.GONE
                activeMapping = creditMappings[0]

                selectPaymentMode(1)
                (activity as FinalCheckOutPageActivity).setSelectedPaymode(2)
            }

            // ================= DEBIT CARD =================
            isDebitCard && isRupay -> {

                // Same steps with paymode id 12, highlighting the debit tab.
                val rupayDebitMappings = content?.activeMapping!!
                    .filter { it?.paymode?.paymodeId == 12 }

                if (rupayDebitMappings.isEmpty() || rupayDebitMappings[0]?.paymode?.active == false) {
                    errorText?.text = "We cannot process Rupay Debit Card."
                    errorText?.visibility = View.VISIBLE
                    return
                }

                errorText?.visibility = View.GONE
                activeMapping = rupayDebitMappings[0]

                selectPaymentMode(0)
                (activity as FinalCheckOutPageActivity).setSelectedPaymode(12)
            }

            isDebitCard && !isRupay -> {

                // Same steps with paymode id 1 for the other debit cards.
                val debitMappings = content?.activeMapping!!
                    .filter { it?.paymode?.paymodeId == 1 }

                if (debitMappings.isEmpty() || debitMappings[0]?.paymode?.active == false) {
                    errorText?.text = "We cannot process Debit Card."
                    errorText?.visibility = View.VISIBLE
                    return
                }

                errorText?.visibility = View.GONE
                activeMapping = debitMappings[0]

                selectPaymentMode(0)
                (activity as FinalCheckOutPageActivity).setSelectedPaymode(1)
            }

            // ================= OTHER CARDS =================
            else -> {
                // An unknown card type clears the mapping, so a later submission carries a null
                // payMode and endPoint.
                activeMapping = null
            }
        }

        // Single validation check
        validateCardInputs()

        // Also stores request as pendingRequest and sets brandValid from the icon match.
        updateCardBrandIcon(response, request)

        // A brand code missing from the card type list overrides the icon match, so Pay uses the
        // card type selection.
        if (cardExists == false) {
            brandValid = false
        }

        // Pay path: the chosen mapping goes into the request, a brand code missing from the list
        // also sets binUpdateFlag, and the request is encrypted and submitted.
        if (debug) {
            request?.payMode = activeMapping?.paymode

            request?.endPoint = activeMapping?.endpoint

            if (cardExists == false && request != null) {
                request.binUpdateFlag = true
            }

            if (request != null) {
                encryptAndSubmit(request, activeMapping)
            }
        }
    }

    private fun selectPaymentMode(mode: Int) {
        // Tabs are styled only when the formatted number is longer than 14 characters: "1234 5678
        // 9012 3" (16) passes, "1234 5678 901" (13) resets the icons instead. The !! requires the
        // field to be bound.
        if (cardNumberInput?.text?.length!! > 14) {
            if (mode == 1) {
                creditIndicator?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_indicator
                    )
                )
                debitIndicator?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )

                // The chosen tab gets the selected drawable, colour and bold font, and the other
                // tab loses its drawable and goes back to the regular font.
                creditTab?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_tab_selected
                    ), null, null, null
                )

                creditTab?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))

                creditTab?.setTypeface(
                    FontHelper.boldTypeface(context)
                )

                debitTab?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

                val type = FontHelper.regularTypeface(context)
                debitTab?.setTypeface(type)
                debitTab?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
            } else {
                debitIndicator?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.tab_indicator
                    )
                )
                creditIndicator?.setBackgroundColor(
                    ContextCompat.getColor(
                        requireContext(),
                        android.R.color.transparent
                    )
                )

                debitTab?.setCompoundDrawablesWithIntrinsicBounds(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_tab_selected
                    ), null, null, null
                )

                creditTab?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

                creditTab?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_unselected))

                val type = FontHelper.regularTypeface(context)
                creditTab?.setTypeface(type)

                debitTab?.setTextColor(ContextCompat.getColor(requireContext(), R.color.tab_text_selected))

                debitTab?.setTypeface(
                    FontHelper.boldTypeface(context)
                )
            }

            // selectedMode changes only when the tabs were restyled.
            selectedMode = mode
        } else {
            // For a short number both tabs lose their highlight and the brand icon is hidden.
            resetCardIcons()
            return
        }
    }

    /*
 * Validation helpers
 */
    fun validateCardInputs(): Boolean {
        // Returns true only when the number is complete, the mapping has no performance flag, no
        // error is visible, the expiry is valid, the CVV has 3 characters and the name has at
        // least 2; it also restyles fields and shows or hides the performance container on the
        // way.
        var isValid: Boolean

        // Card number validation (formatted number with spaces)
        if (cardNumberInput?.text.toString().length != 19) {
            // 19 characters is 16 digits plus 3 spaces, as in "1234 5678 9012 3456"; any other
            // length fails here.
            performanceContainer?.setVisibility(View.GONE)
            isValid = false
        } else if (activeMapping?.paymode?.performanceFlag == true) {
            performanceContainer?.visibility = View.VISIBLE
            isValid = false
        } else {
            performanceContainer?.visibility = View.GONE
            isValid = true
        }

        // Expiry date validation
        if (expiryInput?.text?.isNotEmpty() == true && expiryInput?.text?.length == 5) {

            setValidStyle(expiryInput)

            // "08/27" gives month "08" and year "27", which toInt turns into 8 and 27 for
            // ExpiryValidator.
            val parts = expiryInput?.text.toString().split("/")
            val month = parts[0]
            val year = parts[1]

            // A visible payment mode error fails validation even when every field is valid.
            if (errorText != null && errorText?.visibility == View.VISIBLE) {
                isValid = false
            }

            if (expiryInput?.text.toString().isNotEmpty()
                && !ExpiryValidator.isValidExpiry(
                    month.toInt(),
                    year.toInt()
                )
            ) {
                setInvalidStyle(expiryInput)
                isValid = false
            } else {
                setValidStyle(expiryInput)
            }

            // An empty CVV fails without the error style; 3 characters are valid; other lengths,
            // e.g. "12" or "1234", fail and are styled invalid.
            if (cvvInput?.text.toString().isEmpty()) {
                isValid = false
            } else if (cvvInput?.text.toString().length == 3) {
                setValidStyle(cvvInput)
            } else {
                setInvalidStyle(cvvInput)
                isValid = false
            }

            // Name validation
            if (nameInput?.text.toString().trim().isNotEmpty() &&
                nameInput?.text.toString().trim().length >= 2
            ) {
                // The trimmed name must have at least 2 characters, so " A " fails; only at this
                // point is the accumulated result returned.
                setValidStyle(nameInput)
                return isValid
            }
            setInvalidStyle(nameInput)
            return false
        }

        // An incomplete expiry such as "12/2" is marked invalid, an empty one is left unstyled,
        // and in this path the CVV and name are not styled.
        if (expiryInput?.text?.isNotEmpty() == true) {
            setInvalidStyle(expiryInput)
        }
        return false
    }

/**
 * Clears the tab indicators, drawables and bold fonts and hides the brand icon; tab text colours
 * stay as they are. requireContext needs the fragment to be attached.
 */
fun resetCardIcons() {
    creditIndicator?.setBackgroundColor(
        ContextCompat.getColor(requireContext(), android.R.color.transparent)
    )

    debitIndicator?.setBackgroundColor(
        ContextCompat.getColor(requireContext(), android.R.color.transparent)
    )

    debitTab?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)
    creditTab?.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null)

    creditTab?.setTypeface(FontHelper.regularTypeface(context))
    debitTab?.setTypeface(FontHelper.regularTypeface(context))

    cardBrandIcon?.visibility = View.GONE
}

    private fun disablePayButton() {
        payButton?.setAlpha(0.5f)
        payButton?.setEnabled(false)

        // The label is formatted with an empty amount, so the disabled button shows no price.
        payButton?.text = String.format(
            getString(R.string.proceed),
            ""
        )
    }

    private fun enablePayButton() {
        val stringBuilder = StringBuilder()
        payButton?.setAlpha(1f)
        payButton?.setEnabled(true)

        // With amountType "INR" and the amount text "500.00", the label argument becomes "(INR
        // 500.00)".
        payButton?.text = String.format(
            getString(R.string.proceed),
            stringBuilder.append("(").append(
                paymentDetails?.amountType
            ).append(" ")
                .append(
                    (activity as FinalCheckOutPageActivity).getAmountTextView()?.getText()
                )
                .append(")").toString()
        )
    }

    /**
     * Holds the request, fragment and mapping across the asynchronous encryption call; as a
     * nested, non-inner class it reaches the fragment only through this reference.
     */
    internal class EncryptCallback(
        private val request: CreditCardRequest,
        private val fragment: CardPaymentFragment,
        private val mapping: ActiveMapping?
    ) : PaymentCallback<EncryptModelResponse> {

        override fun onError(error: String?, failure: Throwable?) {
            // A thrown failure and a non-empty message can both be reported, and progress is
            // hidden in every case.
            if (failure != null) {
                (fragment.activity as SabPaisaActivity).handleFailure(
                    fragment.activity!!,
                    failure
                )
            }

            if ((error != null && error.length > 0)) {
                val sabPaisaActivity = fragment.activity as SabPaisaActivity

                sabPaisaActivity.showAlert(
                    "Error",
                    error,
                    false
                )
            }

            (fragment.activity as SabPaisaActivity).hideProgress()
        }

        override fun onSuccess(response: EncryptModelResponse) {
            // Each plain card field is replaced by its encrypted value with newline characters
            // removed; the !! requires the request to carry a card bean.
            val cardBean = request.cardBean

            cardBean!!.expMonth = response.expMonth?.replace("\n", "")

            request.cardBean!!.cardType = response.cardType?.replace("\n", "")

            request.cardBean!!.cardNumber = response.cardNumber?.replace("\n", "")

            request.cardBean!!.cardHolderName = response.cardHolderName?.replace("\n", "")

            request.cardBean!!.cvv = response.cvv?.replace("\n", "")

            request.cardBean!!.expYY = response.expYY?.replace("\n", "")

            // Submission starts only after every card field has been replaced.
            fragment.sendCardPayment(
                request,
                mapping
            )
        }
    }

    /**
     * Builds the payment request from the details and the current form, with the amount as the
     * checkout total plus the donation and the card number stripped of spaces.
     */
    private fun buildCreditCardRequest(content: PaymentDetailsModel): CreditCardRequest {
        val clientId = content.clientId
        // Needs MM/YY text such as "08/27", which gives "08" and "27"; text without a slash has no
        // second part.
        val expiry = expiryInput?.text.toString().split("/")
        val expMonth = expiry[0]
        val expYear = expiry[1]
        val transactionAmount =
            FinalCheckOutPageActivity.getTotalAmount().toDouble() + paymentDetails?.donationAmount!!
        // Rounds to two decimals: 99.5 + 0.126 = 99.626, times 100 is 9962.6, rounded to 9963,
        // which gives 99.63.
        val roundedAmount = round(transactionAmount * 100.0) / 100.0
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        val heightPixels = Resources.getSystem().displayMetrics.heightPixels
        val sessionToken = SabPaisaActivity.getSessionToken()
        // The card bean's cardType comes from the cardType field; the manual Pay path overwrites
        // it with cardBrandCode afterwards.
        return CreditCardRequest(
            clientId?.toLong(),
            roundedAmount,
            null,
            content.clientTxnid,
            content.clientName,
            content.clientCode,
            content.requestAmount,
            content.payerEmail,
            content.payerMobNumber,
            content.amountType,
            null,
            null,
            sessionToken,
            "Android",
            CardBean(
                cardNumberInput?.text.toString().replace(" ", ""),
                nameInput?.text.toString(),
                cvvInput?.text.toString(),
                cardType,
                expMonth,
                expYear
            ),
            false,
            content.donationAmount,
            PaymentUtils.getDeviceInfo()
        )
    }

    /**
     * Submits the encrypted request. A non-empty bankUrl opens the bank page with the request's
     * paymode id, which the !! requires to be set, and the mapping; progress is hidden on success
     * and on error alike.
     */
    private fun sendCardPayment(request: CreditCardRequest, mapping: ActiveMapping?) {
        (activity as FinalCheckOutPageActivity).getApiService()?.submitCreditCard(
            request,
            object : PaymentCallback<CreditCardResponse> {
                override fun onSuccess(response: CreditCardResponse) {
                    val bankUrl = response.bankUrl
                    if (bankUrl != null && bankUrl.length > 0) {
                        (activity as FinalCheckOutPageActivity).openBankPage(
                            response.bankUrl, request.payMode?.paymodeId!!, mapping
                        )
                    }

                    (activity as SabPaisaActivity).hideProgress()
                }

                override fun onError(error: String?, failure: Throwable?) {
                    // Same reporting as EncryptCallback.onError: a failure goes to the activity, a
                    // non-empty message is shown as an alert, and progress is then hidden.
                    if (failure != null) {
                        (activity as SabPaisaActivity).handleFailure(
                            activity!!,
                            failure
                        )
                    }

                    if ((error != null && error.length > 0)) {
                        val sabPaisaActivity = activity as SabPaisaActivity

                        sabPaisaActivity.showAlert(
                            "Error",
                            error,
                            false
                        )
                    }

                    (activity as SabPaisaActivity).hideProgress()
                }
            })
    }


    /**
     * Applies the error background and then sets the padding again from edit_text_padding, so the
     * field keeps the same inner spacing after the background change.
     */
    private fun setInvalidStyle(target: EditText?) {
        target?.setBackgroundResource(R.drawable.bg_edit_text_error)
        val padding = context?.resources?.getDimension(R.dimen.edit_text_padding)?.toInt()
        if (padding != null) {
            target?.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Applies the normal background with the same padding reset as setInvalidStyle.
     */
    private fun setValidStyle(target: EditText?) {
        target?.setBackgroundResource(R.drawable.bg_edit_text_normal)
        val padding = context?.resources?.getDimension(R.dimen.edit_text_padding)?.toInt()
        if (padding != null) {
            target?.setPadding(padding, padding, padding, padding)
        }
    }
}
