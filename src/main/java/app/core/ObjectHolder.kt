/*
 * Bundles many unrelated roles into one class: the integer kind decides what the three untyped
 * slots primary, secondary and tertiary hold, and each method casts those slots to the types its
 * role needs. Constructors fill the slots for one role, such as a weak-reference resource cache
 * with a background task, a three-frame image queue, a per-thread value store, a view-model
 * lookup, a barcode scanner, a node tree cursor, or an HTTP callback that forwards responses to an
 * activity or fragment. A method called on an instance built for another role fails at its first
 * cast, so each method must be paired with the matching constructor. Several roles guard shared
 * state by locking the instance itself or the object kept in tertiary. The emoji methods walk text
 * with a matcher over a node tree and cache each emoji's glyph check in its flags.
 */
package app.core

import android.content.Context
import android.location.LocationManager
import android.text.Editable
import android.text.Selection
import android.util.Log
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import app.core.AndroidComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import barcode.BarcodeOptions
import caching.EventSink
import caching.ReferenceValue
import com.bumptech.glide.load.Key
import caching.WeakEntry
import camera.AeState
import camera.AfState
import camera.CallbackProvider
import camera.Camera
import app.dispatch.CameraRequests
import camera.LockState
import camera.PendingCapture
import capture.ImageCaptureResult
import com.braroza.food.OpenActivity
import com.braroza.food.caipu.CaiPuDetailActivity
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.CaiPuDao
import com.braroza.food.dataandtool.KeyWordDao
import com.braroza.food.dataandtool.ShiCaiDao
import com.google.gson.Gson
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.constraintlayout.core.widgets.ConstraintWidgetContainer
import androidx.constraintlayout.core.widgets.ConstraintWidget
import consumers.ConsumerConfig
import consumers.ConsumerKey
import consumers.ConsumerState
import consumers.EdgeResult
import javax.inject.Provider
import decoding.DecodeResult
import com.google.android.datatransport.runtime.TransportContext
import decoding.SignatureDecoder
import androidx.emoji2.text.EmojiSpan
import app.emoji.EmojiMatcher
import app.emoji.EmojiNode
import app.emoji.EmojiState
import emoji.TextFormattingProcessor
import app.emoji.TextSegment
import app.emoji.TextSpanCache
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Transformer
import executors.Scheduler
import executors.ThreadFactory2
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import futures.FutureChains
import futures.ResultConsumer
import futures.ResultConsumerTask
import androidx.core.graphics.PaintCompat
import android.os.Build
import app.response.ResponseHandler2
import app.response.ToastRunnable
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import images.CapturedImage
import app.mine.SrgbInsetsHandler
import java.io.IOException
import java.lang.ref.ReferenceQueue
import java.nio.ByteBuffer
import java.util.ArrayDeque
import java.util.HashMap
import java.util.WeakHashMap
import java.util.concurrent.Callable
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.reflect.KClass
import androidx.constraintlayout.core.widgets.analyzer.BasicMeasure
import app.media.MediaPlatformAdapter
import mlcontext.MlContext
import notices.ContextRunnable
import com.google.android.datatransport.runtime.scheduling.Scheduler as TransportScheduler
import com.bumptech.glide.util.pool.FactoryPools
import app.callbacks.Poolable
import app.callbacks.ValueSupplier
import providers.TaxPoolCompanion
import app.recipe.RecipeFragment
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import requests.RefreshHandler
import app.callback.TaskRunnable
import runtime.MainThread
import runtime.StateErrors
import app.net.BarcodeComponent
import app.net.BarcodeScannerImpl
import app.net.ImageProcessor
import app.net.ScannerSupport
import androidx.core.util.Pools
import state.GlobalState
import util.CameraExecutors
import androidx.core.util.Preconditions
import support.ScannerLogs
import support.Threads
import tasks.ActionRunnable
import app.callback.MultiCallback
import app.collections.SentinelValues
import app.collections.ThreadLocalMap
import app.flow.ObserverList
import app.video.VideoFragment

/**
 * Multi-purpose holder: [kind] selects the role an instance plays and what the
 * three slots [primary], [secondary] and [tertiary] hold.
 */
class ObjectHolder : Callback, CallbackToFutureAdapter.Resolver<Any?>, ResultConsumer, Provider<Any?> {

    @JvmField
    val kind: Int

    /**
     * Holds a value whose type depends on kind, such as a queue, map, store, root node, activity
     * or fragment; each method casts it to what its role expects.
     */
    @JvmField
    var primary: Any? = null

    /**
     * Second slot, typed by kind like primary; for the per-thread role, setThreadLocal replaces it
     * at run time with the main thread's value.
     */
    @JvmField
    var secondary: Any? = null

    /**
     * Third slot, typed by kind; for the node role it is the current node, moved by up and
     * clearBackStack, and for the queue and per-thread roles it is the lock object.
     */
    @JvmField
    var tertiary: Any? = null

