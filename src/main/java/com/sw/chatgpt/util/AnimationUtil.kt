/*
 * Builds a half-second rotation of one full turn that calls the listener when it ends. The caller
 * still has to start it on a view.
 */
package com.sw.chatgpt.util

import android.view.animation.Animation
import android.view.animation.RotateAnimation
import com.sw.chatgpt.interface_.SingleListener

object AnimationUtil {
    //旋转一圈，结束后回调
    fun rotate(listener: SingleListener): Animation {
        // RELATIVE_TO_SELF with 0.5 puts the pivot at the centre of the animated view's own width
        // and height.
        val animation = RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
        animation.duration = 500
        animation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}
            override fun onAnimationRepeat(animation: Animation?) {}
            override fun onAnimationEnd(animation: Animation?) {
                listener.onConfirm()
            }
        })
        return animation
    }
}
