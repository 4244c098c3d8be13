/*
 * Previews a question and its answer on two lines. On confirm, it opens the system share chooser
 * with that same text as plain text, then dismisses.
 */
package com.sw.chatgpt.core.chat.dialog

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.data.bean.ChatAIInfoBean

class ChatShareDialog(private val bean: ChatAIInfoBean) : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_message, container, false).apply {
            val s = bean.question + "\n" + bean.content
            findViewById<TextView>(R.id.tv_message).text = s
            findViewById<TextView>(R.id.tv_confirm).apply {
                text = "分享"
                setOnClickListener {
                    startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain")
                        .putExtra(Intent.EXTRA_TEXT, s), "分享"))
                    dismiss()
                }
            }
        }
}