    /**
     * Sets only kind and leaves all three slots null, so any method that casts a slot to a
     * non-null type fails until the public slots are assigned directly.
     */
    constructor(kind: Int, flag: Boolean) {
        this.kind = kind
    }

    /**
     * Keeps the three views in primary, secondary and tertiary, in argument order.
     */
    constructor(layout: ConstraintLayout, first: View, second: View, third: View, kind: Int) {
        this.kind = kind
        this.primary = first
        this.secondary = second
        this.tertiary = third
    }

    /**
     * The first argument goes to tertiary and the next two go to primary and secondary, unlike the
     * constructor that follows, which fills the slots in argument order.
     */
    constructor(tertiaryValue: Any?, primaryValue: Any?, secondaryValue: Any?, kind: Int) {
        this.kind = kind
        this.tertiary = tertiaryValue
        this.primary = primaryValue
        this.secondary = secondaryValue
    }

    constructor(primaryValue: Any?, secondaryValue: Any?, tertiaryValue: Any?, kind: Int, flag: Boolean) {
        this.kind = kind
        this.primary = primaryValue
        this.secondary = secondaryValue
        this.tertiary = tertiaryValue
    }

    // Barcode scanner client for the combined formats
    constructor(formats: IntArray) {
        // Merges the requested formats by bitwise OR, so formats 1, 2 and 32 give 35 and an empty
        // array gives 0. primary gets an empty concurrent queue and secondary a false flag.
        // tertiary gets the scanner, built from the component's processor for those options, an
        // executor from its provider, and a log source whose library name depends on whether
        // scanning is bundled.
        this.kind = 27
        var combined = 0
        for (format in formats) {
            combined = combined or format
        }
        val barcodeOptions = BarcodeOptions(combined)
        this.primary = ConcurrentLinkedQueue<Any>()
        this.secondary = AtomicBoolean(false)
        val component = MlContext.getInstance().get(BarcodeComponent::class.java) as BarcodeComponent
        this.tertiary = BarcodeScannerImpl(
            barcodeOptions,
            component.processors.get(barcodeOptions) as ImageProcessor,
            component.executors.provider.get() as Executor,
            ScannerLogs.forLibrary(if (ScannerSupport.isBundled()) "barcode-scanning" else "play-services-mlkit-barcode-scanning")
        )
    }

    constructor(activity: BaseActivity, multiCallback: MultiCallback) {
        // primary and secondary are set before the fragment is built, so the MultiCallback that
        // refers back to this holder already sees the activity and the callback.
        this.kind = 5
        this.primary = activity
        this.secondary = multiCallback
        this.tertiary = VideoFragment(MultiCallback(3, this))
    }

