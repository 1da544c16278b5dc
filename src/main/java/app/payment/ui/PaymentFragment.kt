/*
 * Runs a QR-code payment: it lists the client's payment mappings whose paymode id matches
 * PAYMODE_ID, submits a request for the chosen one through the host activity's view model, and
 * loads the returned bank URL into a WebView. Each time a page finishes, or after a ten-second
 * fallback if none has, it reads the page HTML, pulls out the first base64 image, decodes its QR
 * text with ZXing and redraws it as a fresh QR bitmap with a six-minute countdown. When a loaded
 * URL contains the gateway callback URL, the encrypted result is sent on through the activity, and
 * the decrypted status decides the activity's result code. The host activity must be a
 * FinalCheckOutPageActivity, which this code also casts to SabPaisaActivity.
 */
package app.payment.ui

import adapters.WalletAdapter
import android.content.Intent
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.google.zxing.FormatException
import com.google.zxing.NotFoundException
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.R
import com.sabpaisa.gateway.android.sdk.SabPaisaGateway
import com.sabpaisa.gateway.android.sdk.activity.FinalCheckOutPageActivity
import com.sabpaisa.gateway.android.sdk.activity.SabPaisaActivity
import com.sabpaisa.gateway.android.sdk.models.ActiveMapping
import com.sabpaisa.gateway.android.sdk.models.CreditCardResponse
import com.sabpaisa.gateway.android.sdk.models.EncryptModel
import com.sabpaisa.gateway.android.sdk.models.EncryptModelResponse
import com.sabpaisa.gateway.android.sdk.models.PaymentDetailsModel
import com.sabpaisa.gateway.android.sdk.models.TransactionResponsesModel
import app.payment.AppLogger
import app.payment.PaymentUtils
import callbacks.PaymentCallback
import java.io.ByteArrayOutputStream
import java.util.stream.Collectors
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.ChecksumException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.WriterException
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter

class PaymentFragment : Fragment() {

