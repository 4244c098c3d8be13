/*
 * Shape for parsed text recognition results: a nullable list of word entries.
 */
package com.sw.chatgpt.core.chat.bean

class ScanBean(var words_result: ArrayList<WordItem>?) {
    class WordItem(var words: String?)
}
