/*
 * Wraps the speech SDK. One part sets synthesis voice parameters; the other runs dictation.
 * startListening creates a recognizer, registers this helper on the event bus, and collects result
 * fragments until the last one arrives. A StopListenEvent then unregisters the helper and stops
 * the recognizer.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import com.iflytek.cloud.RecognizerListener
import com.iflytek.cloud.RecognizerResult
import com.iflytek.cloud.SpeechError
import com.iflytek.cloud.SpeechRecognizer
import com.iflytek.cloud.SpeechSynthesizer
import com.sw.basiclib.event.base.EventBusHelper
import com.sw.chatgpt.event.StopListenEvent
import org.greenrobot.eventbus.Subscribe

class ChatVoiceHelper {
    private var recognizer: SpeechRecognizer? = null

    //朗读参数：发音人（男声/女声）、语速、音量
    fun setVoice(synthesizer: SpeechSynthesizer?, male: Boolean) {
        synthesizer?.setParameter("voice_name", if (male) "xiaoyu" else "xiaoyan")
        synthesizer?.setParameter("speed", "50")
        synthesizer?.setParameter("volume", "80")
    }

    //开始听写，StopListenEvent 停止，识别出的文字交给 onText
    fun startListening(context: Context, onText: (String) -> Unit) {
        var heard = ""
        recognizer = SpeechRecognizer.createRecognizer(context) {}
        // EventBus rejects a second registration of the same subscriber, so one instance must not
        // start again until a StopListenEvent has unregistered it.
        EventBusHelper.register(this)
        recognizer?.startListening(object : RecognizerListener {
            override fun onResult(result: RecognizerResult, isLast: Boolean) {
                heard += result.getResultString()
                // Fragments are joined in arrival order, and onText gets the whole text once, on
                // the last result.
                if (isLast) onText(heard)
            }

            // Errors are ignored, so after a failure onText is never called.
            override fun onError(error: SpeechError) {}
        })
    }

    /**
     * With the default thread mode, this handler runs on whichever thread posts the event.
     */
    @Subscribe
    fun onStopListenEvent(event: StopListenEvent) {
        EventBusHelper.unregister(this)
        recognizer?.stopListening()
    }
}
