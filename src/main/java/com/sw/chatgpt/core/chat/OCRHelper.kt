/*
 * Initialises the OCR SDK at startup and records success in SpOcr. Also runs general text
 * recognition on an image file path.
 */
package com.sw.chatgpt.core.chat

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.baidu.ocr.sdk.OCR
import com.sw.chatgpt.chache.SpOcr

object OCRHelper {
    /**
     * Only success is written, so after a failed start the stored flag keeps its earlier value.
     */
    fun init(context: Context) = OCR.init(context) { if (it) SpOcr.saveInit(true) }

    //通用文字识别，结果在主线程回调（失败时给空结果）
    fun recGeneralBasic(context: Context, path: String, listener: SingleListener) =
        OCR.recognizeGeneralBasic(path) { Handler(Looper.getMainLooper()).post { listener.onResult(it ?: "{}") } }

    interface SingleListener {
        fun onResult(result: String?)
    }
}
