/*
 * Application entry that stores itself for static access, then initialises user preferences,
 * toasts and text recognition. getInstance throws if it is called before onCreate.
 */
package com.sw.chatgpt

import android.app.Application
import com.silas.toast.ToastUtil
import com.sw.basiclib.cache.user.SpUser
import com.sw.chatgpt.core.chat.OCRHelper

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        // This is set first because the preference helpers, SpOcr included, reach their files
        // through getInstance.
        instance = this
        SpUser.init(this)
        ToastUtil.init(this)
        //文字识别初始化
        OCRHelper.init(this)
    }

    companion object {
        private lateinit var instance: MyApplication

        @JvmStatic
        fun getInstance() = instance
    }
}
