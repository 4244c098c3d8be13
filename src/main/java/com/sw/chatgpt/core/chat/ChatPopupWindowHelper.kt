/*
 * Opens the adapter's long-press menu for a user question, anchored on that row's ll_user view.
 */
package com.sw.chatgpt.core.chat

import android.view.View
import com.sw.basiclib.base.BaseActivity
import com.sw.chatgpt.R
import com.sw.chatgpt.core.chat.adapter.ChatAdapter

class ChatPopupWindowHelper(activity: BaseActivity, viewModel: ChatViewModel, private val view: View) {

    //用户提问的长按弹窗（复制/删除/多选），由adapter的PopItemClickListener处理
    fun initPopupWindow(adapter: ChatAdapter, position: Int) {
        // position is a data index, so the header count is added to get the adapter position. If
        // that row isn't laid out, getViewByPosition gives null and the menu anchors on the
        // helper's view instead.
        adapter.showPop(adapter.getViewByPosition(position + adapter.headerLayoutCount, R.id.ll_user) ?: view, position)
    }
}
