/*
 * Dialog that shows the user's feedback and the reply to it. Confirm first marks the reply as read
 * on the server on a background thread, then calls the listener and dismisses the dialog on the UI
 * thread.
 */
package com.sw.chatgpt.core.main.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.bean.LastFeedBackReplyBean
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant
import com.sw.chatgpt.interface_.SingleListener

class FeedBackReplyDialog(private val reply: LastFeedBackReplyBean.Reply) : DialogFragment() {
    private var listener: SingleListener? = null

    /**
     * Returns the dialog itself so the call can be chained before show. The listener is optional,
     * and nothing is called if it was never set.
     */
    fun setListener(l: SingleListener) = apply { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.dialog_message, container, false).apply {
            findViewById<TextView>(R.id.tv_message).text = "您的反馈：${reply.content}\n回复：${reply.reply}"
            findViewById<View>(R.id.tv_confirm).setOnClickListener {
                //标记已读后再回调
                it.isEnabled = false
                Thread {
                    // post returns null on any failure and the result is ignored here, so the
                    // listener still runs and the dialog still closes when marking as read failed.
                    HttpClient.post(HttpConstant.READ_FEEDBACK_REPLY, mapOf("id" to reply.id.toString()), Any::class.java)
                    // activity is null once the dialog has been detached, and then neither the
                    // listener nor dismiss runs.
                    activity?.runOnUiThread {
                        listener?.onConfirm()
                        dismiss()
                    }
                }.start()
            }
        }
}
