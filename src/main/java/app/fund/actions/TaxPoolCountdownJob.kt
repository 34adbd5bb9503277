/*
 * Suspends the calling coroutine for about 60 seconds while counting down, then resets
 * TaxPoolActivity's code button, so it can only be called from a coroutine.
 */
package app.fund.actions

import app.dispatch.DispatchRunnable
import com.braroza.food.management.fund.TaxPoolActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

/**
 * 获取管理码后的 60 秒倒计时：
 * - 每 1000 毫秒向主线程派发一次 DispatchRunnable(activity, 13, third)。
 * - 倒计时结束后恢复按钮文案为“获取”，并调用 setGettingCode(false)。
 */
suspend fun TaxPoolActivity.runTaxPoolCountdown() {
    val third = Ref.IntRef()
    third.element = 60
    while (third.element > 0) {
        // The runnable holds the same IntRef, so it reads the count current when it runs, not when
        // it was posted.
        runOnUiThread(DispatchRunnable(this@runTaxPoolCountdown, 13, third))
        delay(1000)
        third.element--
    }
    binding.codeButton.text = "获取"
    setGettingCode(false)
}
