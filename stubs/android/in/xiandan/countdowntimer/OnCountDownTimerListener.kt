// Stand-in for the countdown-timer library's listener.
package `in`.xiandan.countdowntimer

interface OnCountDownTimerListener {
    fun onTick(millisUntilFinished: Long)
    fun onFinish()
}
