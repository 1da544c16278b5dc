package payment.ui

import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import app.payment.PaymentUtils
import app.payment.isValidEmail
import app.payment.isValidPhone
import app.payment2.PaymentApi

import com.sabpaisa.gateway.android.sdk.DimenRes
import com.sabpaisa.gateway.android.sdk.DrawableIds
import com.sabpaisa.gateway.android.sdk.IdRes
import com.sabpaisa.gateway.android.sdk.LayoutIds
import com.sabpaisa.gateway.android.sdk.StringRes
import com.sabpaisa.gateway.android.sdk.activity.CheckoutPaymentInformationActivity
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel

/**
 * Represents a fragment that displays payment information to the user.
 * This fragment is responsible for displaying the payment details and collecting any required user input.
 * It is typically used in conjunction with the [CheckoutPaymentInformationActivity].
 *
 * @constructor Creates a new instance of [PaymentInfoFragment].
 */
class PaymentInfoFragment : Fragment() {
    // Constants and Configuration
    companion object {
        /**
         * Bundle key shared by newInstance and onCreate; both must use the same string.
         */
        private const val CLIENT_DETAILS = "client_details"
        private const val NA = "NA"
        /**
         * The shake runs 500 ms with a 20-pixel swing; translationX is in pixels, so the swing
         * doesn't scale with screen density.
         */
        private const val SHAKE_ANIMATION_DURATION = 500L
        private const val SHAKE_OFFSET_PIXELS = 20f
        
        /**
         * Creates a new instance of PaymentInfoFragment.
         * 
         * @param model The payment details model containing client information.
         * @return A configured PaymentInfoFragment instance.
         */
        fun newInstance(model: PaymentDetailsModel?): PaymentInfoFragment =
            PaymentInfoFragment().apply {
                // Passing the model through arguments lets it survive fragment recreation, where a
                // constructor field would be lost.
                arguments = Bundle().apply {
                    putParcelable(CLIENT_DETAILS, model)
                }
            }
    }

    private var paymentDetails: PaymentDetailsModel? = null
    private var viewModel: PaymentApi? = null
    /**
     * Starts true: when every payer detail is supplied, no validator runs and Pay submits at once.
     */
    private var isFormValid: Boolean? = true
    private var isEmailValid = true
    private var isMobileValid = true
    private var isNameValid = true
    private var isEmailEntered = false
    private var isMobileEntered = false
    private var isNameEntered = false

    // UI Components
    private var clientCodeField: EditText? = null
    private var amountDisplay: EditText? = null
    private var amountValue: TextView? = null
    private var payerNameField: EditText? = null
    private var payerEmailField: EditText? = null
    private var payerMobileField: EditText? = null
    private var expandedLabel: TextView? = null
    private var collapsedLabel: TextView? = null
    private var expandArrow: ImageView? = null
    private var expandedPanel: ConstraintLayout? = null
    private var secondaryLabel: TextView? = null
    private var secondaryTitle: TextView? = null
    private var secondaryArrow: ImageView? = null
    private var secondaryPanel: ConstraintLayout? = null
    private var footerText: TextView? = null
    private var payButton: Button? = null

