// Stand-in for the OCR SDK: "recognizes" a picture file read as UTF-8 text, one word line per non-blank line.
package com.baidu.ocr.sdk

import android.content.Context
import com.google.gson.Gson
import java.io.File

object OCR {
    fun init(context: Context, listener: (Boolean) -> Unit) = listener(true)

    fun recognizeGeneralBasic(path: String, listener: (String?) -> Unit) {
        val lines = runCatching { File(path).readLines() }.getOrNull()
        listener(lines?.let { l -> Gson().toJson(mapOf("words_result" to l.filter { it.isNotBlank() }.map { mapOf("words" to it) })) })
    }
}
