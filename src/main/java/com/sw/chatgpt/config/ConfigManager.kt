/*
 * Singleton for configuration whose mutable app variant starts as Default. getKF_ACCESS_ID returns
 * the same fixed id whatever app holds.
 */
package com.sw.chatgpt.config

class ConfigManager {
    //客服接入 id
    fun getKF_ACCESS_ID() = "kf_chat_default"

    companion object {
        var app = APP.Default

        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
