/*
 * List adapter for chat records, with a long-press menu. Each row shows either the user question
 * or the AI answer block. convert hides the unused block and shows a thinking placeholder. It also
 * covers AI answers with a lock view for non-members whose cached free count is zero. Menu choices
 * go to one PopItemClickListener as data indices, not adapter positions.
 */
package com.sw.chatgpt.core.chat.adapter

import android.content.Context
import android.view.View
import android.widget.PopupMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.R
import com.sw.chatgpt.data.bean.ChatAIInfoBean

class ChatAdapter(context: Context, flag: Boolean) :
    BaseQuickAdapter<ChatAIInfoBean, BaseViewHolder>(R.layout.item_chat_ai_info) {

    private var popItemClickListener: PopItemClickListener? = null

    init {
        // Taps on these child views are reported through the adapter's child-click callback.
        addChildClickViewIds(R.id.iv_copy, R.id.svga_speech, R.id.iv_check, R.id.tv_satisfaction, R.id.cl_lock)
    }

    override fun convert(holder: BaseViewHolder, item: ChatAIInfoBean) {
        // The placeholder shows only while content is empty, so partial text appears as soon as
        // the first chunk arrives. The lock shows for status 1 with a count of 0; a count of 3 or
        // status 2 hides it.
        holder.setGone(R.id.ll_user, item.isAi)
            .setGone(R.id.ll_ai, !item.isAi)
            .setText(R.id.tv_question, item.question)
            .setText(R.id.tv_answer, if (item.isThinking && item.content.isEmpty()) "正在思考中..." else item.content)
            .setGone(R.id.svga_speech, !item.speaking)
            .setText(R.id.tv_satisfaction, if (item.satisfactionStatus == 2) "已反馈" else "不满意")
            .setGone(R.id.cl_lock, !(item.isAi && SpUser.getStatus() == 1 && SpUser.getCountLimit() == 0))
            .setGone(R.id.iv_check, !item.showCheck)
        holder.getView<View>(R.id.iv_check).isSelected = item.isCheck
        holder.getView<View>(R.id.ll_ai).setOnLongClickListener {
            // Subtracting the header count turns the holder's adapter position into the data index
            // that showPop expects.
            showPop(it, holder.bindingAdapterPosition - headerLayoutCount)
            true
        }
    }

    /**
     * Payload updates ignore the payload and rebind the whole row, which is what streamed
     * refreshes rely on.
     */
    override fun convert(holder: BaseViewHolder, item: ChatAIInfoBean, payloads: List<Any>) = convert(holder, item)

    //长按弹窗：AI回答全部选项，用户提问只有复制/删除/多选
    fun showPop(anchor: View, position: Int) {
        // position must be a valid data index, or this throws. With no listener set, no menu
        // appears.
        val bean = data[position]
        val l = popItemClickListener ?: return
        PopupMenu(context, anchor).apply {
            (if (bean.isAi) listOf("复制", "朗读", "分享", "重新回答", "删除", "多选") else listOf("复制", "删除", "多选"))
                .forEach { menu.add(it) }
            setOnMenuItemClickListener {
                // Items are matched by their title text. Any title not matched, which here means
                // only 多选, falls through to multipleChoice.
                when (it.title) {
                    "复制" -> l.copy(if (bean.isAi) bean.content else bean.question)
                    "朗读" -> l.speak(position, bean.content)
                    "分享" -> l.share(position)
                    "重新回答" -> l.askAgain(position)
                    "删除" -> l.delete(position)
                    else -> l.multipleChoice()
                }
                true
            }
            show()
        }
    }

    fun setOnPopItemClickListener(l: PopItemClickListener) {
        popItemClickListener = l
    }

    interface PopItemClickListener {
        fun copy(info: String)
        fun speak(position: Int, info: String)
        fun delete(position: Int)
        fun multipleChoice()
        fun askAgain(position: Int)
        fun share(position: Int)
    }
}
