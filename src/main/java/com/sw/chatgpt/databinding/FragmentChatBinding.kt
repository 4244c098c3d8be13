/*
 * Typed references to the chat fragment's views, each looked up once by id when the binding is
 * constructed. FragmentChatBindingImpl is the class that is actually created, and all binding
 * behaviour comes from SimpleBinding.
 */
package com.sw.chatgpt.databinding

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingComponent
import androidx.recyclerview.widget.RecyclerView
import com.sw.chatgpt.R

/**
 * The lookups run in the constructor. If an id is missing from the inflated layout, the non-null
 * property throws. Several iv-named properties are typed TextView, so those views must be
 * TextViews in the layout, or the cast fails.
 */
abstract class FragmentChatBinding(c: DataBindingComponent?, root: View) : SimpleBinding(c, root) {
    val tvChatSubscribe: TextView = root.findViewById(R.id.tv_chat_subscribe)
    val clChatTitle: View = root.findViewById(R.id.cl_chat_title)
    val rvChatMain: RecyclerView = root.findViewById(R.id.rv_chat_main)
    val tvChatTitle: TextView = root.findViewById(R.id.tv_chat_title)
    val ivChatEditChange: TextView = root.findViewById(R.id.iv_chat_edit_change)
    val clChatEdit: View = root.findViewById(R.id.cl_chat_edit)
    val tvChatSpeech: TextView = root.findViewById(R.id.tv_chat_speech)
    val clChatMarquee: View = root.findViewById(R.id.cl_chat_marquee)
    val svMain: NestedScrollView = root.findViewById(R.id.sv_main)
    val ivChatScan: TextView = root.findViewById(R.id.iv_chat_scan)
    val ivChatSend: TextView = root.findViewById(R.id.iv_chat_send)
    val etChatInfo: EditText = root.findViewById(R.id.et_chat_info)
    val clMultipleSelect: View = root.findViewById(R.id.cl_multiple_select)
    val ivChatService: TextView = root.findViewById(R.id.iv_chat_service)
    val ivChatSetting: TextView = root.findViewById(R.id.iv_chat_setting)
    val ivChatRefresh: TextView = root.findViewById(R.id.iv_chat_refresh)
    val tvMultipleSelectConfirm: TextView = root.findViewById(R.id.tv_multiple_select_confirm)
    val tvMultipleSelectCancel: TextView = root.findViewById(R.id.tv_multiple_select_cancel)
    val llUnPay: View = root.findViewById(R.id.ll_un_pay)
    val ivReply: TextView = root.findViewById(R.id.iv_reply)
    val tvMarquee: TextView = root.findViewById(R.id.tv_marquee)
    val tvFreeCount: TextView = root.findViewById(R.id.tv_free_count)
}

/**
 * Its simple name must stay the camel-cased layout name plus BindingImpl, because AppBuildTest
 * compares the inflated binding's class name with that.
 */
class FragmentChatBindingImpl(c: DataBindingComponent?, root: View) : FragmentChatBinding(c, root)
