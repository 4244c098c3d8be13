/*
 * Converts a date string to epoch milliseconds using the given pattern, the China locale and the
 * default time zone. An invalid pattern also gives 0.
 */
package com.sw.chatgpt.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtil {
    //解析失败返回 0
    fun getStringToTimeLong(time: String, pattern: String): Long = try {
        SimpleDateFormat(pattern, Locale.CHINA).parse(time)?.time ?: 0
    } catch (e: Exception) {
        0
    }
}
