/*
 * Runs one of three callbacks chosen by kind, with host and payload cast to the types that branch
 * expects. Kind 0 removes a pending DispatchRunnable from a DelayedHandlerHolder's handler. Kind 1
 * unlocks a Mutex. Any other kind reads the argument as a result code, dismisses the host
 * activity's dialog and routes on that code. A host or payload of the wrong type makes the cast
 * throw ClassCastException.
 */
package app.async

import app.dispatch.DispatchRunnable
import app.media.MediaPlatformAdapter
import app.mine.MineFragment
import app.inside.SettleCompanion
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.sync.Mutex
import com.braroza.food.dataandtool.BaseActivity

class ResultContinuation(
    @JvmField val host: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Throwable?
                (host as DelayedHandlerHolder).handler.removeCallbacks(payload as DispatchRunnable)
                return
            }

            1 -> {
                p1 as Throwable?
                payload as CancellableContinuation<*>
                (host as Mutex).unlock(null)
                return
            }

            else -> {
                // Here the argument must be a non-null Int, or the cast throws.
                val code = p1 as Int
                (host as BaseActivity).dialogDelayDismiss(0L)

                val mineFragment = payload as MineFragment

                // Codes other than 200 and 402 only dismiss the dialog; for example, 500 opens
                // nothing.
                when (code) {
                    200 -> {
                        SettleCompanion.openInsideMain(mineFragment.requireContext())
                    }

                    402 -> {
                        MediaPlatformAdapter.launchQianDaoActivity(mineFragment.requireContext())
                    }
                }

                return
            }
        }
    }
}
