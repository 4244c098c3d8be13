/*
 * After each edit, removes every UTF-16 surrogate char from the text and moves the cursor to the
 * end.
 */
package com.sw.chatgpt.view.edittext

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

//去掉输入中的表情（基本多文种平面以外的字符）
class LimitInputTextWatcher(private val editText: EditText) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        val text = s.toString()
        val limited = text.filterNot { Character.isSurrogate(it) }
        // The text is rewritten only when something was removed. setText calls afterTextChanged
        // again, and that second pass finds nothing to remove, which ends the loop.
        if (limited != text) {
            editText.setText(limited)
            editText.setSelection(limited.length)
        }
    }
}
