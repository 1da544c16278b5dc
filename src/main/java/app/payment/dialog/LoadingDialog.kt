/*
 * Shows a full-screen loading overlay with a caption and a Lottie animation, styled by
 * R.style.loadingDialog.
 */
package app.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieAnimationView
import com.sabpaisa.gateway.android.sdk.R

class LoadingDialog(private val withText: String) : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        // setStyle has to run before the dialog is created, and that happens after onCreate, so
        // the call goes here.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.loadingDialog)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.loading_dialog, container, false)
        val textView = view.findViewById<TextView>(R.id.loading_text)
        textView.text = withText
        val animationView = view.findViewById<LottieAnimationView>(R.id.loading_animation)
        // Loads the animation by file name from the app's assets.
        animationView.setAnimation("load_lottie.json")
        // Plays once and then repeats 100 more times, so a dialog left open long enough ends on a
        // still frame.
        animationView.repeatCount = 100
        animationView.speed = 1f
        animationView.playAnimation()
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Both dimensions match the parent, so the overlay covers the whole screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    companion object {
        fun create(withText: String): LoadingDialog = LoadingDialog(withText)
    }
}