    /**
     * Called when the fragment is created.
     * This is where you can initialize the fragment.
     *
     * @param savedInstanceState A [Bundle] containing the fragment's previously saved state.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments, paymentDetails stays null and populateFields receives null.
        arguments?.let { args ->
            paymentDetails = args.getParcelable(CLIENT_DETAILS)
        }
    }

    /**
     * Called when the fragment is being created.
     * This is where you should initialize the fragment's data and UI components.
     *
     * @param inflater The LayoutInflater object that can be used to inflate any views in the fragment.
     * @param container The parent view that the fragment's UI should be attached to.
     * @param savedInstanceState A [Bundle] containing the fragment's previously saved state.
     * @return A inflated view for the fragment.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        val fragmentView = inflater.inflate(LayoutIds.fragmentPaymentInfo, container, false)
        viewModel = ViewModelProvider(this).get(PaymentApi::class.java)

        // Views must be bound before populateFields writes into them.
        bindViews(fragmentView)
        populateFields(paymentDetails)

        (activity as CheckoutPaymentInformationActivity).initUI(fragmentView)
        (activity as CheckoutPaymentInformationActivity).onPaymentInfoViewCreated()
        PaymentUtils.loadClientLogo(context, fragmentView, paymentDetails)
        return fragmentView
    }

    /**
     * Binds the UI components of the fragment.
     *
     * @param fragmentView The root view of the fragment.
     */
    private fun bindViews(fragmentView: View) {
        expandedLabel = fragmentView.findViewById(IdRes.expandedLabel)
        expandedPanel = fragmentView.findViewById(IdRes.expandedPanel)
        collapsedLabel = fragmentView.findViewById(IdRes.collapsedLabel)
        expandArrow = fragmentView.findViewById(IdRes.expandArrow)

        secondaryArrow = fragmentView.findViewById(IdRes.secondaryArrow)
        secondaryLabel = fragmentView.findViewById(IdRes.secondaryLabel)
        secondaryTitle = fragmentView.findViewById(IdRes.secondaryTitle)
        secondaryPanel = fragmentView.findViewById(IdRes.secondaryPanel)

        payButton = fragmentView.findViewById(IdRes.payButton)
        clientCodeField = fragmentView.findViewById(IdRes.clientCode)
        payerNameField = fragmentView.findViewById(IdRes.payerName)
        amountDisplay = fragmentView.findViewById(IdRes.amountDisplay)
        amountValue = fragmentView.findViewById(IdRes.amountValue)
        footerText= fragmentView.findViewById(IdRes.footerText)
        payerEmailField = fragmentView.findViewById(IdRes.payerEmail)
        payerMobileField = fragmentView.findViewById(IdRes.payerMobile)

        expandedLabel?.setOnClickListener(::onExpandClick)
        collapsedLabel?.setOnClickListener(::onCollapseClick)
        secondaryLabel?.setOnClickListener(::onSecondaryExpandClick)
        secondaryTitle?.setOnClickListener(::onSecondaryCollapseClick)
        payButton?.setOnClickListener(::onPayClick)
    }

    /**
     * Handles the click event for expanding the primary section.
     *
     * @param clickedView The view that was clicked.
     */
    private fun onExpandClick(clickedView: View) {
        // Expanding hides the label and arrow and shows the panel; onCollapseClick reverses all
        // three.
        expandedLabel?.visibility = View.GONE
        expandedPanel?.visibility = View.VISIBLE
        expandArrow?.visibility = View.GONE
    }

    /**
     * Handles the click event for collapsing the primary section.
     *
     * @param clickedView The view that was clicked.
     */
    private fun onCollapseClick(clickedView: View) {
        expandedLabel?.visibility = View.VISIBLE
        expandedPanel?.visibility = View.GONE
        expandArrow?.visibility = View.VISIBLE
    }

    /**
     * Handles the click event for expanding the secondary section.
     *
     * @param clickedView The view that was clicked.
     */
    private fun onSecondaryExpandClick(clickedView: View) {
        secondaryLabel?.visibility = View.GONE
        secondaryPanel?.visibility = View.VISIBLE
        secondaryArrow?.visibility = View.GONE
    }

    /**
     * Handles the click event for collapsing the secondary section.
     *
     * @param clickedView The view that was clicked.
     */
    private fun onSecondaryCollapseClick(clickedView: View) {
        secondaryLabel?.visibility = View.VISIBLE
        secondaryPanel?.visibility = View.GONE
        secondaryArrow?.visibility = View.VISIBLE
    }

