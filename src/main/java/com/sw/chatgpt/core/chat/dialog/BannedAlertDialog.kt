/*
 * Message dialog that renders HTML text, such as the coloured font spans built in
 * ChatInfoCheckHelper, with a custom button label. Pressing the button calls the optional listener
 * and then closes the dialog.
 */
package com.sw.chatgpt.core.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener

class BannedAlertDialog(private val html: String, private val button: String) : DialogFragment() {
    private var listener: SingleListener? = null

    fun setListener(l: SingleListener) = apply { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        // Legacy mode keeps inline font colour tags as coloured spans.
        view.findViewById<TextView>(R.id.tv_message).text = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY)
        val confirm = view.findViewById<TextView>(R.id.tv_confirm)
        confirm.text = button
        confirm.setOnClickListener {
            listener?.onConfirm()
            dismiss()
        }
        return view
    }
}