    constructor(
        store: ViewModelStore,
        factory: ViewModelProvider.Factory,
        creationExtras: CreationExtras
    ) {
        // Slots for getViewModel: the store is read and written, the factory creates missing
        // models, and the extras are copied into each creation call.
        this.kind = 17
        this.primary = store
        this.secondary = factory
        this.tertiary = creationExtras
    }

    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            // Per-thread store used by get and setThreadLocal: primary starts as the empty map,
            // secondary (the main thread's value) stays null, and tertiary is the lock for writers
            // off the main thread.
            20 -> {
                this.primary = AtomicReference(SentinelValues.EMPTY)
                this.tertiary = Any()
            }
            // Weak cache for registerEntry and cleanupEntry: the map and reference queue are set
            // before the task starts on its own single-thread executor, so the task sees both.
            // tertiary stays null and must hold an EventSink before cleanupEntry reaches its
            // notification.
            29 -> {
                val executor = Executors.newSingleThreadExecutor(ThreadFactory2(1))
                this.primary = HashMap<Key, WeakEntry>()
                this.secondary = ReferenceQueue<ReferenceValue>()
                executor.execute(TaskRunnable(14, this))
            }
            else -> {
                // Any other kind gets three empty weak-keyed maps, whose entries go away once
                // their keys are no longer strongly reachable.
                this.primary = WeakHashMap<Any, Any>()
                this.secondary = WeakHashMap<Any, Any>()
                this.tertiary = WeakHashMap<Any, Any>()
            }
        }
    }

    /**
     * Frame queue for enqueueImage and pop: primary holds at most three images (the initial
     * capacity 3 matches the limit enqueueImage enforces), tertiary is the lock, and secondary
     * decides whether evicted frames are closed.
     */
    constructor(maxSize: SrgbInsetsHandler) {
        this.kind = 15
        this.tertiary = Any()
        this.primary = ArrayDeque<Any>(3)
        this.secondary = maxSize
    }

    constructor(context: Context, locationManager: LocationManager) {
        // Keeps the context and location manager in primary and secondary, and a fresh GlobalState
        // in tertiary.
        this.kind = 28
        this.tertiary = GlobalState()
        this.primary = context
        this.secondary = locationManager
    }

    constructor(layoutRequest: ConstraintWidgetContainer) {
        // Slots for measureWidget, collectFlexibleWidgets and applyConstraintSize: primary is one
        // Measure reused for every widget, secondary is the list of flexible widgets, and tertiary
        // is the container that gets laid out.
        this.kind = 23
        this.secondary = ArrayList<Any>()
        this.primary = BasicMeasure.Measure()
        this.tertiary = layoutRequest
    }

    constructor(provider: CallbackProvider, config: ConsumerConfig) {
        // Slots for measure: only the config (primary) and the callback provider (secondary) are
        // set; tertiary stays null.
        this.kind = 16
        this.secondary = provider
        this.primary = config
    }

    // Pre-processes each extra code point sequence through the emoji matcher
    constructor(
        additionalCallback: CameraRequests,
        emojiMetadataProvider: TaxPoolCompanion,
        spansCache: TextSpanCache,
        extraSpans: Set<IntArray>
    ) {
        // secondary must be set before the loop, because segmentGraphemes reads the emoji root
        // node from it.
        this.kind = 4
        this.primary = emojiMetadataProvider
        this.secondary = additionalCallback
        this.tertiary = spansCache

        if (extraSpans.isNotEmpty()) {
            // Each array is read as code points and matched with a limit of one and isForward
            // true, so at most the first emoji in it reaches the TextSegment. The array must not
            // be empty, because segmentGraphemes reads the code point at start before checking the
            // range.
            for (span in extraSpans) {
                val spanText = String(span, 0, span.size)
                val spanProcessor = TextSegment(spanText, 0)
                segmentGraphemes(spanText, 0, spanText.length, 1, true, spanProcessor)
            }
        }
    }

    constructor(camera: Camera, refreshHandler: RefreshHandler, scanPath: ArrayList<Any>) {
        // Slots for the future callbacks: the camera that takes resubmitted captures, the list of
        // captures waiting on the refresh, and the handler whose pending future is cleared.
        this.kind = 18
        this.tertiary = refreshHandler
        this.secondary = scanPath
        this.primary = camera
    }

    // Node applier: the root node, a stack of parents and the current node
    constructor(bodyValue: Holder) {
        // The root node fills both primary and tertiary, so the current node starts at the root
        // with an empty parent stack.
        this.kind = 0
        this.primary = bodyValue
        this.secondary = ArrayList<Any>()
        this.tertiary = bodyValue
    }

    /**
     * Clears the handler's pending future first, then resubmits every waiting capture to the
     * camera in list order and empties the list, so each capture is sent once.
     */
    override fun onFailure(throwable: Throwable) {
        (this.tertiary as RefreshHandler).pendingFuture = null
        val pending = this.secondary as ArrayList<PendingCapture>
        if (pending.isNotEmpty()) {
            for (capture in pending) {
                (this.primary as Camera).submit(capture)
            }
            pending.clear()
        }
    }

    /**
     * Takes an instance from the pool in tertiary. When the pool returns null, it creates one with
     * the supplier in primary and logs that at verbose level. Either way, a Poolable instance is
     * marked as not released; releaseInstance sets the mark back.
     */
    fun acquire(): Any {
        val result2 = (this.tertiary as Pools.Pool<Any>).acquire()
        val result = result2
            ?: run {
                val created = (this.primary as ValueSupplier).get()
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new ${created::class.java}")
                }
                created
            }
        if (result is Poolable) {
            result.getVerifier().isReleased = false
        }
        return result
    }

    /**
     * Runs under this holder's lock, which it shares with cleanupEntry. A new entry for a key
     * replaces the old one, whose resource is dropped and reference cleared, so a later cleanup of
     * the old entry returns before notifying the sink.
     */
    @Synchronized
    fun registerEntry(key: Key, value: ReferenceValue) {
        val weakEntry = WeakEntry(key, value, this.secondary as ReferenceQueue<ReferenceValue>)
        val mapField = this.primary
        val existing = (mapField as HashMap<Key, WeakEntry>).put(key, weakEntry)
        existing?.let { oldEntry ->
            oldEntry.resource = null
            oldEntry.clear()
        }
    }

    /**
     * Removes the key's mapping under the lock and takes the strong resource there. It returns
     * early for entries that are not cacheable or have no resource. The sink in tertiary is
     * notified outside the lock, with a new ReferenceValue that wraps the resource and the key.
     */
    fun cleanupEntry(entry: WeakEntry) {
        val value = synchronized(this) {
            val mapField = this.primary
            (mapField as HashMap<*, *>).remove(entry.key)
            if (!entry.isCacheable) {
                return
            }
            entry.resource ?: return
        }
        val callback = this.tertiary as EventSink
        val valueClass = ReferenceValue(value, true, false, entry.key, callback)
        (this.tertiary as EventSink).onResourceReleased(entry.key, valueClass)
    }

    // Resets to the root and removes every child of the root
    fun clearBackStack() {
        // Empties the parent stack and makes the root the current node again before the root's
        // children are removed.
        val backStackEntries = this.secondary as ArrayList<*>
        backStackEntries.clear()
        this.tertiary = this.primary as Holder
        val fragment = this.primary as Holder
        val fragmentManager = fragment.children
        // Children are reported from the last index down to the first; then the list is cleared in
        // one step and its change callback runs once.
        var i = (fragmentManager.primary as ObserverList).size - 1
        while (i >= 0) {
            fragment.onChildRemoved((fragmentManager.primary as ObserverList).content[i] as Holder)
            i--
        }
        (fragmentManager.primary as ObserverList).clear()
        (fragmentManager.secondary as Callback2).onChanged()
    }

    /**
     * Links the consumer state found in the entry value. It takes the resolution from consumer and
     * the format, crop, rotation and mirroring from the entry key, and passes transform callbacks
     * only when consumer.hasTransform is true.
     */
    fun measure(consumer: ConsumerState, entry: Map.Entry<*, *>) {
        val state = entry.value as ConsumerState
        val size = consumer.streamSpec.resolution
        val format = (entry.key as ConsumerKey).format
        val effects = (entry.key as ConsumerKey).cropRect
        val scaleTypeSettings = (entry.key as ConsumerKey).rotation
        val dynamicRange = (entry.key as ConsumerKey).mirroring
        val cameraCallbacks = if (consumer.hasTransform) this.secondary as CallbackProvider else null
        // Must run on the main thread, with a state that is open and not yet linked; a second call
        // for the same state fails the checkState. isLinked is set before the future chain is
        // built.
        Threads.checkMainThread()
        state.checkNotClosed()
        Preconditions.checkState(!state.isLinked, "Consumer can only be linked once.")
        state.isLinked = true
        val edgeResultProcessor = state.edge
        val edgeResult = EdgeResult(state, edgeResultProcessor, format, size, effects, scaleTypeSettings, dynamicRange, cameraCallbacks)
        // The edge's future is transformed by EdgeResult and its outcome is handed to a
        // ResultConsumerTask, both on the direct executor, so they run on whatever thread
        // completes the future.
        val output = FutureChains.transformAsync(edgeResultProcessor.createFuture(), edgeResult, CameraExecutors.directExecutor())
        output.addListener(ResultConsumerTask(output, 0, MultiCallback(15, this)), CameraExecutors.directExecutor())
    }

    /**
     * Removes and returns the oldest image, since enqueueImage adds at the front. It locks the
     * same object as enqueueImage, which calls it while already holding that lock (monitors are
     * reentrant). An empty queue makes removeLast throw NoSuchElementException.
     */
    fun pop(): Any {
        synchronized(this.tertiary!!) {
            val queue = this.primary as ArrayDeque<Any>
            return queue.removeLast()
        }
    }

    override fun get(): Any? {
        when (this.kind) {
            20 -> {
                // The main thread reads secondary without locking. Other threads also read the
                // current map snapshot without locking, and get null when they have never stored a
                // value.
                val currentThreadId = Thread.currentThread().id
                if (currentThreadId == MainThread.id) {
                    return this.secondary
                }
                val threadLocalMap = (this.primary as AtomicReference<ThreadLocalMap>).get()
                val index = threadLocalMap.indexOf(currentThreadId)
                return if (index >= 0) threadLocalMap.values[index] else null
            }
            else -> {
                // Any other kind builds a new SignatureDecoder on every call, from the current
                // values of the suppliers held in the three slots.
                val mediaPlatformAdapter = MediaPlatformAdapter()
                val pool = TaxPoolCompanion(18)
                val playbackEngine = (this.primary as Provider<*>).get() as TransportScheduler
                val deviceCallbackRegistry = (this.secondary as Provider<*>).get() as Uploader
                val clientInfo = (this.tertiary as CameraRequests).get() as WorkInitializer
                return SignatureDecoder(
                    mediaPlatformAdapter,
                    pool,
                    playbackEngine,
                    deviceCallbackRegistry,
                    clientInfo
                )
            }
        }
    }

    // Keeps only frames whose focus, exposure and white balance have settled
    fun enqueueImage(image: CapturedImage) {
        // The image must carry an ImageCaptureResult; otherwise state is null and the !! throws.
        var imageToClose: CapturedImage? = null
        val state = (image.imageInfo() as? ImageCaptureResult)?.captureResult
        // A frame is kept only when focus is locked or passively focused and both the exposure and
        // white balance states report converged; any other frame is closed at the end.
        if (state!!.focusState() == LockState.LOCKED_FOCUSED ||
            state.focusState() == LockState.PASSIVE_FOCUSED
        ) {
            if (state.exposureState() == AfState.CONVERGED &&
                state.whiteBalanceState() == AeState.CONVERGED
            ) {
                // With three frames queued, the oldest is popped before the new one goes to the
                // front: when the queue holds A, B, C (newest first), adding D leaves D, A, B and
                // evicts C.
                synchronized(this.tertiary!!) {
                    val queue = this.primary as ArrayDeque<Any>
                    if (queue.size >= 3) {
                        imageToClose = this.pop() as CapturedImage?
                    }
                    queue.addFirst(image)
                }
                // The evicted frame is closed outside the lock, and only when secondary is set;
                // with secondary null it is not closed here.
                if (this.secondary as SrgbInsetsHandler? != null && imageToClose != null) {
                    imageToClose!!.close()
                }
                return
            }
        }
        image.close()
    }

    /**
     * Rejects an encoding that is missing from the set in primary with an IllegalArgumentException
     * listing the supported encodings. Otherwise it returns a DecodeResult that pairs the encoding
     * and options with the context in secondary and the decoder in tertiary.
     */
    fun createDecoder(encoding: Encoding, options: Transformer<*, *>): DecodeResult {
        val supported = this.primary as Set<*>
        require(supported.contains(encoding)) {
            String.format(
                "%s is not supported byt this factory. Supported encodings are: %s.",
                encoding,
                supported
            )
        }
        return DecodeResult(
            this.secondary as TransportContext,
            encoding,
            options,
            this.tertiary as SignatureDecoder
        )
    }

    // Returns the stored view model for the key or creates and stores a new one
    @Suppress("UNCHECKED_CAST")
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String): T {
        val store = this.primary as ViewModelStore
        val viewModel = store[key]
        val factory = this.secondary as ViewModelProvider.Factory
        // A stored model of the requested class is returned as is, after a saved-state factory is
        // told of the requery. A stored model of another class is replaced below by a new one
        // under the same key.
        if (modelClass.isInstance(viewModel)) {
            if (factory is SavedStateViewModelFactory) {
                factory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // The extras are copied from tertiary and get the key added, so the factory can see which
        // key it is creating for.
        val extras = MutableCreationExtras(this.tertiary as CreationExtras)
        extras[ViewModelProvider.NewInstanceFactory.VIEW_MODEL_KEY] = key
        // An AbstractMethodError triggers one more attempt with the extras, then a fall back to
        // the create method without extras.
        val created: T = try {
            factory.create(modelClass.java, extras)
        } catch (e: AbstractMethodError) {
            try {
                factory.create(modelClass.java, extras)
            } catch (e2: AbstractMethodError) {
                factory.create(modelClass.java)
            }
        }
        store.put(key, created)
        return created
    }

    // Checks once per emoji whether the paint can draw it and caches the answer in its flags
    fun shouldSkipEmoji(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        emojiMetadata: EmojiState
    ): Boolean {
        // The low two bits of flags cache the glyph check: 0 means unchecked, 2 means the paint
        // has a glyph and 1 means it has none, while bit 4 is kept. With flags 4 and a glyph
        // present, flags become 6 and the result is true; later calls skip the paint lookup.
        if ((emojiMetadata.flags and 3) == 0) {
            val paint = (this.tertiary as TextSpanCache).paint
            val metadata = emojiMetadata.metadata()
            val keyOffset = metadata.offsetOf(8)
            keyOffset.let {
                if (it != 0) {
                    val baseOffset = metadata.position + it
                    (metadata.buffer as ByteBuffer).getShort(baseOffset)
                } else 0
            }
            // A cached StringBuilder is reused after its length is reset, and it holds the
            // characters from start up to end for the paint check.
            val sb = TextSpanCache.builderCache
            if (sb.get() == null) {
                sb.set(StringBuilder())
            }
            val sb2 = sb.get() as StringBuilder
            sb2.setLength(0)
            for (i in start until end) {
                sb2.append(charSequence[i])
            }
            val sdkLevel = Build.VERSION.SDK_INT
            val hasEmojiGlyph = PaintCompat.hasGlyph(paint, sb2.toString())
            val existingProcessed = emojiMetadata.flags and 4
            emojiMetadata.flags = if (hasEmojiGlyph) existingProcessed or 2 else existingProcessed or 1
        }
        return (emojiMetadata.flags and 3) == 2
    }

    /**
     * Clears only the handler's pending future; waiting captures stay in the list, unlike
     * onFailure, which resubmits them.
     */
    override fun onSuccess(result: Any?) {
        val entry = this.tertiary as RefreshHandler
        entry.pendingFuture = null
    }

    fun measureWidget(
        widgetMeasurementMode: Int,
        widget: ConstraintWidget,
        measurer: BasicMeasure.Measurer
    ): Boolean {
        // Loads the widget's behaviours and current size into the shared Measure in primary; calls
        // must not overlap, because that one object is reused.
        val dimensions = widget.mListDimensionBehaviors
        val horizontalSize = dimensions[0]
        val verticalSize = dimensions[1]
        val measure = this.primary as BasicMeasure.Measure
        measure.horizontalBehavior = horizontalSize
        measure.verticalBehavior = verticalSize
        measure.horizontalDimension = widget.width
        measure.verticalDimension = widget.height
        measure.measuredNeedsSolverPass = false
        measure.measureStrategy = widgetMeasurementMode
        val measureStrict = measure.horizontalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val measureStrictHeight = measure.verticalBehavior == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
        val hasRatioWidth = measureStrict && widget.mDimensionRatio > 0.0f
        val hasRatioHeight = measureStrictHeight && widget.mDimensionRatio > 0.0f
        val dimensionsMatchParent = widget.mResolvedMatchConstraintDefault
        // A match-constraint axis with a ratio and match default 4 is measured with a fixed
        // behavior instead.
        if (hasRatioWidth && dimensionsMatchParent[0] == 4) {
            measure.horizontalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        if (hasRatioHeight && dimensionsMatchParent[1] == 4) {
            measure.verticalBehavior = ConstraintWidget.DimensionBehaviour.FIXED
        }
        // After the measurer runs, the measured size and baseline are copied back to the widget
        // and the strategy is reset to 0; the result tells whether another solver pass is needed.
        measurer.measure(widget, measure)
        widget.width = measure.measuredWidth
        widget.height = measure.measuredHeight
        widget.hasBaseline = measure.measuredHasBaseline
        widget.setBaselineDistance(measure.measuredBaseline)
        measure.measureStrategy = 0
        return measure.measuredNeedsSolverPass
    }

    fun onEndChanges() {
        // Does nothing when the root node has no owner.
        val view: AndroidComposeView? = (this.primary as Holder).owner
        view?.onEndApplyChanges()
    }

    // Walks the text, matches emoji sequences against the metadata tree and hands each match to the processor
    fun segmentGraphemes(
        charSequence: CharSequence,
        start: Int,
        end: Int,
        newCursorPosition: Int,
        isForward: Boolean,
        textFormattingProcessor: TextFormattingProcessor
    ): Any? {
        // The matcher starts at the root node that the CameraRequests object in secondary keeps in
        // its tertiary slot.
        val emojiMatcher = EmojiMatcher(
            (this.secondary as CameraRequests).tertiary as EmojiNode
        )
        // wasSingleEmoji holds the processor's last answer and ends the walk when it is false.
        // resultsProcessed counts handled emoji and stops the walk once it reaches
        // newCursorPosition.
        var wasSingleEmoji = true
        var currentCodePoint = Character.codePointAt(charSequence, start)
        var resultsProcessed = 0
        var charIdx = start
        // Start of the sequence being matched
        var segmentStart = start
        var action: Int
        while (charIdx < end) {
            if (resultsProcessed >= newCursorPosition) {
                break
            }
            if (!wasSingleEmoji) {
                break
            }
            // Each step picks an action: 1 abandons the sequence, 2 takes the current code point
            // into the match, and 3 completes the match before the current code point. Outside a
            // match (state not 2), a child of the current node starts a match with count 1.
            val children = emojiMatcher.currentNode.children
            val node = if (children == null) null else children.get(currentCodePoint) as EmojiNode?
            if (emojiMatcher.state != 2) {
                if (node == null) {
                    emojiMatcher.reset()
                    action = 1
                } else {
                    emojiMatcher.state = 2
                    emojiMatcher.currentNode = node
                    emojiMatcher.matchCount = 1
                    action = 2
                }
            } else if (node != null) {
                emojiMatcher.currentNode = node
                emojiMatcher.matchCount++
                action = 2
            } else if (currentCodePoint == 65038) {
                // Inside a match, code point 65038 abandons it, while 65039 is taken in without
                // moving in the tree.
                emojiMatcher.reset()
                action = 1
            } else if (currentCodePoint == 65039) {
                action = 2
            } else if (emojiMatcher.currentNode.data != null) {
                if (emojiMatcher.matchCount == 1 && !emojiMatcher.isEmojiStyle()) {
                    emojiMatcher.reset()
                    action = 1
                } else {
                    emojiMatcher.flushNode = emojiMatcher.currentNode
                    emojiMatcher.reset()
                    action = 3
                }
            } else {
                emojiMatcher.reset()
                action = 1
            }
            emojiMatcher.lastCodePoint = currentCodePoint
            when (action) {
                1 -> {
                    // Abandoning backtracks: the walk restarts one code point after segmentStart,
                    // so after a failed two-code-point sequence the second code point is tried as
                    // a new start.
                    charIdx = Character.charCount(Character.codePointAt(charSequence, segmentStart)) + segmentStart
                    if (charIdx < end) {
                        currentCodePoint = Character.codePointAt(charSequence, charIdx)
                    }
                    segmentStart = charIdx
                }
                2 -> {
                    // Taking a code point moves charIdx past it (two chars for a surrogate pair)
                    // and reads the next code point if any remain.
                    charIdx += Character.charCount(currentCodePoint)
                    if (charIdx < end) {
                        currentCodePoint = Character.codePointAt(charSequence, charIdx)
                    }
                }
                3 -> {
                    // A completed match spans segmentStart to charIdx. charIdx is not advanced, so
                    // the code point that ended the match is matched again from the root. When
                    // isForward is false, the match is handled only if the paint lacks a glyph for
                    // it.
                    if (isForward || !shouldSkipEmoji(charSequence, segmentStart, charIdx, emojiMatcher.flushNode.data)) {
                        wasSingleEmoji = textFormattingProcessor.handleEmoji(charSequence, segmentStart, charIdx, emojiMatcher.flushNode.data)
                        resultsProcessed++
                    }
                    segmentStart = charIdx
                }
            }
        }
        // A match still open at the end of the range is flushed by the same rules as action 3. For
        // code points X, Y, where X's node has child Y with data, both steps take action 2, the
        // loop ends with matchCount 2, and this check hands over the range from start to end.
        if (emojiMatcher.state == 2 && emojiMatcher.currentNode.data != null &&
            (emojiMatcher.matchCount > 1 || emojiMatcher.isEmojiStyle()) &&
            resultsProcessed < newCursorPosition && wasSingleEmoji &&
            (isForward || !shouldSkipEmoji(charSequence, segmentStart, charIdx, emojiMatcher.currentNode.data))
        ) {
            textFormattingProcessor.handleEmoji(charSequence, segmentStart, charIdx, emojiMatcher.currentNode.data)
        }
        // Returns whatever the processor built, including when nothing matched.
        return textFormattingProcessor.result()
    }

    /**
     * OkHttp calls this off the UI thread, so each kind posts its user-facing work with
     * runOnUiThread. Kind 2 posts to OpenActivity and marks getCaiPu loaded, and kind 6 posts to
     * CaiPuDetailActivity. Any other kind posts through the fragment's activity, and
     * requireActivity needs the fragment to be attached.
     */
    override fun onFailure(call: Call, exception: IOException) {
        when (this.kind) {
            2 -> {
                val activity = this.primary as OpenActivity
                activity.runOnUiThread(ToastRunnable(activity, 0))
                activity.markLoaded("getCaiPu")
                exception.printStackTrace()
            }
            6 -> {
                val activity = this.primary as CaiPuDetailActivity
                activity.runOnUiThread(ActionRunnable(9, activity))
                exception.printStackTrace()
            }
            else -> {
                val activity = (this.primary as RecipeFragment).requireActivity()
                val context = this.tertiary as Context
                activity.runOnUiThread(ContextRunnable(context, 2))
                exception.printStackTrace()
            }
        }
    }

    /**
     * The body is read to a string here, before posting, and a missing body gives a null json. The
     * status code, the json, a new Gson and the slot values go to a ResponseHandler2 that runs on
     * the UI thread; which constructor is used differs per kind.
     */
    override fun onResponse(call: Call, response: Response) {
        when (this.kind) {
            2 -> {
                val body = response.body
                val json = body?.string()
                val gson = Gson()
                val activity = this.primary as OpenActivity
                val caiPuDao = this.secondary as CaiPuDao
                val keyWordDao = this.tertiary as KeyWordDao
                val code = response.code
                activity.runOnUiThread(
                    ResponseHandler2(code, gson, json, activity, caiPuDao, keyWordDao, 0)
                )
                // Kind 2 marks getCaiPu loaded right after posting, without waiting for the posted
                // handler to run.
                activity.markLoaded("getCaiPu")
            }
            6 -> {
                val body = response.body
                val json = body?.string()
                val gson = Gson()
                val activity = this.primary as CaiPuDetailActivity
                val caiPuDao = this.secondary as CaiPuDao
                val keyWordDao = this.tertiary as KeyWordDao
                val code = response.code
                activity.runOnUiThread(
                    ResponseHandler2(code, activity, gson, json, caiPuDao, keyWordDao)
                )
            }
            else -> {
                val body = response.body
                val json = body?.string()
                val gson = Gson()
                val fragment = this.primary as RecipeFragment
                val activity = fragment.requireActivity()
                val shiCaiDao = this.secondary as ShiCaiDao
                val context = this.tertiary as Context
                val code = response.code
                activity.runOnUiThread(
                    ResponseHandler2(code, gson, json, shiCaiDao, fragment, context, 4)
                )
            }
        }
    }

    /**
     * Marks a Poolable as released, resets the instance with the resetter in secondary, and
     * returns whether the pool in tertiary accepted it.
     */
    fun releaseInstance(instance: Any): Boolean {
        if (instance is Poolable) {
            (instance as Poolable).getVerifier().isReleased = true
        }
        (this.secondary as FactoryPools.Resetter<Any>).reset(instance)
        return (this.tertiary as Pools.Pool<Any>).release(instance)
    }

    /**
     * Stores the calling thread's value for get: the main thread writes secondary directly, while
     * other threads take the tertiary lock.
     */
    fun setThreadLocal(list: Any?) {
        val currentThreadId = Thread.currentThread().id
        if (currentThreadId == MainThread.id) {
            this.secondary = list
            return
        }
        synchronized(this.tertiary!!) {
            val threadLocalMap = (this.primary as AtomicReference<ThreadLocalMap>).get()
            val index = threadLocalMap.indexOf(currentThreadId)
            // A known thread's value is replaced in place. A new thread gets a map from withEntry,
            // published through the AtomicReference, so readers in get see either the old map or
            // the new one.
            if (index >= 0) {
                threadLocalMap.values[index] = list
            } else {
                (this.primary as AtomicReference<ThreadLocalMap>).set(
                    threadLocalMap.withEntry(currentThreadId, list)
                )
            }
        }
    }

    fun applyConstraintSize(layout: ConstraintWidgetContainer, targetState: Int, width: Int, height: Int) {
        // The minimums are zeroed before the new width and height are set, so the setters do not
        // raise the new size to the old minimums. Afterwards the minimums are restored, with
        // negatives turned into 0.
        val minimumWidth = layout.minWidth
        val minimumHeight = layout.minHeight
        layout.minWidth = 0
        layout.minHeight = 0
        layout.width = width
        layout.height = height
        layout.minWidth = if (minimumWidth < 0) 0 else minimumWidth
        layout.minHeight = if (minimumHeight < 0) 0 else minimumHeight
        // The pass and layout run on the container in tertiary, which need not be the layout
        // argument.
        val c = this.tertiary as ConstraintWidgetContainer
        c.setPass(targetState)
        c.layout()
    }

    // Moves back to the parent node on the stack
    fun up() {
        // Fails through StateErrors.fail when the stack is empty; otherwise the last pushed parent
        // becomes the current node.
        val stack = this.secondary as ArrayList<*>
        if (stack.isEmpty()) {
            StateErrors.fail("empty stack")
        }
        this.tertiary = stack.removeAt(stack.size - 1)
    }

    fun collectFlexibleWidgets(layout: ConstraintWidgetContainer) {
        // The list in secondary is rebuilt from scratch on every call.
        val flexibleWidgets = this.secondary as ArrayList<Any?>
        flexibleWidgets.clear()
        val count = layout.children.size
        var i = 0
        while (i < count) {
            val widget = layout.children[i] as ConstraintWidget
            // MATCH_CONSTRAINT on either axis marks a widget as flexible. The dependency graph is
            // flagged for a rebuild afterward.
            val matchConstraint = widget.mListDimensionBehaviors[0] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT ||
                    widget.mListDimensionBehaviors[1] == ConstraintWidget.DimensionBehaviour.MATCH_CONSTRAINT
            if (matchConstraint) {
                flexibleWidgets.add(widget)
            }
            i++
        }
        layout.invalidateGraph()
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        // A cancellation of the future runs a TaskRunnable bound to this holder on the main thread
        // executor. The completer is stored in the scheduler so it can be completed later, and the
        // returned string, built from the callable's toString, only labels the future.
        val call = TaskRunnable(2, this)
        val handler = CameraExecutors.mainThreadExecutor()
        completer.addCancellationListener(call, handler)
        val scheduler = this.tertiary as Scheduler
        scheduler.completerRef.set(completer)
        return "HandlerScheduledFuture-" + (this.secondary as Callable<*>).toString()
    }

    companion object {
        @JvmField
        var cachedInstance: ObjectHolder? = null

        // Deletes a whole emoji span when the collapsed cursor touches or sits inside it
        @JvmStatic
        fun deleteSpan(editable: Editable, event: KeyEvent, forwardDelete: Boolean): Boolean {
            // Acts only on a key without modifiers and a collapsed cursor; -1 from either
            // selection bound means there is no selection.
            if (KeyEvent.metaStateHasNoModifiers(event.metaState)) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    val spans = editable.getSpans(selectionStart, selectionEnd, EmojiSpan::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            // Forward delete removes a span that starts at the cursor, backspace
                            // removes one that ends at it, and a cursor strictly inside removes
                            // the span either way. With a span at 5 to 7 and the cursor at 7,
                            // backspace deletes 5 to 7 and returns true, while forward delete
                            // leaves the span. Only the first matching span is deleted.
                            if (forwardDelete && spanStart == selectionStart ||
                                !forwardDelete && spanEnd == selectionStart ||
                                selectionStart > spanStart && selectionStart < spanEnd
                            ) {
                                editable.delete(spanStart, spanEnd)
                                return true
                            }
                        }
                    }
                }
            }
            // False means nothing was deleted.
            return false
        }
    }
}
