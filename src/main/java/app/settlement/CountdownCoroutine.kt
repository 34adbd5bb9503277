/*
 * Drives the code-request cooldown: once a second it posts a DispatchRunnable to the UI thread,
 * then restores the button and clears gettingCode.
 */
package app.settlement

import app.dispatch.DispatchRunnable
import com.braroza.food.management.settlement.SettleActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 获取验证码后的 60 秒倒计时
 */
suspend fun countdown(activity: SettleActivity) {
    with (activity) {
        // The counter lives in a shared IntRef, so each posted runnable reads whatever value it
        // holds when it runs on the UI thread.
        val count = Ref.IntRef()
        count.element = 60

        while (count.element > 0) {
            activity.runOnUiThread(DispatchRunnable(this,
                14, count))
            delay(1000L)
            count.element--
        }
        // Reached after 60 iterations of about one second each, so gettingCode stays true for
        // roughly a minute.
        binding.getCodeButton.text = "获取"
        setGettingCode(false)
    }
}
