/*
 * Lists the app variants that ConfigManager.app can select.
 */
package com.sw.chatgpt.config

enum class APP {
    Default,
    AICreativeMaster
}
