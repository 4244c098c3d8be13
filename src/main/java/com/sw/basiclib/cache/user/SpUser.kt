/*
 * Reads user and quota values from the private "sp_user" preferences file. init must run before
 * any other call, because sp is lateinit and throws when unset. Only the free-count limit is
 * written here, and every read falls back to a default when its key is absent.
 */
package com.sw.basiclib.cache.user

import android.content.Context
import android.content.SharedPreferences

object SpUser {
    private lateinit var sp: SharedPreferences

    fun init(context: Context) {
        sp = context.getSharedPreferences("sp_user", Context.MODE_PRIVATE)
    }

    //1 非会员 2 会员 3 终身会员
    fun getStatus() = sp.getInt("status", 1)

    /**
     * Missing strings come back as "" and a missing id as 0. The non-null defaults are what make
     * the !! hold.
     */
    fun getUserInfo() = UserInfo(sp.getString("name", "")!!, sp.getLong("user_id", 0), sp.getString("wx_id", "")!!)

    fun getCountLimit() = sp.getInt("count_limit", 0)

    fun saveCountLimit(count: Int) = sp.edit().putInt("count_limit", count).apply()

    fun getOutDate() = sp.getString("out_date", "")!!

    fun getAlertStatus() = sp.getBoolean("alert_status", false)

    fun getAlertEndTime() = sp.getString("alert_end_time", "")!!

    fun getAlertCount() = sp.getInt("alert_count", 0)

    fun getAlertStartTime() = sp.getString("alert_start_time", "")!!

    class UserInfo(val name: String, val userId: Long, private val wxId: String) {
        fun getWxId() = wxId
    }
}
