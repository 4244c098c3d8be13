/*
 * Shows MarqueeHelper's current text in the shared message layout, with a button that only
 * dismisses. The text is read when the view is created, so later changes only appear after
 * reopening.
 */
package com.sw.chatgpt.core.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.util.MarqueeHelper

class MarqueeShowDialog : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_message, container, false)
        view.findViewById<TextView>(R.id.tv_message).text = MarqueeHelper.text
        view.findViewById<View>(R.id.tv_confirm).setOnClickListener { dismiss() }
        return view
    }
}
