/*
 * Connects ChatViewModel's LiveData to the chat list and streams AI answers into it. Observers
 * registered during construction either replace or append rows and then scroll to the bottom.
 * Appending a thinking AI record starts answer, which streams text into that record on the main
 * thread. When the stream ends, answer marks the record finished, saves it and refreshes the free
 * count.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.EditText
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.core.chat.adapter.ChatAdapter
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.http.HttpClient
import com.sw.chatgpt.http.HttpConstant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ChatViewModelHelper(
    private val context: Context,
    owner: LifecycleOwner,
    private val adapter: ChatAdapter,
    private val viewModel: ChatViewModel,
    type: Int,
    private val svMain: NestedScrollView,
    private val rv: RecyclerView,
    private val et: EditText,
    extra1: String,
    extra2: String
) {
    /**
     * Stream chunks arrive on an IO thread, and this handler moves each bean change and adapter
     * refresh onto the UI thread.
     */
    private val main = Handler(Looper.getMainLooper())

    init {
        viewModel.chatListResult.observe(owner) {
            adapter.setList(it)
            scrollBottom(svMain, rv)
        }
        viewModel.addChatResult.observe(owner) { bean ->
            adapter.addData(bean)
            scrollBottom(svMain, rv)
            // A non-AI record means the question was stored, so the input is cleared. An AI record
            // that isn't thinking leaves the input alone and starts no answer.
            if (!bean.isAi) et.setText("") else if (bean.isThinking) answer(bean)
        }
        //免费次数变化时重新绑定，cl_lock 随之显示或隐藏
        viewModel.getLimitCountResult.observe(owner) { adapter.notifyDataSetChanged() }
        // The first count fetch rebinds every row, so lock overlays reflect the current quota.
        viewModel.getLimitCount()
    }

    //流式获取回答，逐段填入该条消息
    private fun answer(bean: ChatAIInfoBean) {
        // Content is cleared so chunks build up from nothing. While it stays empty, the adapter
        // shows its thinking placeholder.
        bean.content = ""
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            val ok = HttpClient.stream(HttpConstant.SEND_CHAT_MSG, mapOf("question" to bean.question)) { text ->
                main.post {
                    bean.content += text
                    refresh(bean)
                }
            }
            // This goes through the same handler, so it runs after every chunk posted before
            // stream returned.
            main.post {
                // On failure the error text replaces any partial answer already streamed.
                if (!ok) bean.content = "网络异常，请稍后重试"
                bean.isThinking = false
                refresh(bean)
                viewModel.updateAiInfo(context, bean)
                viewModel.getLimitCount()
            }
        }
    }

    private fun refresh(bean: ChatAIInfoBean) {
        // indexOf gives -1 if the record was removed in the meantime, and then nothing is
        // refreshed. The header count is added to reach the adapter position.
        val index = adapter.data.indexOf(bean)
        if (index >= 0) adapter.notifyItemChanged(index + adapter.headerLayoutCount)
    }

    fun scrollBottom(svMain: NestedScrollView, rv: RecyclerView) {
        // Posting waits for the next layout pass, so the child's height includes new rows. The
        // outer scroll view is scrolled, not the RecyclerView.
        rv.post { svMain.smoothScrollTo(0, svMain.getChildAt(0).height) }
    }
}
