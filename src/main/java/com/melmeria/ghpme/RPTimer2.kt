/*
 * Runs a CountDownTimer toward a target time stored in Paper under paperKey, so a countdown
 * survives a restart of the app. Construction resumes any stored target still in the future.
 * startTimer stores the target and replaces any running countdown. Each tick updates untilFinished
 * and forwards it to the tick listener. Finishing calls stopTimer, which clears the countdown and
 * writes 0 under the key. Both status listeners hear true on start and false on stop. timerStatus
 * is true exactly while a countdown object is held.
 */
package com.melmeria.ghpme

import android.os.CountDownTimer
import android.util.Log

import com.melmeria.ghpme.views.GenSeekBar

import io.paperdb.Paper

class RPTimer2(private val paperKey: String) {
    fun interface OnTickTimerListener {
        fun onTickTimer(millisUntilFinished: Long)
    }
    fun interface OnTimerStatusChangeListener {
        fun onStatusTimerChange(status: Boolean)
    }
    fun interface OnStatusChangeListener {
        fun onStatusChange(status: Boolean)
    }

    private var timeTarget: Long = 0
    var untilFinished: Long = 0
        private set

    private var timer: CountDownTimer? = null
    internal var tickRPTimerListener: OnTickTimerListener? = null
    private var statusTimerListener: OnTimerStatusChangeListener? = null
    private var statusListener: OnStatusChangeListener? = null

    init {
        // A stored 0, a missing key, or a time already past leaves the timer idle.
        timeTarget = Paper.book().read(paperKey, 0L) ?: 0L
        if (timeTarget > System.currentTimeMillis()) {
            startTimer(timeTarget)
        }
    }

    private fun setOnTickTimerListener(listener: OnTickTimerListener) {
        tickRPTimerListener = listener
    }
    fun setOnTimerStatusChangeListener(listener: OnTimerStatusChangeListener?) {
        statusTimerListener = listener
    }
    fun setOnStatusChangeListener(listener: OnStatusChangeListener) {
        statusListener = listener
    }

    fun startTimer(targetTime: Long) {
        // Listeners run before the new countdown is assigned, so on a first start timerStatus
        // still reads false inside their callbacks.
        statusTimerListener?.onStatusTimerChange(true)
        statusListener?.onStatusChange(true)
        Log.i("test-v2", "Timer start: $targetTime")
        Paper.book().write(paperKey, targetTime)
        timeTarget = targetTime
        untilFinished = timeTarget - System.currentTimeMillis()
        // Cancelling the old countdown first means only one countdown ticks at a time.
        timer?.cancel()
        timer = object : CountDownTimer(untilFinished, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                untilFinished = millisUntilFinished
                tickRPTimerListener?.onTickTimer(millisUntilFinished)
            }
            override fun onFinish() {
                stopTimer()
            }
        }.start()
    }
    fun stopTimer() {
        statusTimerListener?.onStatusTimerChange(false)
        statusListener?.onStatusChange(false)
        timer?.cancel()
        timer = null
        // Writing 0 stops a later instance from resuming this target.
        Paper.book().write(paperKey, 0L)
        Log.i("test-v2", "Timer stop")
    }
    fun setTickListener(seekBar: GenSeekBar) {
        setOnTickTimerListener(object : OnTickTimerListener {
            override fun onTickTimer(millisUntilFinished: Long) {
                seekBar.setValueString(millisUntilFinished)
            }
        })
    }
    val timerStatus: Boolean
        get() = timer != null
}
