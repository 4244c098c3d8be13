package com.sw.chatgpt.util

object ArithHelper {
    // 布局前 b 可能为 0
    fun div(a: Int, b: Int): Float = if (b == 0) 0f else a.toFloat() / b
}
