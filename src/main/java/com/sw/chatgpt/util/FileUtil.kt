/*
 * Always returns the same path under app-private filesDir, so every caller shares one file.
 */
package com.sw.chatgpt.util

import android.content.Context
import java.io.File

object FileUtil {
    //拍照识别用的图片
    fun getSaveFile(context: Context) = File(context.filesDir, "pic.jpg")
}
