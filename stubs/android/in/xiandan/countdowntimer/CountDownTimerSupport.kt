// Stand-in for the countdown-timer library: a stoppable countdown on android.os.CountDownTimer (build it on the main thread).
package `in`.xiandan.countdowntimer

import android.os.CountDownTimer

class CountDownTimerSupport(millisInFuture: Long, countDownInterval: Long) {
    private var listener: OnCountDownTimerListener? = null
    private val timer = object : CountDownTimer(millisInFuture, countDownInterval) {
        override fun onTick(millisUntilFinished: Long) {
            listener?.onTick(millisUntilFinished)
        }

        override fun onFinish() {
            listener?.onFinish()
        }
    }

    fun setOnCountDownTimerListener(listener: OnCountDownTimerListener) {
        this.listener = listener
    }

    fun start() {
        timer.start()
    }

    fun stop() {
        timer.cancel()
    }
}
