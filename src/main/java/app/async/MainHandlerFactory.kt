package app.async

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainHandlerFactory {
    @Volatile
    private var choreographer: Choreographer? = null

    @JvmField
    val ZERO = 0

    init {
        // The holder is built eagerly and not kept; a failure to create it is swallowed.
        runCatching {
            DelayedHandlerHolder(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    @JvmStatic
    fun createAsyncHandler(looper: Looper): Handler {
        // The method is looked up by name, so a missing method raises NoSuchMethodException to the
        // caller.
        val method = Handler::class.java.getDeclaredMethod(
            "createAsync",
            *arrayOf(Looper::class.java)
        )

        return method.invoke(null, *arrayOf(looper)) as Handler
    }
}
