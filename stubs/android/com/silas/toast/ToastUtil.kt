// Stand-in for the ToastUtil library: shows a plain Toast with the app context.
package com.silas.toast

import android.content.Context
import android.view.Gravity
import android.widget.Toast

object ToastUtil {
    private lateinit var context: Context

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun show(msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    fun showAtCenter(msg: String) {
        val toast = Toast.makeText(context, msg, Toast.LENGTH_SHORT)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}