    companion object {
        /** Create a new instance with the necessary arguments bundled. */
        fun newInstance(clientDetails: PaymentDetailsModel?): PaymentFragment {
            // Stores the details under "client_details", the same key onCreate reads back, so the
            // two must stay in step.
            return PaymentFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("client_details", clientDetails)
                }
            }
        }

        /**
         * Both filter branches in setupPaymentOptions compare against this id, so only mappings
         * with this paymode are shown or paid with.
         */
        private const val PAYMODE_ID = 8
    }

    // Views
    private var webView: WebView? = null
    private var recyclerView: RecyclerView? = null
    private var checkoutLayout: ConstraintLayout? = null
    /**
     * Bound to the status text view; the countdown digits go to timerView instead.
     */
    private var timerText: TextView? = null
    private var timerView: TextView? = null
    private var loadingAnimation: LottieAnimationView? = null
    private var cancelButton: Button? = null
    /**
     * Bound to the timer container, which startCountdown makes visible.
     */
    private var loader: View? = null
    private var qrImage: ImageView? = null

    // State
    private var adapter: WalletAdapter? = null
    /**
     * Replaced on each startCountdown call and cancelled in onDestroy.
     */
    private var timer: CountDownTimer? = null
    private var clientDetails: PaymentDetailsModel? = null
    /**
     * Set by onPageFinished and never reset, so once any page has finished the ten-second fallback
     * does nothing.
     */
    private var pageFinished = false
    /**
     * Holds the filtered list; onMappingClick indexes into it by adapter position and
     * onCheckoutClick uses its first entry.
     */
    private var mappings: ArrayList<ActiveMapping> = ArrayList()
    private val timeoutHandler = Handler(Looper.getMainLooper())
    /**
     * The same Runnable instance must be posted and removed, so onDestroy can cancel a pending
     * fallback.
     */
    private val forceLoadRunnable = Runnable { forceLoadUrl() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_qr_payment, container, false)
        bindViews(view)
        // Depends on clientDetails having been read in onCreate, which the fragment lifecycle runs
        // before onCreateView.
        setupPaymentOptions(clientDetails)
        return view
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        clientDetails = arguments?.getParcelable("client_details")
    }

    private fun bindViews(view: View) {
        recyclerView = view.findViewById(R.id.payment_options_recycler)
        checkoutLayout = view.findViewById(R.id.checkout_layout)
        timerText = view.findViewById(R.id.qr_status_text)
        loadingAnimation = view.findViewById(R.id.qr_animation)
        timerView = view.findViewById(R.id.timer_text)
        loader = view.findViewById(R.id.timer_container)
        cancelButton = view.findViewById(R.id.cancel_button)
        webView = view.findViewById(R.id.web_view)
        qrImage = view.findViewById(R.id.qr_image)

        loadingAnimation?.setAnimation("qrcode_lottie.json")
        loadingAnimation?.repeatCount = 100
        loadingAnimation?.speed = 1f
        // The animation starts at 30% progress and plays only after a checkout click.
        loadingAnimation?.progress = 0.3f
    }

    private fun setupPaymentOptions(clientDetails: PaymentDetailsModel?) {
        // Only an explicit false hides the button; null details or a null flag leave it visible.
        if (clientDetails?.chkoutCancelBtn == false) {
            cancelButton?.visibility = View.GONE
        }
        cancelButton?.setOnClickListener { onCancelClick(it) }

        // Streams need API 24, so older devices take the loop branch below, which applies the same
        // paymode test; null details or a null mapping list give an empty list.
        val mappings = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            clientDetails?.activeMapping
                ?.stream()
                ?.filter(PaymodeFilter::matchesPaymode)
                ?.collect(Collectors.toList()) as? ArrayList<ActiveMapping> ?: arrayListOf()
        } else {
            ArrayList<ActiveMapping>().apply {
                clientDetails?.activeMapping?.forEach {
                    if (it?.paymode?.paymodeId == PAYMODE_ID) {
                        add(it)
                    }
                }
            }
        }

        this.mappings = mappings
        adapter = WalletAdapter(mappings) { onMappingClick(it) }
        recyclerView?.apply {
            // Shows the options in a four-column grid.
            layoutManager = GridLayoutManager(activity, 4)
            adapter = this@PaymentFragment.adapter
        }


        checkoutLayout?.setOnClickListener { onCheckoutClick(it) }
        // Gives the animation a click listener that does nothing.
        loadingAnimation?.setOnClickListener { noOp(it) }
    }

    private fun onCancelClick(it: View?) {
        (activity as FinalCheckOutPageActivity).onBackPressed()
    }

    /** Matches mappings whose paymode is the QR paymode. */
    private object PaymodeFilter {
        fun matchesPaymode(mapping: ActiveMapping?): Boolean =
            mapping?.paymode?.paymodeId == PAYMODE_ID
    }

    private fun onMappingClick(view: View) {
        // The adapter must tag each view with the string form of its position; a non-numeric tag
        // throws NumberFormatException and an index past the list throws
        // IndexOutOfBoundsException.
        val position = view.tag.toString().toInt()
        startPayment(mappings[position])
    }

    private fun onCheckoutClick(view: View) {
        // Checkout always pays with the first filtered mapping, and does nothing when mappings is
        // empty.
        startPayment(mappings.firstOrNull() ?: return)
        // The request is submitted asynchronously, so this text and the animation start before any
        // response arrives.
        timerText?.text =  context?.getString(R.string.generating_qr_message)
        loadingAnimation?.playAnimation()
    }

    private fun noOp(view: View) {}

    // Region: Payment
    private fun startPayment(activeMapping: ActiveMapping) {
        // Options are hidden before the null checks, so they stay hidden even if no request is
        // sent.
        timerText?.visibility = View.VISIBLE
        recyclerView?.visibility = View.GONE

        val details = clientDetails ?: return
        // A null view model or a null request ends the payment silently.
        val request = (activity as FinalCheckOutPageActivity)
            .getPaymentViewModel()
            ?.buildCreditCardRequest(details, activeMapping) ?: return

        (activity as FinalCheckOutPageActivity)
            .getPaymentViewModel()?.submitCreditCardSecure(request, object : PaymentCallback<CreditCardResponse> {
                override fun onSuccess(response: CreditCardResponse) {
                    // A null or empty bank URL leaves the screen as it is, with no page loaded.
                    val bankUrl = response.bankUrl ?: return
                    if (bankUrl.isEmpty()) return
                    loadBankPage(bankUrl)
                }
                override fun onError(message: String?, throwable: Throwable?) {
                    loadingAnimation?.pauseAnimation()
                    // A non-empty message is shown in an alert; otherwise the failure screen is
                    // opened with the client details.
                    if (!message.isNullOrEmpty()) {
                        (activity as SabPaisaActivity).showAlertDialog("Error", message, false)
                    } else {
                        (activity as? SabPaisaActivity)?.showFailureScreen(activity!!, clientDetails, null)
                    }
                }
            })
    }

    private fun startCountdown() {
        loader?.visibility = View.VISIBLE
        val scrollView = (activity as FinalCheckOutPageActivity).getScrollView()
        // Scrolls 400 pixels down to bring the timer into view.
        scrollView?.smoothScrollTo(0, 400)

        // Cancelling the previous timer stops two countdowns writing to the same view.
        timer?.cancel()
        // 360 × 1000 ms gives six minutes, ticking once per second.
        timer = CountdownTimer(timerView, 360 * 1000L)
        timer?.start()
    }

    // Region: Timer
    private inner class CountdownTimer(private val timeView: TextView?, millis: Long) : CountDownTimer(millis, 1000) {
        /**
         * Counts seconds itself rather than using the millisecond argument: 360 shows minutes 6
         * and seconds 0, then 359 shows 5 and 59.
         */
        private var remaining = 360L
        override fun onTick(l: Long) {
            timeView?.text = "${(activity as SabPaisaActivity).formatTimeUnit((remaining / 60).toInt())}:" +
                    "${(activity as SabPaisaActivity).formatTimeUnit((remaining % 60).toInt())}"
            remaining--
        }
        override fun onFinish() {
            // On expiry only a toast is shown; the QR and the WebView stay as they are.
            Toast.makeText(activity, "Something Went Wrong. Please try again.", Toast.LENGTH_LONG).show()
        }
    }

    // Region: WebView
    fun processUrl(webView: WebView?, url: String) {
        val logger = AppLogger
        try {
            // evaluateJavascript hands back the HTML as a JSON-encoded string, so characters such
            // as '<' arrive escaped; handlePageHtml undoes that.
            webView?.evaluateJavascript("document.documentElement.outerHTML") { html ->
                logger.logWebViewMessage("Evaluating Javascript: $url")
                handlePageHtml(html, url)
            }

            // Only a URL containing the configured callback URL triggers decryption; other pages
            // go only through the HTML extraction above.
            if (url.contains(SabPaisaGateway.getCallbackUrl())) {
                // decryptFinalCheckout supplies encData, key and iv, which are wrapped into an
                // EncryptModel and sent through the activity with PaymentResultCallback.
                PaymentUtils.decryptFinalCheckout(url, (activity as FinalCheckOutPageActivity), clientDetails) { encData, key, iv ->
                    val encryptModel = EncryptModel(
                        encdata = encData,
                        key = key,
                        iv = iv
                    )
                    (activity as SabPaisaActivity)
                        .sendEncryptRequest(encryptModel, PaymentResultCallback(this@PaymentFragment))
                }
            }
        } catch (e: Exception) {
            // Exceptions thrown here are only printed; any later page load calls this again.
            e.printStackTrace()
        }
    }

    /**
     * Holds the fragment so it can reach its activity when the response arrives, setting result
     * code 902 on success and 903 otherwise.
     */
    private class PaymentResultCallback(private val fragment: PaymentFragment) : PaymentCallback<EncryptModelResponse> {
        override fun onSuccess(encryptModelResponse: EncryptModelResponse) {
            val transactionResponses = encryptModelResponse.value
            val decryptedResult: TransactionResponsesModel? = PaymentUtils.parseTransactionResponse(encryptModelResponse.value)

            val intent = Intent()
            intent.putExtra("TransactionResponsesModel", decryptedResult)

            // String?.equals is null-safe: a null result or status fails both checks and falls to
            // the final branch, giving 903.
            if (decryptedResult?.status.equals("FAILED")) {
                val activity = fragment.activity as FinalCheckOutPageActivity
                activity.setResult(903, intent)
                activity.finish()
            } else if (decryptedResult?.status.equals("SUCCESS")) {
                val activity = fragment.activity as FinalCheckOutPageActivity
                if (decryptedResult != null) {
                    // A SUCCESS status implies a non-null result, so this check always passes
                    // here; the activity finishes with code 902 and the parsed result.
                    activity.finishWithTransactionResult(activity, 902, intent, decryptedResult)
                }
            } else {
                val activity = fragment.activity as FinalCheckOutPageActivity
                activity.setResult(903, intent)
                activity.finish()
            }
        }
        override fun onError(message: String?, throwable: Throwable?) {
            TODO("Not yet implemented")
        }
    }

    fun loadBankPage(bankUrl: String) {
        webView?.settings?.apply {
            javaScriptEnabled = true
            builtInZoomControls = true
            loadsImagesAutomatically = true
            setSupportZoom(true)
            domStorageEnabled = true
            loadWithOverviewMode = true
            useWideViewPort = true
            // Bypasses the cache so every bank page is fetched fresh.
            cacheMode = WebSettings.LOAD_NO_CACHE
            setSupportMultipleWindows(true)
            javaScriptCanOpenWindowsAutomatically = true
        }

        webView?.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String) {
                // Marks that a page loaded, which turns off the ten-second fallback.
                pageFinished = true
                AppLogger.logWebViewMessage("ON Page Finished: $url")
                processUrl(view, url)
            }
            override fun onLoadResource(view: WebView?, url: String?) {
                AppLogger.logWebViewMessage("Load Resource: $url")
            }
            // Both overloads load every navigation inside this same WebView and return true, so no
            // link opens another app; this string form is the one older WebViews call.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                AppLogger.logWebViewMessage("URl: $url")
                view.loadUrl(url)
                return true
            }
            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                AppLogger.logWebViewMessage("URl: ${request?.url}")
                view?.loadUrl(request?.url.toString())
                return true
            }
        }

        webView?.loadUrl(bankUrl)
        // Scheduled after each bank page load; it is removed only in onDestroy.
        scheduleTimeoutLoad()
    }

    // Processes the current page anyway if it has not finished loading after 10 seconds.
    private fun scheduleTimeoutLoad() {
        // Fires after 10,000 ms on the main looper, so forceLoadUrl runs on the UI thread.
        timeoutHandler.postDelayed(forceLoadRunnable, 10000)
    }

    private fun forceLoadUrl() {
        // Passes the literal "Force url", which goes through the same HTML extraction as a
        // finished page.
        if (!pageFinished) processUrl(webView, "Force url")
    }

    // Region: QR code
    // Extracts the base64 QR image embedded in the page HTML and shows it.
    private fun handlePageHtml(body: String, url: String) {
        var body = body
        val logger = AppLogger
        // Turns the JSON escape for '<' back into the character before searching.
        body = body.replace("\\u003C", "<")
        if (body.contains("base64,")) {
            // Takes the text after the first "base64," up to the next quote: for
            // src="data:image/png;base64,ABC" this gives ABC; any later images are ignored.
            val base64String = body.split("base64,")[1].split("\"")[0]
            logger.logDebug("HTMl..........." + base64String, false)
           qrImage?.let { showQrCode(it,base64String) }

        }
    }

    private fun showQrCode(qrImage: ImageView, base64String: String) {
        if (base64String.isNotEmpty()) {
            val imageBytes = Base64.decode(base64String, Base64.DEFAULT)
            val decodedImage = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.size)
            // The QR text is read from the decoded page image and shown as a toast.
            Toast.makeText(requireActivity().applicationContext, readQrText(decodedImage), Toast.LENGTH_LONG).show()
            // The read QR text is redrawn as a new 1024-pixel QR; if no QR can be read the image
            // is set to null.
            qrImage.setImageBitmap(readQrText(decodedImage)?.let { createQrBitmap(it) })
            loadingAnimation?.alpha = 0f
            qrImage.visibility = View.VISIBLE
            qrImage.alpha = 1.0f
            checkoutLayout?.alpha = 0F
            checkoutLayout?.isEnabled = false
            // List of buttons
            val buttons = listOf(cancelButton)

            val lParam: ViewGroup.LayoutParams? = checkoutLayout?.layoutParams
            // Check if any button is visible
            val anyVisible = buttons.any { it?.visibility == View.VISIBLE }
            if (anyVisible) {
                // Heights are raw pixels: 220 leaves room for the visible cancel button, while 10
                // nearly collapses the layout.
                lParam?.height = 220
            } else {
                lParam?.height = 10
            }
            checkoutLayout?.requestLayout()
            // The countdown starts only once a QR image has been shown.
            startCountdown()
            timerText?.text = getString(R.string.scan_qr_message)
        }
    }

    private fun createQrBitmap(qrCodeStr: String): Bitmap? {
        val qrCodeWriter = QRCodeWriter()
        return try {
            // Encodes the text as a QR matrix sized 1024 by 1024.
            val bitMatrix: BitMatrix = qrCodeWriter.encode(qrCodeStr, BarcodeFormat.QR_CODE, 1024, 1024)
            val width = bitMatrix.width
            val height = bitMatrix.height
            // RGB_565 is enough because every pixel is pure black or pure white.
            val bmp = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565)
            for (x in 0 until width) {
                for (y in 0 until height) {
                    bmp.setPixel(x, y, if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE)
                }
            }
            bmp
        } catch (e: WriterException) {
            e.printStackTrace()
            null
        }
    }

    private fun readQrText(bitmap: Bitmap): String? {
        val stream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
        val image = bitmap
        val pixels = IntArray(image.width * image.height)
        image.getPixels(pixels, 0, image.width, 0, 0, image.width, image.height)
        // Builds a ZXing luminance source from the ARGB pixels; HybridBinarizer then turns it into
        // black and white modules.
        val source = RGBLuminanceSource(image.width, image.height, pixels)
        val bitmap2 = BinaryBitmap(HybridBinarizer(source))
        try {
            val result = QRCodeReader().decode(bitmap2)
            return result.text
        } catch (e: NotFoundException) {
            e.printStackTrace()
        } catch (e: ChecksumException) {
            e.printStackTrace()
        } catch (e: FormatException) {
            e.printStackTrace()
        }
        // Returns null when no QR is found or it fails its checksum or format checks.
        return null
    }

    // Region: Lifecycle
    override fun onDestroy() {
        super.onDestroy()
        // Stops the countdown and any pending fallback so neither touches the fragment after it is
        // destroyed.
        timer?.cancel()
        timeoutHandler.removeCallbacks(forceLoadRunnable)
    }
}
