/*
 * Reads the app's label through the package manager and gives an empty string for a null context.
 */
package com.sw.basiclib.utils

import android.content.Context

object AppInfoUtils {
    //应用名称
    fun getAppName(context: Context?): String =
        context?.applicationInfo?.loadLabel(context.packageManager)?.toString() ?: ""

    fun getAppNameUpper(context: Context) = getAppName(context).uppercase()
}
