package app.net

import app.checkin.ResponseRunnable
import app.fund.actions.ResponseTask
import app.mine.MineFragment
import app.mine.ResultRunnable
import app.mine.SetNameResultRunnable
import app.callback.TaskRunnable
import com.braroza.food.wode.SetDisplayNameActivity
import com.braroza.food.wode.UserActivity
import com.braroza.food.wode.UserImageActivity
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.gson.Gson
import android.util.Log
import android.util.SparseArray
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import java.util.Collections
import java.util.LinkedHashMap
import java.util.LinkedHashSet
import java.util.Objects
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import kotlin.coroutines.coroutineContext

// Wraps a single target object; `kind` selects the role this instance plays.
class MultiHandler : P5.e_2, s1.r_2, U3.a_2, n1.d_2, V5.e_2, d0.e_2, r1.w_2 {
    var kind:Int
    val target: Any?
    constructor(kind:Int, target:Any?) {
        this.kind = kind
        this.target = target
    }
    // The two int arguments are not used.
    constructor(factory: P4.a_2, ignored1: Int, ignored2: Int) : this(0, factory)
    /**
     * Copies source.H before wrapping it, so later changes to source.H are not visible here.
     */
    constructor(source: I4.c_2) : this(24, Collections.unmodifiableMap(HashMap(source.H)))
    constructor(kind:Int) : this(kind, createTarget(kind))
    constructor(block: (Any?, Any?) -> Any?, ignored: (Any?) -> Any?) : this(26, block) {}
    constructor(block: suspend P5.f_2.() -> Unit) : this(4, block) {}
    constructor(threadFactory: W5.a_2) : this(14,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory))
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?) : this(21, A0.k0_2(store, factory, L1.a_2.b)) {
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: L1.b_2) : this(21, A0.k0_2(store, factory, extras)) {
    }
    companion object {
        private const val LOG_TAG = "TransportRuntime.CctTransportBackend"

        private fun createTarget(kind:Int) : Any {
            return when (kind) {
                10 ->  Z5.l_2(Y5.d_2.i_2)
                20 ->  LinkedHashSet<Any?>()
                12 ->  SparseArray<Any?>(10)
                13 ->  {
                    S.C_2.a
                    S.x()
                }
                else -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }
        }
    }
    override fun a(input:Any?) : Any? {
        return when (kind) {
            else ->(target as (Any?, Any?) -> Any?).invoke(null, input)
        }
    }
    fun name() : String? {
        return when (kind) {
            2 -> (target as G3.c7).I
            else -> (target as G3.L6).J
        }
    }
    fun createSet(list:Any?) : L3.k_2 {
        return when (kind) {
            else -> {
                val names = list as List<String?>
                val scopeFactory = target as P4.a_2
                val scopeSet = L3.k_2()
                scopeSet.h(names)
                return scopeSet
            }
        }
    }
    override fun b() : Unit {
        when (kind) {
            else -> (target as W1.q_2).d()
        }
    }
    override suspend fun e(collector: P5.f_2) {
        when (kind) {
            else -> {
                val wrapper = Q5.t_2(collector, coroutineContext)
                try {
                    val block = target as suspend P5.f_2.() -> Unit
                    block(wrapper)
                } finally {
                    // Runs even when the block throws or is cancelled, so the wrapper is always
                    // released.
                    wrapper.releaseIntercepted()
                }
            }
        }
    }
    fun remove(key:Any?, value:Any?) : Boolean {
        return when (kind) {
            else -> {
                val scatterMap = target as S.x
                var removed = false
                val obj = scatterMap.e(key)
                if (obj != null) {
                    // The key is dropped only if j removed the value and g() then returns true.
                    if (obj is S.A_2) {
                        val removed = obj.j(value)
                        if (removed && obj.g()) {
                            scatterMap.g(key)
                        }
                        return removed
                    }
                    // A bare value is matched with equals here, not by identity as in addValue and
                    // removeScope.
                    if (obj == value) {
                        scatterMap.g(key)
                        removed = true
                    }
                }
                removed
            }
        }
    }
    fun addValue(key:Any?, value:Any?):Unit {
        when (kind) {
            else -> {
                val scatterMap = target as S.x
                val index = scatterMap.d(key)
                val first = index < 0
                var second = if (first) null else scatterMap.c[index]
                if (second != null) {
                    // One value is stored bare; a second distinct object turns the slot into an
                    // S.A_2 holding both. Adding the same instance again leaves the slot
                    // unchanged.
                    if (second is S.A_2) {
                        (second).a(value)
                    } else if (second !== value) {
                        val second1 = S.A_2()
                        second1.a(second)
                        second1.a(value)
                        second = second1
                    }
                } else {
                    second = value
                }
                if (first) {
                    // d returns a negative value for a missing key, and inv() turns it into the
                    // slot to fill; for example, -6 becomes 5.
                    val index1 = index.inv()
                    scatterMap.b[index1] = key
                    scatterMap.c[index1] = second
                } else {
                    scatterMap.c[index] = second
                }
            }
        }
    }
    fun removeScope(scope:Any?) : Unit {
        when (kind) {
            else -> {
                val scatterMap = target as S.x
                val metadata = scatterMap.a
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Skips groups whose control bytes are all empty or deleted.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // For every group before lastGroup this gives 8 slots; for lastGroup
                            // the shift yields 1, so only 7 slots are scanned.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A control byte below 0x80 marks a full slot.
                                if ((slots and 0xffL) < 128L) {
                                    // Each group covers 8 slots, so group 2, slot 3 maps to index
                                    // 19.
                                    val index = (group shl 3) + slot
                                    val obj = scatterMap.c[index]
                                    var needCheck =  false
                                    if (obj is S.A_2) {
                                        obj.j(scope)
                                        needCheck = obj.g()
                                    } else if (obj === scope) {
                                        needCheck = true
                                    }
                                    if (needCheck == true) {
                                        // The whole entry is dropped when the scope was the stored
                                        // value itself, or when g() holds after removing it from
                                        // the S.A_2.
                                        scatterMap.h(index)
                                    }
                                }
                                // Moves the next slot's control byte into the low 8 bits.
                                slots = slots shr 8
                            }
                            // Only lastGroup has fewer than 8 slots, so a short group means the
                            // scan is finished.
                            if (slotCount != 8) {
                                return
                            }
                        }
                        if (group == lastGroup) {
                            return
                        }
                        group++
                    }
                }
            }
        }
    }
    override fun c(child: View):Boolean {
        return when (kind) {
            else -> {
                val swipeDismissBehavior = target as SwipeDismissBehavior<*>
                val canSwipe = swipeDismissBehavior.canSwipeDismissView(child)
                if (canSwipe) {
                    r1.X_2.a
                    val isRtl = child.layoutDirection == 1
                    var direction: Int = swipeDismissBehavior.swipeDirection
                    val toLeft: Boolean = direction == 0 && isRtl
                    val toRight = direction == 1 && !isRtl
                    val distance: Int
                    if (toLeft || toRight) {
                        // When direction 0 is paired with RTL or direction 1 with LTR, the view
                        // shifts left by its width; a width of 300 gives -300. Any other case
                        // shifts it right by the same amount.
                        distance = -child.width
                    } else {
                        distance = child.width
                    }
                    child.offsetLeftAndRight(distance)
                    child.alpha = 0.0f
                    canSwipe
                }
                else false
            }
        }
    }
    @Throws(IOException::class)
    fun upload(request: A0.k0_2): b3.b_2 {
        return when (kind) {
            else -> {
                val conf = target as b3.c_2
                val url = request.I as URL
                G3.x5_2.a("CctTransportBackend", "Making request to: %s", url)
                val conn = url.openConnection() as HttpURLConnection
                conn.setConnectTimeout(30 * 1000)
                conn.setReadTimeout(conf.g)
                conn.setDoOutput(true)
                // Redirects are not followed, so 301, 302 and 307 reach the caller together with
                // the Location URL.
                conn.setInstanceFollowRedirects(false)
                conn.setRequestMethod("POST")
                conn.setRequestProperty("User-Agent", "datatransport/2.3.3 android/")
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                val apiKey = request.K as String?
                if (apiKey != null) {
                    conn.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The GZIP stream is closed before the connection stream, which writes the
                    // gzip trailer before the body ends.
                    conn.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzippedOutputStream ->
                            val json = conf.a
                            val p = request.J as c3.i
                            val writer = BufferedWriter(OutputStreamWriter(gzippedOutputStream))
                            val config = json.I as C4.d_2
                            val encoder = C4.e_2(writer, config.a, config.b, config.c, config.d)
                            encoder.e(p)
                            encoder.g()
                            encoder.b.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
                    return b3.b_2(500, null, 0)
                } catch (e: UnknownHostException) {
                    Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
                    return b3.b_2(500, null, 0)
                } catch (e: A4.b_2) {
                    Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
                    return b3.b_2(400, null, 0)
                } catch (e: IOException) {
                    Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
                    return b3.b_2(400, null, 0)
                }
                // Exceptions from reading the status or the response body are not caught here and
                // propagate to the caller.
                val statusCode = conn.getResponseCode()
                Log.i(LOG_TAG, "Status Code: $statusCode")
                Log.i(LOG_TAG, "Content-Type: " + conn.getHeaderField("Content-Type"))
                Log.i(LOG_TAG, "Content-Encoding: " + conn.getHeaderField("Content-Encoding"))
                if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
                    val location = conn.getHeaderField("Location")
                    return b3.b_2(statusCode, URL(location), 0)
                } else if (statusCode != 200) {
                    return b3.b_2(statusCode, null, 0)
                }
                val inputStream = conn.getInputStream()
                inputStream.use {
                    // The body is gunzipped only when the server labels it gzip; otherwise it is
                    // read as is.
                    val inputStream2 = if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                    inputStream2.use {
                        val backendResponse = c3.m_2.a(BufferedReader(InputStreamReader(inputStream2)))
                        b3.b_2(statusCode, null, backendResponse.a)
                    }
                }
            }
        }
    }
    override fun i(view: View, insets: r1.A0_2): r1.A0_2 {
        return when (kind) {
            else -> {
                val thiz = (target ) as CoordinatorLayout
                // Equal insets skip all work, so repeated dispatches cause no relayout.
                if (!Objects.equals(thiz.mLastInsets, insets)) {
                    thiz.mLastInsets = insets
                    val drawStatusBar = insets.d() > 0
                    thiz.mDrawStatusBarBackground = drawStatusBar
                    // With no status bar background and no view background, nothing needs drawing,
                    // so onDraw can be skipped.
                    thiz.setWillNotDraw(!drawStatusBar && thiz.background == null)
                    val impl = insets.a
                    if (!impl.m()) {
                        val childCount = thiz.childCount
                        for (i in 0 until childCount) {
                            val childAt: View = thiz.getChildAt(i)
                            r1.X_2.a
                            if (childAt.fitsSystemWindows && (childAt.layoutParams as e1.e_2).a != null && impl.m()) {
                                break
                            }
                        }
                    }
                    thiz.requestLayout()
                }
                insets
            }
        }
    }
    override fun onFailure(call: V5.d_2, e: IOException):Unit {
        when (kind) {
            16 -> {
                val activity = target as UserActivity
                // The failure is reported through runOnUiThread.
                activity?.runOnUiThread(TaskRunnable(29, activity))
                e?.printStackTrace()
            }
            17 -> {
                val userActivity = target as UserImageActivity
                userActivity?.runOnUiThread(ResultRunnable(0, userActivity))
                e?.printStackTrace()
            }
            15 -> {
                val activity = target as SetDisplayNameActivity
                activity?.runOnUiThread(SetNameResultRunnable(activity, 0))
                e?.printStackTrace()
            }
            else -> {
                Log.d((target as MineFragment).TAG, "服务器连线错误")
                e?.printStackTrace()
            }
        }
    }
    override fun onResponse(call: V5.d_2, response: V5.z_2): Unit {
        when (kind) {
            16 -> {
                // If the body is absent, responseData is null.
                val responseData = response.N?.l()
                val gson: Gson = Gson()
                val activity = target as UserActivity
                activity?.runOnUiThread(ResponseTask(response.K, activity, 1))
            }
            17 -> {
                val responseData = response.N?.l()
                val gson: Gson = Gson()
                val activity = target as UserImageActivity
                activity?.runOnUiThread(ResponseRunnable(response.K, responseData, activity, 5))
            }
            15 -> {
                val responseData = response.N?.l()
                val gson: Gson = Gson()
                val activity = target as SetDisplayNameActivity
                Log.d(activity.TAG, "responseCode:" + response.K + ", ResponseData:" + responseData)
                activity?.runOnUiThread(ResponseRunnable(response.K, responseData, activity, 4))
            }
            else -> {
                val responseData = response.N?.l()
                val gson: Gson = Gson()
                val activity = target as MineFragment
                Log.d(activity.TAG, "responseCode:" + response.K + ", ResponseData:" + responseData)
                // Fragment.getActivity returns null while the fragment is detached; in that case
                // the result is not posted.
                activity?.activity?.let {
                    it.runOnUiThread(ResponseRunnable(response.K, responseData, activity, 6))
                }
            }
        }
    }
    fun createViewModel(modelClass: C5.e_2) : ViewModel {
        val jClass : Class<*> = modelClass.a
        val canonicalName: String?
        if (jClass.isAnonymousClass || jClass.isLocalClass) {
            canonicalName = null
        } else if (jClass.isArray) {
            val componentType: Class<*> = jClass.componentType
            if (componentType.isPrimitive) {
                val primitiveName = C5.e_2.c[componentType.name] as String?
                canonicalName = if (primitiveName == null) "kotlin.Array" else "${primitiveName}Array"
            } else {
                canonicalName = "kotlin.Array"
            }
        } else {
            // Known names are looked up in C5.e_2.c first; any other class falls back to its Java
            // canonical name.
            canonicalName = C5.e_2.c[jClass.name] as String? ?: jClass.canonicalName
        }
        if (canonicalName != null) {
            // The key is the fixed prefix followed by the class name, so the same class always
            // yields the same key.
            val key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            return (target as A0.k0_2).j(modelClass, key)
        }else {
           throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

}
