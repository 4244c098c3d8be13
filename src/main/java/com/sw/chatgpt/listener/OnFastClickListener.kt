/*
 * Click listener that forwards a click to onViewClick only when at least 500 ms of elapsed time
 * have passed since the last click it accepted.
 */
package com.sw.chatgpt.listener

import android.os.SystemClock
import android.view.View

//防止快速重复点击
abstract class OnFastClickListener : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(v: View) {
        val now = SystemClock.elapsedRealtime()
        // Dropped clicks do not move lastClickTime. Clicks at 1000, 1300 and 1500 ms fire at 1000
        // and 1500.
        if (lastClickTime == 0L || now - lastClickTime >= 500) {
            lastClickTime = now
            onViewClick(v)
        }
    }

    abstract fun onViewClick(view: View)
}
