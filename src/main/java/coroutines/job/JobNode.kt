package coroutines.job

import coroutines.internal.LinkedListNode
import coroutines.internal.NodeList
import coroutines.internal.Removed

/**
 * Base class for handler nodes that are notified when a [Job] reaches a certain state.
 */
abstract class JobNode : LinkedListNode(), JobHandle, NodeListHolder {
    /**
     * Parent job, set after construction.
     */
    lateinit var job: JobSupport

    open val parent: Job get() = job

    abstract val handlesCancellation: Boolean

    abstract fun handle(cause: Throwable?)

    // ------------ JobHandle ------------

    final override val isActive: Boolean get() = true
    final override val list: NodeList? get() = null
    /**
     * Retries whenever the job state changes under a failed compare-and-set.
     */
    final override fun dispose() {
        val parentJob = job
        while (true) {
            val state = JobSupport.stateUpdater.get(parentJob)
            if (state is JobNode) {
                // A single node is the whole state: only this node may reset it to empty
                if (state !== this) return
                // On failure the state changed; the loop reads it again.
                if (JobSupport.stateUpdater.compareAndSet(parentJob, state, EMPTY_ACTIVE)) return
            } else {
                // The node sits in a list: unlink it from there
                if (state is NodeListHolder && state.list != null) {
                    while (true) {
                        val next = LinkedListNode.nextUpdater.get(this)
                        // already removed, or never added
                        if (next is Removed || next === this) return
                        next as LinkedListNode
                        val removed = LinkedListNode.removedRefUpdater.get(next) as Removed?
                            ?: Removed(next).also { LinkedListNode.removedRefUpdater.set(next, it) }
                        // Marking next as Removed unlinks this node logically; fixPrev then
                        // repairs the neighbour's back link.
                        if (LinkedListNode.nextUpdater.compareAndSet(this, next, removed)) {
                            next.fixPrev()
                            return
                        }
                    }
                }
                // States holding no list have nothing to unlink.
                return
            }
        }
    }
    final override fun toString(): String = "${javaClass.simpleName}@${hexAddress}[job@${job.hexAddress}]"
}
