/*
 * Packs many unrelated roles into one class: each constructor stores a kind number and a target
 * object, and each method casts target to the one type it needs. Calling a method that does not
 * match how the instance was built therefore throws ClassCastException. Only onFailure and
 * onResponse do different work depending on kind; every other method runs the same code for any
 * kind. The roles are a flow that runs a stored block, a multi-value ScatterMap, a swipe-dismiss
 * accessibility action, a gzipped JSON POST upload, CoordinatorLayout inset dispatch, OkHttp
 * callbacks posted to UI screens, and ViewModel lookup by class.
 */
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
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.core.os.CancellationSignal
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.transition.Transition
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.ClassReference
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import java.util.concurrent.ThreadFactory
import transport.CctBackend
import transport.EncoderConfig
import com.google.firebase.encoders.EncodingException
import transport.HttpRequest
import transport.HttpResponse
import com.google.android.datatransport.cct.internal.BatchedLogRequest
import transport.JsonValueWriter
import com.google.android.datatransport.cct.internal.LogResponse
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
class MultiHandler : Flow<Any?>, AccessibilityViewCommand, ValueMapper, CancellationSignal.OnCancelListener, okhttp3.Callback, MergedRole, OnApplyWindowInsetsListener {
    /**
     * Chooses the branch in onFailure and onResponse; it is a var, so changing it later redirects
     * those callbacks to a different cast of the same target.
     */
    var kind:Int
    /**
     * Fixed at construction; nothing checks its type until a method casts it.
     */
    val target: Any?
    constructor(kind:Int, target:Any?) {
        this.kind = kind
        this.target = target
    }
    // The two int arguments are not used.
    constructor(factory: ScopeFactory, ignored1: Int, ignored2: Int) : this(0, factory)
    /**
     * Copies source.values before wrapping it, so later changes to source.values are not visible here.
     */
    constructor(source: MapSource) : this(24, Collections.unmodifiableMap(HashMap(source.values)))
    /**
     * The target comes from createTarget; for example, kind 13 gets the empty ScatterMap that
     * remove, addValue and removeScope work on.
     */
    constructor(kind:Int) : this(kind, createTarget(kind))
    /**
     * Kind 26 stores the two-argument block that a() invokes; the second lambda is not kept.
     */
    constructor(block: (Any?, Any?) -> Any?, ignored: (Any?) -> Any?) : this(26, block) {}
    /**
     * Kind 4 stores the block that collect runs each time the flow is collected.
     */
    constructor(block: suspend FlowCollector<Any?>.() -> Unit) : this(4, block) {}
    /**
     * Kind 14 wraps a pool with no core threads, no thread limit and a 60 second idle timeout.
     * SynchronousQueue holds no tasks, so each task goes to an idle thread or starts a new one.
     */
    constructor(threadFactory: ThreadFactory) : this(14,
        ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory))
    /**
     * factory!! throws NullPointerException for a null factory; kind 21 marks the provider that
     * createViewModel uses.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?) : this(21, ViewModelProvider(store, factory!!, CreationExtras.Empty)) {
    }

    /**
     * Same as above, but with caller-supplied creation extras in place of empty ones.
     */
    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory?, extras: CreationExtras) : this(21, ViewModelProvider(store, factory!!, extras)) {
    }
    companion object {
        /**
         * Used by upload's error and status logs; upload's first debug log writes a different
         * literal tag.
         */
        private const val LOG_TAG = "TransportRuntime.CctTransportBackend"

        /**
         * Kinds not listed, 0 included, get a LinkedHashMap with accessOrder true, so each get
         * moves its entry to the end and the first entry is the least recently used.
         */
        private fun createTarget(kind:Int) : Any {
            return when (kind) {
                // Keeps at most 5 idle connections, each for up to 5 minutes.
                10 ->  RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
                20 ->  LinkedHashSet<Any?>()
                // 10 is only the initial capacity; the array grows as needed.
                12 ->  SparseArray<Any?>(10)
                13 ->  {
                    ScatterMap()
                }
                else -> LinkedHashMap<Any?, Any?>(0, 0.75f, true)
            }
        }
    }
    /**
     * Ignores kind and calls target as a two-argument function, always passing null first and
     * input second.
     */
    override fun a(input:Any?) : Any? {
        return when (kind) {
            else ->(target as (Any?, Any?) -> Any?).invoke(null, input)
        }
    }
    /**
     * Both branches read the same property, so the result does not depend on kind.
     */
    fun name() : String? {
        return when (kind) {
            2 -> (target as NamedEntry).name
            else -> (target as NamedEntry).name
        }
    }
    /**
     * Returns a new ScopeSet filled with the names. The cast checks only that list is a List, not
     * its element types.
     */
    fun createSet(list:Any?) : ScopeSet {
        return when (kind) {
            else -> {
                val names = list as List<String?>
                val scopeFactory = target as ScopeFactory
                val scopeSet = ScopeSet()
                scopeSet.addNames(names)
                return scopeSet
            }
        }
    }
    /**
     * Forwards cancellation to the wrapped Transition through LibraryAccess.
     */
    override fun onCancel() : Unit {
        when (kind) {
            else -> LibraryAccess.cancel(target as Transition)
        }
    }
    /**
     * Runs the stored block with a CheckedCollector as receiver, built from the collector and the
     * caller's coroutine context, so emissions pass through that wrapper.
     */
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            else -> {
                val wrapper = CheckedCollector(collector, coroutineContext)
                try {
                    val block = target as suspend FlowCollector<Any?>.() -> Unit
                    block(wrapper)
                } finally {
                    // In finally so the wrapper is released even when the block throws or the
                    // coroutine is cancelled.
                    wrapper.releaseIntercepted()
                }
            }
        }
    }
    /**
     * Removes one value from the entries of key and returns whether it was there. For example,
     * with {a, b} stored, remove(key, a) leaves {b} and returns true; removing b then drops the
     * key.
     */
    fun remove(key:Any?, value:Any?) : Boolean {
        return when (kind) {
            else -> {
                val scatterMap = target as ScatterMap
                var removed = false
                // A null result means no entry, and the method returns false.
                val obj = scatterMap.get(key)
                if (obj != null) {
                    // The key is dropped only if remove removed the value and the set is then empty.
                    if (obj is ScatterSet) {
                        val removed = obj.remove(value)
                        if (removed && obj.isEmpty()) {
                            scatterMap.remove(key)
                        }
                        // Returns directly, so the bare-value check below is skipped for sets.
                        return removed
                    }
                    // A bare value is matched with ==, so an equal but different instance also
                    // counts.
                    if (obj == value) {
                        scatterMap.remove(key)
                        removed = true
                    }
                }
                removed
            }
        }
    }
    /**
     * Adds value to the entries of key, storing a lone value bare and several values in a
     * ScatterSet.
     */
    fun addValue(key:Any?, value:Any?):Unit {
        when (kind) {
            else -> {
                val scatterMap = target as ScatterMap
                val index = scatterMap.findInsertIndex(key)
                val first = index < 0
                // Null when the key is new, or when the slot holds null.
                var second = if (first) null else scatterMap.values[index]
                if (second != null) {
                    // One value is stored bare; a second distinct object turns the slot into an
                    // ScatterSet holding both. Adding the same instance again leaves the slot
                    // unchanged.
                    if (second is ScatterSet) {
                        (second).add(value)
                    } else if (second !== value) {
                        val second1 = ScatterSet()
                        second1.add(second)
                        second1.add(value)
                        second = second1
                    }
                } else {
                    // New key or empty slot: the value is stored bare, with no set around it.
                    second = value
                }
                if (first) {
                    // findInsertIndex returns a negative value for a missing key, and inv() turns it into the
                    // slot to fill; for example, -6 becomes 5.
                    val index1 = index.inv()
                    // Both arrays are written at the same index, keeping key and value aligned.
                    scatterMap.keys[index1] = key
                    scatterMap.values[index1] = second
                } else {
                    scatterMap.values[index] = second
                }
            }
        }
    }
    /**
     * Removes scope from every entry in the map, scanning the metadata in groups of 8 slots.
     */
    fun removeScope(scope:Any?) : Unit {
        when (kind) {
            else -> {
                val scatterMap = target as ScatterMap
                // Each Long holds 8 one-byte slot markers, with the lowest byte belonging to the
                // lowest slot.
                val metadata = scatterMap.metadata
                // For 3 metadata longs, lastGroup is 1, so groups 0 and 1 are scanned; fewer than
                // 2 longs means nothing is scanned.
                val lastGroup = metadata.size - 2
                if (lastGroup >= 0) {
                    var group = 0
                    while (true) {
                        var slots = metadata[group]
                        // Skips groups whose control bytes are all empty or deleted.
                        if (((slots.inv() shl 7) and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                            // Gives 8 for groups before lastGroup and 7 for lastGroup. For group 0
                            // and lastGroup 2, (-2).inv() is 1 and 1 ushr 31 is 0, so 8; for group
                            // 2, 0.inv() is -1 and -1 ushr 31 is 1, so 7.
                            val slotCount = 8 - ((group - lastGroup).inv() ushr 31)
                            for (slot in 0 until slotCount) {
                                // A control byte below 0x80 marks a full slot.
                                if ((slots and 0xffL) < 128L) {
                                    // Slot position in the arrays; group 2, slot 3 gives 19.
                                    val index = (group shl 3) + slot
                                    val obj = scatterMap.values[index]
                                    var needCheck =  false
                                    if (obj is ScatterSet) {
                                        // Removes scope from the set; an empty set is then dropped
                                        // with its key.
                                        obj.remove(scope)
                                        needCheck = obj.isEmpty()
                                    } else if (obj === scope) {
                                        needCheck = true
                                    }
                                    if (needCheck == true) {
                                        // The whole entry is dropped when the scope was the stored
                                        // value itself, or when the ScatterSet is empty after removing it from
                                        // it.
                                        scatterMap.removeValueAt(index)
                                    }
                                }
                                // Moves the next slot's marker into the low byte for the check
                                // above.
                                slots = slots shr 8
                            }
                            // Only lastGroup has fewer than 8 slots, so this ends the scan after
                            // the last group.
                            if (slotCount != 8) {
                                return
                            }
                        }
                        // Ends the scan when the last group was skipped by the empty-group test.
                        if (group == lastGroup) {
                            return
                        }
                        group++
                    }
                }
            }
        }
    }
    /**
     * Accessibility dismiss action: if the behavior allows it, moves child one width sideways,
     * makes it fully transparent and notifies the listener. Returns false when swiping is not
     * allowed.
     */
    override fun perform(child: View, arguments: AccessibilityViewCommand.CommandArguments?):Boolean {
        return when (kind) {
            else -> {
                val swipeDismissBehavior = target as SwipeDismissBehavior<*>
                val canSwipe = swipeDismissBehavior.canSwipeDismissView(child)
                if (canSwipe) {
                    // 1 is View.LAYOUT_DIRECTION_RTL.
                    val isRtl = child.layoutDirection == 1
                    var direction: Int = LibraryAccess.swipeDirection(swipeDismissBehavior)
                    val toLeft: Boolean = direction == 0 && isRtl
                    val toRight = direction == 1 && !isRtl
                    val distance: Int
                    // Direction 0 in RTL or 1 in LTR moves left; any other pair moves right. A 300
                    // px child in LTR with direction 1 gets an offset of -300.
                    if (toLeft || toRight) {
                        distance = -child.width
                    } else {
                        distance = child.width
                    }
                    child.offsetLeftAndRight(distance)
                    child.alpha = 0.0f
                    // With no listener set, the view is still moved and hidden, but no callback
                    // runs.
                    swipeDismissBehavior.listener?.onDismiss(child)
                    canSwipe
                }
                else false
            }
        }
    }
    /**
     * POSTs a gzipped JSON BatchedLogRequest and maps the outcome to an HttpResponse holding the
     * status, an optional redirect URL and a wait time.
     */
    @Throws(IOException::class)
    fun upload(request: HttpRequest): HttpResponse {
        return when (kind) {
            else -> {
                val conf = target as CctBackend
                val url = request.url as URL
                Log.d("TRuntime.CctTransportBackend", String.format("Making request to: %s", url))
                val conn = url.openConnection() as HttpURLConnection
                // The connect timeout is a fixed 30 s; the read timeout comes from the backend
                // config.
                conn.setConnectTimeout(30 * 1000)
                conn.setReadTimeout(conf.readTimeout)
                conn.setDoOutput(true)
                // Redirects are not followed here; 301, 302 and 307 come back with their Location
                // URL for the caller to handle.
                conn.setInstanceFollowRedirects(false)
                conn.setRequestMethod("POST")
                conn.setRequestProperty("User-Agent", "datatransport/2.3.3 android/")
                conn.setRequestProperty("Content-Encoding", "gzip")
                conn.setRequestProperty("Content-Type", "application/json")
                conn.setRequestProperty("Accept-Encoding", "gzip")
                // The key header is sent only when a key is present.
                val apiKey = request.apiKey as String?
                if (apiKey != null) {
                    conn.setRequestProperty("X-Goog-Api-Key", apiKey)
                }
                try {
                    // The nested use blocks close the gzip stream first, which writes the gzip
                    // trailer, and then the connection's output stream, all before the response is
                    // read.
                    conn.getOutputStream().use { outputStream ->
                        GZIPOutputStream(outputStream).use { gzippedOutputStream ->
                            val json = conf.dataEncoder
                            val p = request.requestBody as BatchedLogRequest
                            val writer = BufferedWriter(OutputStreamWriter(gzippedOutputStream))
                            val config = json.config as EncoderConfig
                            val encoder = JsonValueWriter(writer, config.objectEncoders, config.valueEncoders, config.fallbackEncoder, config.ignoreNullValues)
                            encoder.add(p)
                            encoder.close()
                            encoder.jsonWriter.flush()
                        }
                    }
                } catch (e: ConnectException) {
                    // These two handlers come before the IOException one because both are
                    // IOException subclasses; otherwise they would be reported as 400.
                    Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0)
                } catch (e: UnknownHostException) {
                    Log.e(LOG_TAG, "Couldn't open connection, returning with 500", e)
                    return HttpResponse(500, null, 0)
                } catch (e: EncodingException) {
                    Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0)
                } catch (e: IOException) {
                    Log.e(LOG_TAG, "Couldn't encode request, returning with 400", e)
                    return HttpResponse(400, null, 0)
                }
                // Outside the try, so an IOException while reading the status goes to the caller,
                // as @Throws declares.
                val statusCode = conn.getResponseCode()
                Log.i(LOG_TAG, "Status Code: $statusCode")
                Log.i(LOG_TAG, "Content-Type: " + conn.getHeaderField("Content-Type"))
                Log.i(LOG_TAG, "Content-Encoding: " + conn.getHeaderField("Content-Encoding"))
                if (statusCode == 302 || statusCode == 301 || statusCode == 307) {
                    // A missing or malformed Location makes URL throw MalformedURLException, an
                    // IOException.
                    val location = conn.getHeaderField("Location")
                    return HttpResponse(statusCode, URL(location), 0)
                } else if (statusCode != 200) {
                    // Any other code, including other 2xx values, returns without reading the body
                    // and with a wait of 0.
                    return HttpResponse(statusCode, null, 0)
                }
                val inputStream = conn.getInputStream()
                inputStream.use {
                    // The body is decompressed only when the server's Content-Encoding header says
                    // gzip.
                    val inputStream2 = if ("gzip" == conn.getHeaderField("Content-Encoding")) GZIPInputStream(inputStream) else inputStream
                    inputStream2.use {
                        val backendResponse = LogResponse.fromJson(BufferedReader(InputStreamReader(inputStream2)))
                        // The wait comes from the response's nextRequestWaitMillis field.
                        HttpResponse(statusCode, null, backendResponse.nextRequestWaitMillis)
                    }
                }
            }
        }
    }
    /**
     * Acts only when the insets differ from the stored ones: stores them, toggles the status bar
     * background, offers them to children and requests layout. The unchanged input insets are
     * always returned.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        return when (kind) {
            else -> {
                val thiz = (target ) as CoordinatorLayout
                // Objects.equals also handles a null stored value on the first call.
                if (!Objects.equals(LibraryAccess.lastInsets(thiz), insets)) {
                    LibraryAccess.setLastInsets(thiz, insets)
                    val drawStatusBar = insets.systemWindowInsetTop > 0
                    LibraryAccess.setDrawStatusBarBackground(thiz, drawStatusBar)
                    // The view skips drawing only when there is neither a status bar background
                    // nor its own background to draw.
                    thiz.setWillNotDraw(!drawStatusBar && thiz.background == null)
                    var impl = insets
                    if (!impl.isConsumed) {
                        val childCount = thiz.childCount
                        // Children are offered the insets in index order, each getting the result
                        // of the previous behavior, until one consumes them.
                        for (i in 0 until childCount) {
                            val childAt: View = thiz.getChildAt(i)
                            // Assumes every child carries CoordinatorLayout.LayoutParams; any
                            // other type throws ClassCastException.
                            val behavior = (childAt.layoutParams as CoordinatorLayout.LayoutParams).behavior as CoordinatorLayout.Behavior<View>?
                            if (childAt.fitsSystemWindows && behavior != null) {
                                impl = behavior.onApplyWindowInsets(thiz, childAt, impl)
                                if (impl.isConsumed) {
                                    break
                                }
                            }
                        }
                    }
                    thiz.requestLayout()
                }
                insets
            }
        }
    }
    /**
     * OkHttp calls this on a background thread, so kinds 15, 16 and 17 post a runnable to their
     * activity's UI thread. Every other kind only logs and prints the trace.
     */
    override fun onFailure(call: okhttp3.Call, e: IOException):Unit {
        when (kind) {
            16 -> {
                val activity = target as UserActivity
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
    /**
     * string() reads the whole body and can be called only once per response. Kind 16 forwards
     * only the status code; the other kinds forward the code, the body text and a fixed number to
     * a ResponseRunnable.
     */
    override fun onResponse(call: okhttp3.Call, response: okhttp3.Response): Unit {
        when (kind) {
            16 -> {
                val responseData = response.body?.string()
                val gson: Gson = Gson()
                val activity = target as UserActivity
                activity?.runOnUiThread(ResponseTask(response.code, activity, 1))
            }
            17 -> {
                val responseData = response.body?.string()
                val gson: Gson = Gson()
                val activity = target as UserImageActivity
                activity?.runOnUiThread(ResponseRunnable(response.code, responseData, activity, 5))
            }
            15 -> {
                val responseData = response.body?.string()
                val gson: Gson = Gson()
                val activity = target as SetDisplayNameActivity
                Log.d(activity.TAG, "responseCode:" + response.code + ", ResponseData:" + responseData)
                activity?.runOnUiThread(ResponseRunnable(response.code, responseData, activity, 4))
            }
            else -> {
                val responseData = response.body?.string()
                val gson: Gson = Gson()
                val activity = target as MineFragment
                Log.d(activity.TAG, "responseCode:" + response.code + ", ResponseData:" + responseData)
                // A fragment not attached to an activity returns null here, and then nothing is
                // posted.
                activity?.activity?.let {
                    it.runOnUiThread(ResponseRunnable(response.code, responseData, activity, 6))
                }
            }
        }
    }
    /**
     * Builds the same key form as ViewModelProvider's default key, so one class always maps to one
     * instance in the store.
     */
    fun createViewModel(modelClass: ClassReference) : ViewModel {
        val jClass : Class<*> = modelClass.jClass
        val canonicalName: String?
        if (jClass.isAnonymousClass || jClass.isLocalClass) {
            canonicalName = null
        } else if (jClass.isArray) {
            val componentType: Class<*> = jClass.componentType
            // Primitive arrays get a per-type name; for example, int[] gives kotlin.Int plus
            // Array, which is kotlin.IntArray.
            if (componentType.isPrimitive) {
                val primitiveName = ClassReference.getClassQualifiedName(componentType) as String?
                canonicalName = if (primitiveName == null) "kotlin.Array" else "${primitiveName}Array"
            } else {
                // All object arrays share the one name kotlin.Array, and so one key.
                canonicalName = "kotlin.Array"
            }
        } else {
            // Known names are looked up in Kotlin's table of class names first; any other class falls back to its Java
            // canonical name.
            canonicalName = ClassReference.getClassQualifiedName(jClass) as String? ?: jClass.canonicalName
        }
        if (canonicalName != null) {
            // For a class app.Foo, the key is
            // androidx.lifecycle.ViewModelProvider.DefaultKey:app.Foo.
            val key: String = "androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName"
            // Returns the instance already stored under the key, or creates one with the factory
            // and stores it.
            return (target as ViewModelProvider).get(key, modelClass.jClass as Class<ViewModel>)
        }else {
           throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
    }

}
