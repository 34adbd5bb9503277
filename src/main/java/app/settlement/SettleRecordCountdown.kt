/*
 * Counts down from 60 to 1, one delay(1000) apart. On each step, a DispatchRunnable with code 15
 * and the shared counter runs on the UI thread. Afterwards, the button label is restored and the
 * getting-code state is cleared.
 */
package app.settlement

import app.dispatch.DispatchRunnable
import com.braroza.food.management.settlement.SettleRecordActivity
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

//倒计时
suspend fun SettleRecordActivity.countdown()
{
    val counter = Ref.IntRef()
    counter.element = 60
    while (counter.element > 0)
    {
        runOnUiThread(DispatchRunnable(this, 15, counter))
        delay(1000)
        counter.element -= 1
    }
    binding.getCodeButton.text = "获取"
    setGettingCode(false)
}
