// Stand-in for the KLog logging library: errors go to android.util.Log.
package com.silas.log

import android.util.Log

object KLog {
    fun e(msg: String) {
        Log.e("KLog", msg)
    }
}
