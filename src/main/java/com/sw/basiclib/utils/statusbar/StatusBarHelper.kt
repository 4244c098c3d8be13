/*
 * Pushes a view's content below the status bar by adding the platform status-bar height to its top
 * padding.
 */
package com.sw.basiclib.utils.statusbar

import android.view.View
import com.sw.basiclib.base.BaseActivity

object StatusBarHelper {
    //标题栏顶部留出状态栏高度
    fun initFragmentStatusBar(activity: BaseActivity, view: View) {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        // Without the system dimen the height is 0 and the padding stays the same. Each call adds
        // again, so two calls double the inset.
        val height = if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
        view.setPadding(view.paddingLeft, view.paddingTop + height, view.paddingRight, view.paddingBottom)
    }
}
