package app.video

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import java.util.UUID
import kotlin.coroutines.Continuation

/**
 * The imitated reward video's countdown, launched by VideoFragment once per view model: shows the seconds left
 * (PlayerState.countdown, 10) in the binding's textView, one a second while the fragment is not paused; at 0 the
 * viewer has earned the reward, which is reported to the host with an id for this showing.
 */
class CountdownCoroutine(private val fragment: VideoFragment, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val state = fragment.state
        while (state.countdown > 0) {
            fragment.binding?.textView?.text = state.countdown.toString()
            delay(1000L)
            if (!state.paused) state.countdown--
        }
        fragment.binding?.textView?.text = "已获得奖励"
        fragment.host.onReward(UUID.randomUUID().toString())
    }
}
