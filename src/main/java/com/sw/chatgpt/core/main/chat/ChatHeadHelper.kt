/*
 * Builds a header for the chat list with one tappable line per hot question and sets it as the
 * adapter's header view. Tapping a line creates a new ChatInfoCheckHelper for the fragment's
 * activity and view model and passes the question text to checkEdit with -1.
 */
package com.sw.chatgpt.core.main.chat

import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.ChatInfoCheckHelper

class ChatHeadHelper {
    //热门问题头部，点击直接发送
    fun initHotQuestionHeadView(fragment: ChatFragment, list: List<String>) {
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.item_chat_head, null)
        val ll = view.findViewById<LinearLayout>(R.id.ll_hot_question)
        for (q in list) {
            val tv = TextView(fragment.requireContext())
            tv.text = q
            // These paddings are raw pixels, not dp, so the gap between questions changes with
            // screen density.
            tv.setPadding(0, 12, 0, 12)
            tv.setOnClickListener {
                ChatInfoCheckHelper(fragment.requireActivity() as BaseActivity, fragment.viewModel).checkEdit(-1, q, q)
            }
            ll.addView(tv)
        }
        fragment.adapter.setHeaderView(view)
    }
}
