package app.async

import app.dispatch.DispatchRunnable
import app.media.MediaPlatformAdapter
import app.mine.MineFragment
import app.settle.SettleCompanion
import app.sync.CancelableJob
import app.sync.OwnedLock
import com.braroza.food.dataandtool.BaseActivity

class ResultContinuation(
    @JvmField val host: Any?,
    @JvmField val kind: Int,
    @JvmField val payload: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // `kind` picks the behaviour. 0 removes the pending runnable, 1 releases the lock, and any
        // other value reads `p1` as a result code.
        when (kind) {
            0 -> {
                p1 as Throwable?
                (host as DelayedHandlerHolder).handler.removeCallbacks(payload as DispatchRunnable)
                return Unit
            }

            1 -> {
                p1 as Throwable?
                payload as CancelableJob
                (host as OwnedLock).release(null)
                return Unit
            }

            else -> {
                // `p1` must be a non-null Int here, or this cast throws.
                val code = p1 as Int
                (host as BaseActivity).dialogDelayDismiss(0L)

                val mineFragment = payload as MineFragment

                // Codes other than 200 and 402 only dismiss the dialog.
                when (code) {
                    200 -> {
                        SettleCompanion.settle(mineFragment.requireContext())
                    }

                    402 -> {
                        MediaPlatformAdapter.launchQianDaoActivity(mineFragment.requireContext())
                    }
                }

                return Unit
            }
        }
    }
}
