/*
 * Detects the soft keyboard from layout changes. On each global layout it measures how much of the
 * root view lies below the visible window frame. It reports show or hide only when that state
 * flips, so repeated layouts with the keyboard open call nothing.
 */
package com.sw.chatgpt.util

import android.content.Context
import android.graphics.Rect
import android.view.View

class SoftKeyboardHelper(private val context: Context) {
    private var keyboardShown = false

    //根据可见区域的变化判断软键盘弹出与收起
    fun setKeyboardListener(view: View?, listener: SoftKeyboardListener) {
        view?.viewTreeObserver?.addOnGlobalLayoutListener {
            val rect = Rect()
            view.getWindowVisibleDisplayFrame(rect)
            val height = view.rootView.height - rect.bottom
            // The threshold is 100 dp in pixels. At density 3, a gap over 300 px counts as shown,
            // and the gap is passed to both callbacks.
            val shown = height > context.resources.displayMetrics.density * 100
            if (shown != keyboardShown) {
                keyboardShown = shown
                if (shown) listener.onSoftKeyboardShow(height) else listener.onSoftKeyboardHide(height)
            }
        }
    }

    interface SoftKeyboardListener {
        fun onSoftKeyboardShow(softKeyboardHeight: Int)
        fun onSoftKeyboardHide(softKeyboardHeight: Int)
    }
}
