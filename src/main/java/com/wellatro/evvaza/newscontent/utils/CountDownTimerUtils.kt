/*
 * Drives a TextView through a fixed countdown. Each tick disables it and shows the whole seconds
 * left, and the end restores it with the get-again text. The caller builds it with the total and
 * tick lengths and calls start().
 */
package com.wellatro.evvaza.newscontent.utils

import android.os.CountDownTimer
import android.widget.TextView
import com.wellatro.evvaza.newscontent.R

/**
 * Counts down on a "get code" button: while running the button is disabled and shows the seconds
 * left; when done it is enabled again and offers a new code. start() and cancel() are
 * CountDownTimer's.
 */
class CountDownTimerUtils(
    private val textView: TextView,
    millisInFuture: Long,
    countDownInterval: Long
) : CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        textView.isEnabled = false
        // Integer division drops the fraction, so 59,400 ms left shows as 59.
        textView.text = textView.context.getString(R.string.count_down_seconds, (millisUntilFinished / 1000).toInt())
    }

    override fun onFinish() {
        textView.text = textView.context.getString(R.string.get_code_again)
        textView.isEnabled = true
    }
}
