/*
 * Draws a Sunday-first month calendar onto a TextureView surface and lets the user swipe
 * horizontally between months. Property setters, surface-size callbacks and touch moves all lead
 * to drawOnCanvas, which locks the canvas. The inner DrawArg then paints the week header, the
 * current month shifted by offsetX and, while it is shifted, the neighbouring month beside it.
 * DrawArg holds paints and column positions derived from the view size, so it is rebuilt whenever
 * size is assigned. On release, move picks a direction and drives a Choreographer loop through
 * renderFrame, which slides offsetX to zero or to a full width and then steps yearAndMonth by one
 * month.
 */
package com.braroza.food.dataandtool

import androidx.core.content.ContextCompat
import com.braroza.food.R

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.drawable.VectorDrawable
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Choreographer
import android.view.MotionEvent
import android.view.TextureView

import java.time.LocalDate
import java.time.temporal.TemporalAdjusters
import java.util.ArrayList
import kotlin.math.absoluteValue
import kotlin.math.ceil

/**
 * Registers itself as its own surface listener so drawing starts once the surface exists; before
 * that, lockCanvas yields null and drawOnCanvas draws nothing.
 */
class CalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet
) : TextureView(context, attrs), TextureView.SurfaceTextureListener {
    private val tag = "CalendarView"

    private var _yearAndMonth = LocalDate.now()
    /**
     * Only the year and month of this date affect the layout; assigning it redraws at once.
     */
    var yearAndMonth: LocalDate
        get() = _yearAndMonth
        set(value) {
            _yearAndMonth = value
            drawOnCanvas()
        }
    private var _highlightValues: List<LocalDate> = ArrayList()
    /**
     * Dates that get the highlight bitmap behind their number; matching is exact date equality,
     * checked for each drawn day, and assigning redraws.
     */
    var highlightValues: List<LocalDate>
        get() = _highlightValues
        set(value) {
            _highlightValues = value
            drawOnCanvas()
        }
    /**
     * Null when the resource is not a VectorDrawable, in which case highlighted days show no
     * background.
     */
    private var highlightBitmap = getVectorAsBitmap(context, R.drawable.baseline_healing_24)

    // 尺寸
    data class ViewSize(var width: Int, var height: Int)
    /**
     * Assigning a new size replaces drawArg, because every paint size and column position inside
     * it is computed from this value.
     */
    private var size: ViewSize = ViewSize(0, 0)
        set(value) {
            Log.d(tag, "[size.set]: value: $value")
            field = value
            drawArg = DrawArg()
        }

    // 绘图参数
    inner class DrawArg {
        // 画笔
        val weekPaint: Paint
        val calendarPaint: Paint
        val monthNumberPaint: Paint
        val highlightPaint: Paint
        // 位置
        val weekPosition = mutableListOf<Point>()
        // 尺寸
        val weekAreaHeight: Float
        /**
         * Radius of the highlight circle: highlightRadio times half the width of "88" in the day
         * paint, so with 1.2 the circle is 1.2 times as wide as a two-digit number.
         */
        val highlightR: Float

        init {
            weekPaint = Paint().apply {
                color = headingTextColor
                textSize = headingTextSize
                isAntiAlias = true
            }
            calendarPaint = Paint().apply {
                color = calendarTextColor
                strokeWidth = 1f.dpToPx()
                textSize = calendarTextSize
                isAntiAlias = true
            }
            // The month number's text size is 80% of the height left under the week header, so it
            // fills most of the grid area, and its low alpha keeps it faint behind the days.
            monthNumberPaint = Paint().apply {
                color = calendarTextColor
                alpha = 1 * 0x19
                strokeWidth = 1f.dpToPx()
                // 动态计算数字大小
                textSize = size.height.toFloat().let { viewHeight ->
                    val weekAreaHeight = textSize("日", weekPaint).height
                    (viewHeight - weekAreaHeight) * 0.8f
                }
                typeface = Typeface.DEFAULT_BOLD
                isAntiAlias = true
            }
                // 高亮的日期的背景
            highlightPaint = Paint().apply {
                alpha = 120
                isAntiAlias = true
            }
            // The bounds height of "日" serves both as the header baseline and as the top edge of
            // the day grid.
            weekAreaHeight = textSize("日", weekPaint).height
            highlightR = highlightRadio * textSize("88", calendarPaint).width / 2
            Log.d(tag, "[DrawArg.init]")
            initWeekPosition()
        }
        // 每列的宽度
        private fun columnWidth(): Float =
            // 周标签文字宽度 和 当日背景圆的直径取最大
            maxOf(textSize("日", weekPaint).width,highlightR * 2)
        /**
         * Spreads seven column centres so the first sits columnWidth/2 from the left edge and the
         * last sits columnWidth/2 from the right. For example, width 1080 and columnWidth 60 give
         * spacing (1080-420)/6 = 110 and centres 30, 200, ..., 1050. Positions are added only when
         * canDraw holds, which is why both draw methods check for seven entries.
         */
        private fun initWeekPosition() {
            Log.d(tag, "[DrawArg.initWeekPosition]")
            if (canDraw()) {
                val columnWidth = columnWidth()
                val horSpacing = (size.width.toFloat() - (columnWidth * 7)) / (7 - 1)
                (0..6).forEachIndexed { index, _ ->
                    weekPosition.add(Point(
                        x = (columnWidth / 2) + ((columnWidth + horSpacing) * index),
                        y = textSize("日", weekPaint).height
                    ))
                }
            }
        }

        /**
         * The width check asks for ten columns although seven are drawn, and the height check
         * allows six rows of highlightRadio times the digit height under the header.
         */
        fun canDraw(): Boolean {
            // 在宽度可以容纳得下可用空间内至少10个柱子，高度可以容纳6行
            val width = size.width >= 10 * columnWidth()
            val height = size.height >= textSize("日", weekPaint).height +
                            highlightRadio *
                            (textSize("88", calendarPaint).height * 6)
            return width && height
        }

        /**
         * The header ignores offsetX, so it stays fixed while months slide beneath it; each label
         * is centred on its column by subtracting half its measured width.
         */
        fun drawWeek(canvas: Canvas) {
            if (!canDraw()) {
                return
            }
            if(weekPosition.size<7) {
                return
            }
            val weekArray = arrayOf(
                "日",
                "一",
                "二",
                "三",
                "四",
                "五",
                "六"
            )
            (0..6).forEach { index ->
                canvas.drawText(
                    weekArray[index],
                    weekPosition[index].x-textSize(weekArray[index],weekPaint).width/2,
                    weekPosition[index].y,
                    weekPaint
                )
            }

        }

        /**
         * Returns one text baseline per week row of the month. The row count comes from the last
         * day; a 31-day month starting on Saturday gives ceil((6+31)/7) = 6 rows. Each baseline
         * sits at its row's bottom, raised by highlightR minus half the digit height, which puts
         * the bottom of the highlight square drawn around that number on the row's bottom edge.
         */
        fun rowsPosition(yearAndMonth: LocalDate): List<Float> {
            val maxRow = row(yearAndMonth.with(TemporalAdjusters.lastDayOfMonth()))
            val rowHeight = (size.height.toFloat() - weekAreaHeight) / maxRow
            val calendarTextSize = textSize("88", calendarPaint)
            return mutableListOf<Float>().apply {
                (1..maxRow).forEach { row ->
                    add(
                    // 每行的位置
                        weekAreaHeight //周标签所占据的高度+
                                + rowHeight*row //已经经过的所有行+
                                - (highlightR-calendarTextSize.height/2)
                    )
                }
            }
        }

        /**
         * Every x is shifted by offsetX; drawOnCanvas calls this once for the current month and
         * again for the neighbour with secondOffsetX, so both halves of a swipe share one layout.
         */
        fun drawMonth(
            canvas: Canvas,
            yearAndMonth: LocalDate,
            offsetX:Double = 0.0,
        ) {
            if (!canDraw()) {
                return
            }
            if(weekPosition.size<7) {
                return
            }
            // 各行位置
            val rowsPosition = rowsPosition(yearAndMonth)
            // 单月的起始日和结束日
            val monthStart = yearAndMonth.withDayOfMonth(1)
            val monthEnd = yearAndMonth.with(TemporalAdjusters.lastDayOfMonth())
            // 背景月份序号（居中大数字）
            val monthNumberS = monthEnd.monthValue.toString()
            val monthTextSize = textSize(monthNumberS, monthNumberPaint)
            // The baseline sits half the text height below the middle of the area under the
            // header, which centres the number vertically.
            canvas.drawText(
                monthNumberS,
                ((size.width.toFloat()) /2) - monthTextSize.width / 2 + offsetX.toFloat(),
                monthTextSize.height / 2 + weekAreaHeight + ((size.height.toFloat() - weekAreaHeight) / 2),
                monthNumberPaint
            )

            // 日历表
            var day = monthStart
            while (day <= monthEnd) {
                val valueS = day.dayOfMonth.toString()
                val valueSize = textSize(valueS, calendarPaint)

                // column(day) is 1-based, hence the minus one when indexing weekPosition; the
                // result is the left edge that centres the number on its column.
                val textCenterX = weekPosition[column(day) - 1].x - valueSize.width/2

                val textCenterY= rowsPosition[row(day)-1]

                // 高亮区域
                if (day in highlightValues) {
                    // The square has side 2 * countR, is centred on the column and vertically on
                    // the number's middle (baseline minus half its height), and drawBitmap scales
                    // the whole bitmap into it.
                    val countR = highlightRadio * textSize("88", calendarPaint).width / 2
                    val oDrawX = weekPosition[column(day) - 1].x - countR
                    val countY = textCenterY - valueSize.height / 2 - countR
                    val rectF = RectF(
                        (oDrawX + offsetX).toFloat(),
                        countY,
                        (oDrawX + 2 * countR + offsetX).toFloat(),
                        2 * countR + countY
                    )
                    highlightBitmap?.let {
                        canvas.drawBitmap(it, null, rectF, highlightPaint)
                    }
                }
                // 日期的数字
                canvas.drawText(valueS,
                    (textCenterX + offsetX).toFloat(),
                    textCenterY,
                    calendarPaint)
                // 当前日期的下划线
                if (day == LocalDate.now()) {
                    // Underlines the device's current date 4dp below the baseline, across the
                    // number's measured width.
                    canvas.drawLine(
                        (textCenterX+offsetX).toFloat(),
                        4f.dpToPx() + textCenterY,
                        (textCenterX + valueSize.width + offsetX).toFloat(),
                        textCenterY + 4f.dpToPx(),
                        calendarPaint
                    )
                }
                day = day.plusDays(1L)
            }
        }
    }
    private var drawArg = DrawArg()
    /**
     * Also scales the row height that canDraw requires.
     */
    var highlightRadio: Float = 1.2f

    /**
     * Rasterizes a vector drawable at its intrinsic pixel size into an ARGB bitmap; as? turns both
     * a null drawable and a drawable of another type into a null result.
     */
    fun getVectorAsBitmap(context: Context, resId: Int): Bitmap? {
        val drawable = ContextCompat.getDrawable(context, resId)
        val vectorDrawable = drawable as? VectorDrawable ?: return null

        val bitmap = Bitmap.createBitmap(
            vectorDrawable.intrinsicWidth,
            vectorDrawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        vectorDrawable.setBounds(0, 0, canvas.width, canvas.height)
        vectorDrawable.draw(canvas)

        return bitmap
    }
    // 触摸
    private val buffer = 5f
    private var firstTouchX: Float? = null
    private var lastTouchX: Float? = null
    private var lastTouchTime: Long = 0
    /**
     * Speed of the last move segment in pixels per nanosecond, the same unit as moveSpeed, so move
     * can compare them directly.
     */
    private var touchMoveSpeed = 0f
    private var isTouchMove: Boolean = false
    private var isMoving = false

    // 样式
    var headingTextSize: Float
    var headingTextColor: Int
    var calendarTextSize: Float
    var calendarTextColor: Int
    var calendarBackground: Int
    var reservedWidth: Float

    init {
        // Attributes are read by position in the styleable array, so these indices must follow the
        // order of the entries declared for calenderStyleable.
        val attrs = context.obtainStyledAttributes(attrs, R.styleable.calenderStyleable)
        headingTextSize = attrs.getDimension(4, 18f.spToPx())
        headingTextColor = attrs.getColor(3, Color.BLACK)
        calendarTextSize = attrs.getDimension(2, 18f.spToPx())
        calendarTextColor = attrs.getColor(1, Color.BLACK)
        calendarBackground = attrs.getColor(0, Color.TRANSPARENT)
        reservedWidth = attrs.getDimension(5, 10f.dpToPx())
        attrs.recycle()
        // Not opaque, so a transparent background colour shows what lies behind the view.
        isOpaque = false
        surfaceTextureListener = this
        startOnTouchListener()
    }
    /**
     * Called on finger release. A release faster than moveSpeed keeps its own direction; otherwise
     * a drag past 30% of the width keeps going and a shorter one is sent back towards zero.
     * Direction 1 raises offsetX and -1 lowers it. Calls made while an animation runs are ignored.
     */
    fun move(speed: Float) {
        if(!isMoving) {
            isMoving = true
            // Seeds the frame timer so the first frame's delta is measured from the release.
            lastFrameTimeNanos = System.nanoTime()
            direction = if(speed.absoluteValue > moveSpeed) {
                Log.d(tag, "[move]abs(speed): ${speed.absoluteValue} > moveSpeed: $moveSpeed")
                if(speed > 0) 1 else -1
            } else {
                Log.d(tag, "[move]abs(speed): ${speed.absoluteValue} < moveSpeed: $moveSpeed")
                if(offsetX.absoluteValue > size.width * 0.3f) {
                    // 如果滑动超过宽度的30%，让滑动动画结束方向和本次滑动方向保持一致，否则要让年月不改变，offset归零
                    if (offsetX>0) 1 else -1
                } else {
                    if (offsetX>0) -1 else 1
                }
            }
            // 开始连续更新
            choreographer = Choreographer.getInstance().also { choreographer ->
                frameCallback = FrameCallback().also { frameCallback ->
                    choreographer.postFrameCallback(frameCallback)
                }
            }
        }
    }
    /**
     * Removes the pending frame callback but leaves offsetX as it is, so a touch during an
     * animation freezes the months in place and the next drag continues from there.
     */
    fun stop() {
        isMoving = false
        direction = 0
        frameCallback?.let {
            choreographer?.removeFrameCallback(it)
        }
    }
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(tag, "[onSurfaceTextureAvailable] width: $width, height: $height")
        size = ViewSize(width, height)
        drawOnCanvas()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(tag, "[onSurfaceTextureSizeChanged] width: $width, height: $height")
        size = ViewSize(width, height)
        drawOnCanvas()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.d(tag, "[onSurfaceTextureDestroyed]")
        // Returning true lets the TextureView release the SurfaceTexture itself.
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    // 列
    private fun column(date: LocalDate): Int {
        // dayOfWeek runs from Monday=1 to Sunday=7, and mod 7 turns Sunday into 0 for Sunday-first
        // columns. For a month starting on Wednesday (3), day 1 lands in column 4 and day 5 in
        // (3+4)%7+1 = 1, Sunday.
        val firstDayOfWeek = date.withDayOfMonth(1).dayOfWeek.value % 7
        return (firstDayOfWeek + date.dayOfMonth - 1) % 7 + 1
    }

    // 行
    private fun row(date: LocalDate): Int {
        // Uses the same Sunday-first offset; with a Wednesday start, day 4 gives ceil(7/7) = 1 and
        // day 5 gives ceil(8/7) = 2, so each Sunday opens a new row.
        val firstDayOfWeek = date.withDayOfMonth(1).dayOfWeek.value % 7
        return ceil((firstDayOfWeek + date.dayOfMonth) / 7.0f).toInt()
    }
    data class Size(var width: Float, var height: Float)
    data class Point(var x: Float, var y: Float)
    /**
     * Width is the advance from measureText and height is the tight ink bounds from getTextBounds,
     * so heights follow glyph shapes rather than font metrics.
     */
    private fun textSize(text: String, paint: Paint): Size {
        val rect = Rect()
        val length = text.length
        paint.getTextBounds(text, 0, length, rect)
        return Size(paint.measureText(text), rect.height().toFloat())
    }
    private fun drawOnCanvas() {
        // 如果view的尺寸够到了这个值，那么可以按照默认排版进行布局
        if(drawArg.canDraw()){
            // 绘制画布
            val canvas = lockCanvas() ?: return
            try {
                // Clears with CLEAR mode first, because drawing a transparent colour in the
                // default blending mode changes nothing.
                canvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
                canvas.drawColor(calendarBackground)
                drawArg.drawWeek(canvas)
                drawArg.drawMonth(canvas,yearAndMonth,offsetX)
                // A negative second offset means the current month has moved right and the
                // previous month fills the gap on its left; a positive one brings the next month
                // in from the right.
                val secOffsetX = secondOffsetX
                if(secOffsetX!=0.0) {
                    if(secOffsetX<0) {
                        drawArg.drawMonth(canvas,yearAndMonth.plusMonths(-1),secOffsetX)
                    }
                    else {
                        drawArg.drawMonth(canvas,yearAndMonth.plusMonths(1),secOffsetX)
                    }
                }
            } finally {
                // Runs in finally so a drawing exception still unlocks and posts the canvas.
                unlockCanvasAndPost(canvas)
            }
        }
    }
    /**
     * Pixels left before the current slide reaches its stopping point; used only to start easing
     * near the end.
     */
    private var distance: Double = 0.0
    private var offsetX: Double = 0.0
    // 滑动时两个月历的截掉的宽度剩余的宽度
    private var secondOffsetX: Double
        get() = if(offsetX>0) offsetX - size.width
                else @Suppress("SENSELESS_COMPARISON") if (offsetX<0) offsetX + size.width
                    else 0.0
        set(value) {
        }

    private var lastMovingSpeed = 0.0
    private var durationNanos = 1_500_000_000L
    /**
     * Pixels per nanosecond needed to cross the full width in durationNanos; width 1080 over 1.5 s
     * gives 7.2e-7.
     */
    private var moveSpeed: Double
        get() = size.width.toDouble() / durationNanos
        set(value) {
        }
    private var choreographer: Choreographer? = null
    private var frameCallback: FrameCallback? = null
    private var direction = 0
    private var lastFrameTimeNanos: Long = 0
    private var targetFPS = 60
    inner class FrameCallback : Choreographer.FrameCallback {
        /**
         * Frames arriving sooner than 1/targetFPS after the last rendered one (about 16.7 ms at
         * 60) are skipped, but the callback is still reposted; reposting stops once isMoving is
         * false, which renderFrame sets on reaching zero.
         */
        override fun doFrame(frameTimeNanos: Long) {
            if(isMoving) {
                try {
                    val targetFrameTimeNanos = 1_000_000_000L / targetFPS
                    val deltaFrameTimeNanos = frameTimeNanos - lastFrameTimeNanos
                    if (deltaFrameTimeNanos >= targetFrameTimeNanos) {
                        // 这个位置执行渲染
                        lastFrameTimeNanos = frameTimeNanos
                        renderFrame(deltaFrameTimeNanos)
                    }
                } finally {
                    if (isMoving) {
                        choreographer?.postFrameCallback(this)
                    }
                }
            }
        }
    }
    /**
     * Advances offsetX by elapsed nanoseconds times speed times direction. When heading back to
     * zero the value is clamped at 0. When heading away it runs to plus or minus one width, where
     * offsetX resets to 0 and yearAndMonth steps back a month for positive direction and forward
     * for negative. Once offsetX is 0, the finally block ends the animation.
     */
    private fun renderFrame(deltaFrameTimeNanos: Long) {
        if (offsetX != 0.0 && direction != 0) {
            try {
                val speed = if (lastMovingSpeed==0.0) moveSpeed else lastMovingSpeed
                // 计算当前帧的平移距离
                val newOffsetX = offsetX + (deltaFrameTimeNanos *speed* direction)
                // 执行滑动逻辑
                if (direction > 0) {
                    if (offsetX < 0) {
                        // 负缓存区
                        if (newOffsetX >= 0) {
                            // 滑到了正数
                            offsetX = 0.0
                            distance = 0.0
                        } else {
                            // 负缓存
                            offsetX = newOffsetX
                            distance = 0-offsetX
                        }
                    } else {
                        if (newOffsetX >= size.width) {
                            distance = 0.0
                            offsetX = 0.0
                            // The previous month now fills the view, so making it current at
                            // offset 0 shows the same picture without a jump.
                            yearAndMonth = yearAndMonth.plusMonths(-1)
                        } else {
                            distance = size.width-newOffsetX
                            offsetX = newOffsetX
                        }
                    }

                } else {
                    if (offsetX > 0) {
                        // 正缓存区
                        if (newOffsetX <= 0) {
                            // 滑到了负数
                            distance = 0.0
                            offsetX = 0.0
                        } else {
                            distance = newOffsetX-0
                            offsetX = newOffsetX
                        }
                    } else {
                        if (newOffsetX <= -size.width) {
                            distance = 0.0
                            offsetX = 0.0
                            yearAndMonth = yearAndMonth.plusMonths(1)
                        } else {
                            distance = size.width + newOffsetX
                            offsetX = newOffsetX
                        }
                    }
                }
                // Inside the last 80dp each frame multiplies the speed by 0.6 down to a floor of
                // 9% of moveSpeed: moveSpeed, then 0.6, 0.36, 0.216, about 0.13, then 0.09 of it.
                // Farther away, speed falls back to moveSpeed.
                if(distance<80f.dpToPx()) {
                    lastMovingSpeed = if(speed * 0.6 < moveSpeed * 0.09 ) {
                        moveSpeed * 0.09
                    } else {
                        speed * 0.6
                    }
                } else {
                    lastMovingSpeed = 0.0
                }
                // 渲染平移后的内容
                drawOnCanvas()
            } finally {
                if (offsetX == 0.0) {
                    direction = 0
                    isMoving = false
                    lastMovingSpeed = 0.0
                }
            }
        } else {
            // Nothing to slide, so doFrame stops reposting.
            isMoving = false
        }
    }

    private fun Float.spToPx(): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, this, resources.displayMetrics)
    }

    private fun Float.dpToPx(): Float {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun startOnTouchListener() {
        // Returning true consumes every event, so this listener receives the whole gesture.
        setOnTouchListener { _, event ->
            when(event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    // Halts any running animation so the finger takes over from the current
                    // offset.
                    stop()
                    firstTouchX = event.x
                    lastTouchX = event.x
                    lastTouchTime = System.currentTimeMillis()
                }
                MotionEvent.ACTION_MOVE -> {
                    firstTouchX?.let { firstX ->
                        if ((event.x - firstX).absoluteValue > buffer) isTouchMove = true
                        // lastTouchX advances on every move, even before the buffer is crossed, so
                        // movement inside the buffer is never added to offsetX.
                        lastTouchX?.let { lastX ->
                            if (isTouchMove) offsetX += event.x - lastX
                            val time = System.currentTimeMillis()
                            // The time difference is in milliseconds, so dividing pixels per
                            // millisecond by 1,000,000 gives pixels per nanosecond.
                            touchMoveSpeed = (event.x - lastX) / (time - lastTouchTime) / 1000000
                            lastTouchTime = time
                            lastTouchX = event.x
                        }
                        drawOnCanvas()
                    }
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    // Only the speed of the last move segment decides a fling; the fields are then
                    // reset so the next gesture starts fresh.
                    move(touchMoveSpeed)
                    firstTouchX = null
                    lastTouchX = null
                    touchMoveSpeed = 0f
                    isTouchMove = false
                    lastTouchTime = 0
                }
            }
            true
        }
    }
}
