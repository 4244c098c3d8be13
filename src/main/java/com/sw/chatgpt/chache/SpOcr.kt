/*
 * Persists whether text recognition initialised, in the "sp_ocr" preferences file, which is looked
 * up again through the application on every access.
 */
package com.sw.chatgpt.chache

import android.content.Context
import com.sw.chatgpt.MyApplication

object SpOcr {
    private val sp get() = MyApplication.getInstance().getSharedPreferences("sp_ocr", Context.MODE_PRIVATE)

    fun getInit() = sp.getBoolean("init", false)

    fun saveInit(init: Boolean) = sp.edit().putBoolean("init", init).apply()
}
