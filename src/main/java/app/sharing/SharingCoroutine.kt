/*
 * Turns a subscriber count into sharing commands emitted to a flow collector, in the way a
 * `SharingStarted` strategy drives a shared flow.
 */
package app.sharing

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted

class SharingCoroutine(
    private val sharingStarted: SharingStarted,
) {
    /**
     * With a positive count this emits START once and returns, and otherwise it stays suspended
     * inside the second delay.
     */
    suspend fun apply(collector: FlowCollector<SharingCommand>, subscriptionCount: Int) {
        if (subscriptionCount > 0) {
            // 如果订阅者数量>0，发送START命令，启动共享流
            collector.emit(SharingCommand.START)
        } else {
            // 订阅者数量为0时，先延迟0毫秒
            delay(0)
            // 发送STOP命令，停止共享流
            collector.emit(SharingCommand.STOP)
            // 延迟Long.MAX_VALUE毫秒
            delay(Long.MAX_VALUE)
            // 发送STOP_AND_RESET_REPLAY_CACHE命令，重置重放缓存
            collector.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE)
        }
    }
}
