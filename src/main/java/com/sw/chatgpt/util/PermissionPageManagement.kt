/*
 * Opens the system app-details page for this app, where the user can grant permissions by hand.
 * The package URI selects which app is shown.
 */
package com.sw.chatgpt.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.Settings

object PermissionPageManagement {
    //跳转到应用的系统设置页
    fun goToSetting(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null)))
    }
}
