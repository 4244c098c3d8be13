/*
 * Keeps the current marquee text in a shared field and shows it in a scrolling TextView. The
 * container is hidden when the text is null or empty.
 */
package com.sw.chatgpt.util

import android.view.View
import android.widget.TextView
import com.sw.chatgpt.core.chat.bean.MarqueeBean

object MarqueeHelper {
    //跑马灯文字，供 MarqueeShowDialog 显示
    var text: String? = null

    fun initMarquee(bean: MarqueeBean, view: View, textView: TextView) {
        text = bean.content
        view.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
        textView.text = text
        // A TextView marquee scrolls only while the view is selected, so this is set after the
        // text.
        textView.isSelected = true
    }
}
