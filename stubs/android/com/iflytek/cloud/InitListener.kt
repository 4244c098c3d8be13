// Stand-in for the speech SDK's init callback.
package com.iflytek.cloud

fun interface InitListener {
    fun onInit(code: Int)
}
