// Stand-in for the speech SDK's synthesizer: no sound, it reports begin, progress and completion over ~100 ms a character.
package com.iflytek.cloud

import android.content.Context
import android.os.Handler
import android.os.Looper

class SpeechSynthesizer private constructor() {
    private val params = HashMap<String, String?>()
    private val handler = Handler(Looper.getMainLooper())
    var isSpeaking = false
        private set

    fun setParameter(key: String, value: String?) {
        params[key] = value
    }

    /**
     * In the SDK, startSpeaking returns an int error code; here it returns nothing and always
     * starts.
     */
    fun startSpeaking(text: String, listener: SynthesizerListener) {
        stopSpeaking()
        isSpeaking = true
        // "speed" 0..100, 50 (default) = 100 ms a character
        val time = text.length * 5000L / (params["speed"]?.toIntOrNull() ?: 50).coerceAtLeast(1)
        handler.post { listener.onSpeakBegin() }
        for (i in 1..4) handler.postDelayed({ listener.onSpeakProgress(i * 25, 0, text.length * i / 4) }, time * i / 4)
        handler.postDelayed({
            isSpeaking = false
            listener.onCompleted(null)
        }, time)
    }

    fun stopSpeaking() {
        handler.removeCallbacksAndMessages(null)
        isSpeaking = false
    }

    companion object {
        fun createSynthesizer(context: Context, listener: InitListener): SpeechSynthesizer? {
            listener.onInit(0)
            return SpeechSynthesizer()
        }
    }
}
