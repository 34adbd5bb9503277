/*
 * Counts down an ad cooldown once per second: each pass writes the seconds left before
 * info.adCoolingEndTime into the note text and tints the footer image with color_text6. When the
 * loop ends, it shows the remaining task count and switches the tint to color_text2. The loop
 * re-reads info on every pass.
 */
package app.checkin

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.braroza.food.R
import com.braroza.food.dataandtool.DetailInfo
import kotlinx.coroutines.delay

suspend fun cooldownCountdown(fragment: SignInFragment, info: DetailInfo) {
    // Refresh the remaining cooldown once a second until it ends or no tasks remain
    while (true) {
        val now = SignInFragment.secondsSince2024()
        if (!(now < info.adCoolingEndTime && info.remainTask > 0)) break

        // The clock is read again here, not taken from now. For example, an end time of 1000 and a
        // current value of 990 shows "10秒后可用", then 9 on the next tick.
        fragment.binding!!.noteText.text = "${info.adCoolingEndTime - SignInFragment.secondsSince2024()}秒后可用"
        val probColor = ContextCompat.getColor(fragment.requireContext(), R.color.color_text6)
        (fragment.binding!!.footerView as ImageView).setColorFilter(probColor)

        delay(1000L)
    }

    // This is also reached when remainTask has dropped to 0, so the label can show zero remaining.
    fragment.binding!!.noteText.text = "观看广告（剩余：${info.remainTask}）"

    val adColor = ContextCompat.getColor(fragment.requireContext(), R.color.color_text2)
    (fragment.binding!!.footerView as ImageView).setColorFilter(adColor)
}
