package app.async

import android.os.Handler

/** Holds the main-thread handler that delayed runnables are posted to (and removed from when cancelled). */
class DelayedHandlerHolder(val handler: Handler)
