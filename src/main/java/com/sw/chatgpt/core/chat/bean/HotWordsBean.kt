/*
 * Response holder for hot-word suggestions, whose list may be null.
 */
package com.sw.chatgpt.core.chat.bean

class HotWordsBean(var list: ArrayList<String>?)