    /**
     * Handles the click event for the pay button.
     * It fills in missing payer details, then either hands the details to the activity
     * or shakes the invalid fields.
     *
     * @param clickedView The view that was clicked.
     */
    private fun onPayClick(clickedView: View) {
        // NA marks a detail that was not supplied, and the typed value replaces it before
        // submission. Email and mobile compare case-insensitively without trimming; the name is
        // trimmed first.
        if (isEmailEntered || paymentDetails?.payerEmail?.equals("NA", ignoreCase = true) == true) {
            isEmailEntered = true
            paymentDetails?.payerEmail = payerEmailField?.text.toString()
        }
        if (isMobileEntered || paymentDetails?.payerMobNumber?.equals("NA", ignoreCase = true) == true) {
            isMobileEntered = true
            paymentDetails?.payerMobNumber = payerMobileField?.text.toString()
        }
        if (isNameEntered || paymentDetails?.payerName?.trim()?.equals("NA", ignoreCase = true) == true) {
            isNameEntered = true
            paymentDetails?.payerName = payerNameField?.text.toString()
        }
        // isFormValid is true only when every validated field passes its own check.
        if (isFormValid == true) {
            (activity as CheckoutPaymentInformationActivity).submitPaymentDetails(paymentDetails)
        } else {
            // Only fields failing their own check shake; the 5-character name minimum matches
            // validateName.
            if (!isValidEmail(payerEmailField?.text.toString())) {
                shake(payerEmailField)
            }
            if (!isValidPhone(payerMobileField?.text.toString())) {
                shake(payerMobileField)
            }
            if (payerNameField?.text.toString().length < 5) {
                shake(payerNameField)
            }
        }
    }

