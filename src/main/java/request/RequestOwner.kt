package request

/** A screen whose request in flight is marked by [requesting] (DispatchRunnable kind 17 clears it on a connection failure). */
open class RequestOwner {
    @JvmField
    var requesting: Boolean = false
}
