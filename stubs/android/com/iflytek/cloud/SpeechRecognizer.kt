// Stand-in for the speech SDK's recognizer: it "hears" the System property stub.microphone when listening stops.
package com.iflytek.cloud

import android.content.Context

class SpeechRecognizer private constructor() {
    private var listener: RecognizerListener? = null

    fun startListening(listener: RecognizerListener) {
        this.listener = listener
    }

    fun stopListening() {
        val l = listener ?: return
        listener = null
        val text = System.getProperty("stub.microphone")
        // The result or error arrives at once inside stopListening, unlike the SDK, which delivers
        // it later through the listener.
        if (text.isNullOrEmpty()) l.onError(SpeechError(1, "没有听到声音")) else l.onResult(RecognizerResult(text), true)
    }

    companion object {
        fun createRecognizer(context: Context, listener: InitListener): SpeechRecognizer? {
            listener.onInit(0)
            return SpeechRecognizer()
        }
    }
}