    /**
     * Populates the UI fields with the payment details.
     *
     * @param paymentDetailsModel The [PaymentDetailsModel] containing the details to be displayed.
     */
    private fun populateFields(paymentDetailsModel: PaymentDetailsModel?) {
        // Kotlin's toString on a null value yields the text "null", so a missing client code shows
        // that word.
        clientCodeField?.setText(paymentDetailsModel?.clientCode.toString())
        // Type and amount are joined by a space; for example "INR" and 250 give "INR 250".
        amountDisplay?.setText("${paymentDetailsModel?.amountType} ${paymentDetailsModel?.requestAmount}")

        // An exact, case-sensitive "NA" enables the field for input. Validating the current text
        // up front sets isFormValid before any typing.
        if (paymentDetailsModel?.payerEmail.equals(NA)) {
            payerEmailField?.isEnabled = true
            payerEmailField?.hint = getString(StringRes.emailHint)
            validateEmail(payerEmailField?.text)
            payerEmailField?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // While the primary panel is open and its label hidden, the first edit clicks
                    // the collapse label and runs onCollapseClick. The label is then visible, so
                    // later edits don't repeat it.
                    if (getExpandedLabel()?.visibility == View.GONE) {
                        getCollapsedLabel()?.performClick()
                    }
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onPayerEmailChanged(s)
                }
            })
        } else {
            payerEmailField?.setText(paymentDetailsModel?.payerEmail)
        }

        if (paymentDetailsModel?.payerMobNumber.equals(NA)) {
            payerMobileField?.isEnabled = true
            payerMobileField?.hint = getString(StringRes.mobileHint)
            validateMobile(payerMobileField?.text)
            payerMobileField?.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    if (getExpandedLabel()?.visibility == View.GONE) {
                        getCollapsedLabel()?.performClick()
                    }
                }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onPayerMobileChanged(s)
                }
            })
        } else {
            payerMobileField?.setText(paymentDetailsModel?.payerMobNumber as CharSequence?)
        }

        // The name check trims and ignores case, unlike the exact email and mobile checks above.
        if (paymentDetailsModel?.payerName?.trim()?.equals("NA", ignoreCase = true) == true) {
            payerNameField?.isEnabled = true
            payerNameField?.hint = getString(StringRes.nameHint)
            validateName(payerNameField?.text)
            payerNameField?.addTextChangedListener(object : TextWatcher {
                // Unlike email and mobile, editing the name leaves the primary panel as it is.
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    onPayerNameChanged(s)
                }
            })
        } else {
            payerNameField?.setText(paymentDetailsModel?.payerName)
        }
        // Same null rule as the client code: a missing amount shows "null".
        amountValue?.setText(paymentDetailsModel?.requestAmount.toString())
    }

    /**
     * Called when the text of the payer's email field changes.
     *
     * @param editable The new text.
     */
    private fun onPayerEmailChanged(editable: Editable?) {
        validateEmail(editable)
    }

    /**
     * Called when the text of the payer's name field changes.
     *
     * @param editable The new text.
     */
    private fun onPayerNameChanged(editable: Editable?) {
        validateName(editable)
    }

    /**
     * Called when the text of the payer's mobile field changes.
     *
     * @param editable The new text.
     */
    private fun onPayerMobileChanged(editable: Editable?) {
        validateMobile(editable)
    }

    /**
     * Validates the payer's name.
     *
     * @param editable The text to validate.
     */
    private fun validateName(editable: Editable?) {
        // Needs non-null text, because a null editable throws NullPointerException through !!.
        // Names shorter than 5 characters fail.
        if (editable?.toString()?.length!! < 5) {
            isNameValid = false
            showError(payerNameField)
        } else {
            isNameValid = true
            clearError(payerNameField)
        }
        isFormValid = isEmailValid && isMobileValid && isNameValid
    }

    /**
     * Validates the payer's email.
     *
     * @param editable The text to validate.
     */
    private fun validateEmail(editable: Editable?) {
        if (!isValidEmail(editable)) {
            isEmailValid = false
            showError(payerEmailField)
        } else {
            isEmailValid = true
            clearError(payerEmailField)
        }
        isFormValid = isEmailValid && isMobileValid && isNameValid
    }

    /**
     * Validates the payer's mobile number.
     *
     * @param editable The text to validate.
     */
    private fun validateMobile(editable: Editable?) {
        if (!isValidPhone(editable)) {
            isMobileValid = false
            showError(payerMobileField)
        } else {
            isMobileValid = true
            clearError(payerMobileField)
        }
        isFormValid = isEmailValid && isMobileValid && isNameValid
    }

    /**
     * Displays an error state on the EditText.
     * 
     * @param editText The EditText to show error on.
     */
    private fun showError(editText: EditText?) {
        // Setting a background can replace the view's padding with the drawable's, so the
        // dimension padding is reapplied on all four sides. getDimension returns pixels, truncated
        // by toInt.
        editText?.setBackgroundResource(DrawableIds.errorBackground)
        context?.run {
            resources?.let {
                val padding: Int = it.getDimension(DimenRes.fieldPadding).toInt()
                editText?.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * Clears the error state from the EditText.
     * 
     * @param editText The EditText to clear error from.
     */
    private fun clearError(editText: EditText?) {
        // Reapplies the same padding as showError, so switching the error state on or off keeps
        // the text in place.
        editText?.setBackgroundResource(DrawableIds.defaultBackground)
        context?.run {
            resources?.let {
                val padding: Int = it.getDimension(DimenRes.fieldPadding).toInt()
                editText?.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * Applies a shake animation to the view to indicate an error.
     *
     * @param targetView The view to animate.
     */
    private fun shake(targetView: EditText?) {
        // Eight keyframes give seven segments of about 71 ms each over 500 ms: two swings left and
        // right, ending at 0 so the field returns to its resting position.
        val animator = android.animation.ValueAnimator.ofFloat(
            -SHAKE_OFFSET_PIXELS, 0f, SHAKE_OFFSET_PIXELS, 0f,
            -SHAKE_OFFSET_PIXELS, 0f, SHAKE_OFFSET_PIXELS, 0f
        )
        animator.addUpdateListener { animation ->
            applyShakeFrame(targetView, animation)
        }
        animator.setDuration(SHAKE_ANIMATION_DURATION)
        // The easing spans the whole run, not each swing, so the middle swings move faster than
        // the first and last.
        animator.setInterpolator(AccelerateDecelerateInterpolator())
        animator.start()
    }
    
    private fun applyShakeFrame(targetView: EditText?, animation: ValueAnimator) {
        // ofFloat produces Float values, so the cast holds.
        val translationValue = animation.animatedValue as Float
        targetView?.translationX = translationValue
    }

    private fun getCollapsedLabel(): TextView? = collapsedLabel
    private fun getExpandedLabel(): TextView? = expandedLabel
}
