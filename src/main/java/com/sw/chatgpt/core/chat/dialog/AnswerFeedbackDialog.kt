/*
 * Dialog asking why an answer was unsatisfying. Four radio options are added below the message,
 * and confirming passes the chosen reason id to the listener. Confirming with nothing selected
 * does nothing and keeps the dialog open.
 */
package com.sw.chatgpt.core.chat.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.sw.chatgpt.R
import com.sw.chatgpt.data.bean.ChatAIInfoBean
import com.sw.chatgpt.interface_.SingleParameterListener

class AnswerFeedbackDialog(bean: ChatAIInfoBean) : DialogFragment() {
    private var listener: SingleParameterListener<Int>? = null

    fun setListener(l: SingleParameterListener<Int>) = apply { listener = l }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.dialog_message, container, false) as ViewGroup
        root.findViewById<TextView>(R.id.tv_message).text = "请选择不满意的原因"
        //原因id为1..n
        val group = RadioGroup(context)
        // The ids run from 1 to 4 in list order, so 其他 is reported as 4.
        listOf("答非所问", "内容有误", "回答不完整", "其他").forEachIndexed { i, s ->
            group.addView(RadioButton(context).apply { id = i + 1; text = s })
        }
        // The group is inserted as the root's second child, right after whatever view the layout
        // puts first.
        root.addView(group, 1)
        root.findViewById<View>(R.id.tv_confirm).setOnClickListener {
            // checkedRadioButtonId is -1 when nothing is checked, so this test skips the listener
            // and dismissal.
            if (group.checkedRadioButtonId > 0) {
                listener?.onConfirm(group.checkedRadioButtonId)
                dismiss()
            }
        }
        return root
    }
}
