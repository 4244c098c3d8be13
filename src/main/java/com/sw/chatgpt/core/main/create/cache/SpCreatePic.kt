/*
 * Saves a CreatePicBean as a single JSON string in a private SharedPreferences file and reads it
 * back. If nothing has been saved yet, reading gives an empty bean.
 */
package com.sw.chatgpt.core.main.create.cache

import android.content.Context
import com.google.gson.Gson
import com.sw.chatgpt.MyApplication

// ai: 条目 id -> 图片地址
class CreatePicBean(val ai: HashMap<String, String> = HashMap())

object SpCreatePic {
    private const val KEY = "create_pictures"

    private val sp get() = MyApplication.getInstance().getSharedPreferences("sp_create_pic", Context.MODE_PRIVATE)

    fun getCreatePictures(): CreatePicBean =
        sp.getString(KEY, null)?.let { Gson().fromJson(it, CreatePicBean::class.java) } ?: CreatePicBean()

    /**
     * apply writes to disk in the background, but a later read in the same process already sees
     * the new JSON.
     */
    fun saveCreatePictures(bean: CreatePicBean) = sp.edit().putString(KEY, Gson().toJson(bean)).apply()
}
