/*
 * Stores a flag under key "camera" in the "sp_permission" preferences file. The flag defaults to
 * false, and the file is fetched through the application on each use.
 */
package com.sw.chatgpt.chache

import android.content.Context
import com.sw.chatgpt.MyApplication

object SpPermission {
    private val sp get() = MyApplication.getInstance().getSharedPreferences("sp_permission", Context.MODE_PRIVATE)

    fun isShowPermissionCamera() = sp.getBoolean("camera", false)

    fun saveShowPermissionCamera(show: Boolean) = sp.edit().putBoolean("camera", show).apply()
}
