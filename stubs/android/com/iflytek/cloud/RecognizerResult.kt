// Stand-in for the speech SDK's recognition result: the plain heard text.
package com.iflytek.cloud

class RecognizerResult(private val text: String) {
    fun getResultString() = text
}
