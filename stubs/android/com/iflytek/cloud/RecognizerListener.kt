// Stand-in for the speech SDK's recognition callbacks.
package com.iflytek.cloud

interface RecognizerListener {
    fun onResult(result: RecognizerResult, isLast: Boolean)
    fun onError(error: SpeechError)
}
