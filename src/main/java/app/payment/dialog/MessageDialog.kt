/*
 * Shows a title and a message with a single OK button. Pressing OK dismisses the dialog and then
 * calls SelectionCallback.onSelected. The cancelable flag decides whether the user can cancel it,
 * for example with the back key. A cancel closes the dialog without calling onSelected.
 */
package app.payment.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import callbacks.SelectionCallback
import com.sabpaisa.gateway.android.sdk.R

class MessageDialog(
        private val iSelectionCallBack: SelectionCallback,
        private val title: String,
        private val message: String,
        private val cancelable: Boolean
) : DialogFragment() {

    private var okButton: Button? = null
    private var titleView: TextView? = null
    private var messageView: TextView? = null

    private fun bindViews(view: View) {
        titleView = view.findViewById(R.id.title)
        messageView = view.findViewById(R.id.message)
        okButton = view.findViewById(R.id.ok_button)
    }

    private fun bindContent() {
        // Relies on bindViews having run first; otherwise the safe calls find null views and
        // nothing is set.
        okButton?.setOnClickListener { onOkClicked(it) }
        titleView?.text = title
        messageView?.text = message
    }

    private fun onOkClicked(it: View?) {
        dismiss()
        // The callback takes no arguments, so the caller only learns that OK was pressed.
        iSelectionCallBack.onSelected()
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The dialog already exists at this point, so DialogFragment passes the flag on to it as
        // well as storing it.
        isCancelable = cancelable
        val view = inflater.inflate(R.layout.message_dialog, container, false)
        bindViews(view)
        bindContent()
        return view
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        // Sets the window to full width, with its height sized to the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    companion object {
        fun create(
                iSelectionCallBack: SelectionCallback,
                title: String,
                message: String,
                cancelable: Boolean
        ): MessageDialog {
            return MessageDialog(iSelectionCallBack, title, message, cancelable)
        }
    }
}
