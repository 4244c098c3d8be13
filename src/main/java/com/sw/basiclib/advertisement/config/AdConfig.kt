/*
 * Holds one process-wide mutable switch, exposed to Java as a static field.
 */
package com.sw.basiclib.advertisement.config

object AdConfig {
    //微信与广告开关
    @JvmField
    var OPEN_WECHAT_AND_AD = true
}
