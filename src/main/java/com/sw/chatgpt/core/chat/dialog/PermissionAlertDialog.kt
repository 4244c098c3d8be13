/*
 * Plain-text message dialog whose confirm button calls the optional listener and then dismisses.
 * setListener returns the dialog, so it can be chained before show.
 */
package com.sw.chatgpt.core.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.interface_.SingleListener

class PermissionAlertDialog(private val text: String) : DialogFragment() {
    private var listener: SingleListener? = null

    fun setListener(l: SingleListener) = apply { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_message, container, false).apply {
            findViewById<TextView>(R.id.tv_message).text = text
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                listener?.onConfirm()
                dismiss()
            }
        }
}
