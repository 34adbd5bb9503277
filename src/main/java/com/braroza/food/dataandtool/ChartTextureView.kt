/*
 * Draws a line or bar chart of labelled values straight onto this TextureView's surface and shows
 * a data card for the point the user taps or drags to. Styling comes from XML attributes in init,
 * and the surface callbacks record the pixel size and trigger drawOnCanvas. Each draw builds a
 * DrawArg from the current data and size, holding margins, Y range, tick values, slot width and X
 * label rate. It then paints the background, reference lines, chart, axes and card in that order,
 * and keeps the DrawArg in arg so touch handling maps X positions against the layout on screen.
 * Drawing happens only while sizeInit is true, and card interaction works only after
 * startOnTouchListener is called.
 */
package com.braroza.food.dataandtool

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.MotionEvent
import android.view.TextureView
import android.view.View
import com.braroza.food.R
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

/**
 * 可设置线形图和柱状图的样式，
 *
 * 自定义属性有： axisColor, chartBackground, chartColor, chartType,
 *              axisWidth, chartLineWidth, distanceOfAxisToText, axisTextSize,
 *              cardTextSize, cardTextColor, cardColor, positionColor,
 *              showCalibrationsLine, horizontalUnit, verticalUnit,
 *              dynamicYAxis, startValueOfYAxis, showNoDataHint, noDataHint
 *
 * */
class ChartTextureView(context: Context, attributeSet: AttributeSet) :
    TextureView(context, attributeSet), TextureView.SurfaceTextureListener {

    /**
     * Log tag shared by every Log.d call in this class.
     */
    private val tag = "ChartTextureView"
    /**
     * Backing list for chartValue. Each Pair is an X label, drawn with toString, and a Y value; a
     * null Y leaves a gap that drawing skips and that touch lookup searches past.
     */
    private var _chartValue: List<Pair<Any, Float?>> = mutableListOf()

    /**
     * 触摸事件阈值
     * */
    private val buffer = 5f

    /**
     * 图表类型
     * */
    var chartType: Int

    /**
     * X轴 文本单位
     * */
    var horizontalUnit: String

    /**
     * Y轴 文本单位
     * */
    var verticalUnit: String

    /**
     * Y轴取值是否动态
     * 若动态则根据图表数据中的最大值和最小值进行动态计算
     * 若不动态则以起始值为最小值，并根据最大值按比例进行取值
     * */
    var dynamicYAxis: Boolean

    /**
     * Y轴取值范围的起始值
     * */
    var startValueOfYAxis: Int

    /**
     * 是否显示Y轴刻度的水平参考线
     * */
    var showCalibrationsLine: Boolean

    /**
     * 图表 画笔的宽度
     * */
    var chartLineWidth: Float

    /**
     * 坐标轴的宽度
     * */
    var axisWidth: Float

    /**
     * 坐标轴标签文字 距离坐标轴的距离
     * */
    var distanceOfAxisToText: Float

    /**
     * 坐标轴标签文字大小
     * */
    var axisTextSize: Float

    /**
     * 背景色
     * */
    var chartBackground: Int

    /**
     * 坐标系颜色
     * 坐标系标签文字颜色
     * */
    var axisColor: Int

    /**
     * 图表 画笔的颜色
     * */
    var chartColor: Int

    /**
     * 数据说明卡片-文字大小
     * */
    var cardTextSize: Float

    /**
     * 数据说明卡片-文字颜色
     * */
    var cardTextColor: Int

    /**
     * 点击显示的位置的颜色
     * */
    var positionColor: Int

    /**
     * 数据说明卡片-背景色
     * */
    var cardColor: Int

    /**
     * 没有数据时 是否显示提示
     * */
    var showNoDataHint: Boolean

    /**
     * 没有数据时 提示文本
     * */
    var noDataHint: String

//----------------------------------------------------------------

    private var viewWidth: Int = 0

    /**
     * viewWidth and viewHeight are in pixels and come from the surface callbacks, not from
     * onMeasure; every coordinate in the drawing code is derived from them.
     */
    private var viewHeight: Int = 0

    /**
     * 是否已经完成控件大小的测量
     * */
    private var sizeInit: Boolean = false

    /**
     * True while the data card is shown. Taps toggle it, drags set it, refresh(true) clears it,
     * and drawCard clears it when position falls outside the list.
     */
    private var showPosition: Boolean = false

    /**
     * Set once the current gesture passes the buffer threshold, so ACTION_UP does not treat a drag
     * as a tap; reset on ACTION_UP and ACTION_CANCEL.
     */
    private var isMove: Boolean = false

    /**
     * Down coordinates that ACTION_MOVE measures its distance against, on both axes.
     */
    private var actionDownX: Float = 0f

    private var actionDownY: Float = 0f

    /**
     * Index into _chartValue of the point the card describes. Touch only assigns non-null results
     * of nearestPosition, but the list can be replaced afterwards, so drawCard range-checks it
     * again.
     */
    private var position: Int = 0

    /**
     * Layout of the last successful draw, or null when the last draw was refused by canDraw.
     * nearestPosition reads it so touches are resolved against what is actually on screen.
     */
    private var arg: DrawArg? = null

//----------------------------------------------------------------

    /**
     * 图表的数据源，存在负值时不更新
     * */
    var chartValue: List<Pair<Any, Float?>>
        get() = _chartValue
        set(value) {
            // A single negative value rejects the whole list and keeps the previous data. Null
            // values count as 0 here and pass, and an empty list is accepted.
            var negative = false
            value.forEach {
                if ((it.second ?: 0f) < 0f) {
                    negative = true
                }
            }
            if (negative) {
                Log.d(tag, "[setChartValue: list为空或者存在负值]")
                return
            }
            _chartValue = value
            // Before the surface exists the list is only stored; onSurfaceTextureAvailable draws
            // it later.
            if (sizeInit) {
                drawOnCanvas()
            }
        }

    /**
     * The public style properties have plain setters that do not redraw, so callers use this after
     * changing them. Passing true hides the card. It does nothing until the surface is available.
     */
    fun refresh(resetPosition: Boolean = false) {
        if (resetPosition) {
            showPosition = false
        }
        if (sizeInit) {
            drawOnCanvas()
        }
    }

    init {
        val p = context.obtainStyledAttributes(attributeSet, R.styleable.ChartTextureView)

        // 读取自定义属性
        chartType = when (p.getInt(R.styleable.ChartTextureView_chartType, 0)) {
            // The attribute's 0 and 1 map onto the companion constants, and any other value falls
            // back to a line chart.
            0 -> LINE_CHART
            1 -> BAR_CHART
            else -> LINE_CHART
        }
        horizontalUnit = p.getString(R.styleable.ChartTextureView_horizontalUnit) ?: "日"
        verticalUnit = p.getString(R.styleable.ChartTextureView_verticalUnit) ?: "元"
        dynamicYAxis = p.getBoolean(R.styleable.ChartTextureView_dynamicYAxis, false)
        startValueOfYAxis = p.getInt(R.styleable.ChartTextureView_startValueOfYAxis, 0)
        showCalibrationsLine = p.getBoolean(R.styleable.ChartTextureView_showCalibrationsLine, false)
        chartLineWidth = p.getDimension(R.styleable.ChartTextureView_chartLineWidth, dpToPixel(2f))
        axisWidth = p.getDimension(R.styleable.ChartTextureView_axisWidth, dpToPixel(2f))
        distanceOfAxisToText = p.getDimension(R.styleable.ChartTextureView_distanceOfAxisToText, dpToPixel(10f))
        axisTextSize = p.getDimension(R.styleable.ChartTextureView_axisTextSize, spToPx(10f))
        chartBackground = p.getColor(R.styleable.ChartTextureView_chartBackground, Color.WHITE)
        axisColor = p.getColor(R.styleable.ChartTextureView_axisColor, Color.BLACK)
        chartColor = p.getColor(R.styleable.ChartTextureView_chartColor, Color.BLACK)
        // The default is the axisTextSize just resolved above, so this line must stay after that
        // one.
        cardTextSize = p.getDimension(R.styleable.ChartTextureView_cardTextSize, axisTextSize)
        cardTextColor = p.getColor(R.styleable.ChartTextureView_cardTextColor, Color.BLACK)
        positionColor = p.getColor(R.styleable.ChartTextureView_positionColor, Color.RED)
        cardColor = p.getColor(R.styleable.ChartTextureView_cardColor, Color.WHITE)
        showNoDataHint = p.getBoolean(R.styleable.ChartTextureView_showNoDataHint, true)
        noDataHint = p.getString(R.styleable.ChartTextureView_noDataHint) ?: "无 数 据"
        p.recycle()
        // Non-opaque, so pixels cleared with PorterDuff CLEAR in drawOnCanvas let the views behind
        // show through where the background colour has alpha.
        isOpaque = false
        // Registering itself as listener makes the surface callbacks below the only place where
        // size is learnt and the first draw happens.
        surfaceTextureListener = this
    }


    /**
     * dp 转为 像素px
     * */
    private fun dpToPixel(dp: Float): Float {
        // Converts using the current display density, so the default widths and gaps in init scale
        // with the screen.
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp,
            resources.displayMetrics
        )
    }

    // sp 转换为 像素px
    private fun spToPx(sp: Float): Float {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            sp,
            resources.displayMetrics
        )
    }

    /**
     * 计算 Y轴文本的最大宽度
     * */
    private fun textWidthOfY(): Float {

        val paint: Paint = Paint().apply {
            color = axisColor //轴的颜色

            textSize = axisTextSize

            strokeWidth = axisWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        // Starts from the wider of the Y unit label and "0.00", then widens to the widest text
        // measured from the values, so leftWidth leaves room for the Y labels.
        var width = max(
            paint.measureText("(" + verticalUnit + ")"),
            paint.measureText("0.00")
        )

        _chartValue.forEach{
            val ff = it.second
            val s = ff?.toInt()?.times(2)
            val wi = paint.measureText(s.toString())
            if (wi > width) {
                width = wi
            }
        }
        return width
    }

    /**
     * 获取Y轴标签的 取值范围
     * */
    private fun valueRangeOfY(): Pair<Float, Float>? {
        // Returning null makes DrawArg fall back to a 0 to 100 range.
        if (_chartValue.isEmpty()) {
            Log.d(tag, "[valueRangeOfY] 无绘制数据")
            return null
        }

        var maxB: Float? = null
        var minB: Float? = null
        var aveB: Float? = null
        var all = 0f
        var count = 0
        var item: Float?
        for(i in 0 until _chartValue.size){
            item = _chartValue[i].second
            // Null values are skipped entirely, so they affect neither max, min nor the average.
            item ?: continue
            all += item
            count++
            if (maxB == null && minB == null) {
                maxB = item
                minB = maxB
            }
            if (maxB != null && item > maxB) {
                maxB = item
            }
            if (minB != null && item < minB) {
                minB = item
            }
            // Recomputed on every non-null item, so after the loop aveB is the mean of the
            // non-null values.
            if (count > 0) {
                aveB = all / count
            }
        }
        // Only reached when every value is null; DrawArg then uses 0 to 100.
        if ((maxB == null) || (minB == null)) {
            Log.d(tag, "[valueRangeOfY] max == null || min == null")
            return null
        }

        if (minB!! < 0f) {
            Log.d(tag, "[valueRangeOfY] 数据小于0")
            return null
        }

        // In fixed mode the range starts at startValueOfYAxis and is stretched so the maximum
        // lands at 90% of the height. Start 0 and max 90 give 90 / 0.9 * 0.1 + 90 = 100, so 0 to
        // 100. A max at or below the start gives null and the default range.
        if (!dynamicYAxis) {
            return if (maxB!! > startValueOfYAxis) {
                // 起始值作为最小值，最大值对应的坐标是 90%位置
                Pair(
                    startValueOfYAxis.toFloat(),
                    (maxB!! - startValueOfYAxis) / (1 - 0.1f) * 0.1f + maxB!!,
                )
            } else {
                Log.d(tag, "[valueRangeOfY] 最大值小于固定起始值")
                null
            }
        }

        if (aveB == null) {
            Log.d(tag, "[valueRangeOfY] average == null")
            return null
        }

        // Values that are all nearly equal leave no span to scale by, so the range starts at 0 and
        // the value sits at 70% of the height. Max 7 gives 0 to 10. When every value is 0 there
        // is no range, and DrawArg falls back to 0 to 100.
        if (maxB!! - minB!! <= 0.01f) {
            return if (maxB!! > 0f) Pair(0f, (maxB!! / (1 - 0.3f))) else null
        }
        when {

            ((aveB!! - minB!!) / (maxB!! - minB!!)) < 0.3f  -> {
                // The mean sits in the lowest 30% of the spread, so the minimum is pushed up to
                // 30% of the height and the maximum touches the top. Min 10, max 20, mean 12 give
                // a ratio of 0.2 and a range of 10 - 10 / 0.7 * 0.3 ≈ 5.71 to 20. The lower bound
                // is clamped at 0.
                return Pair(
                    max(0f , minB!! - (maxB!! - minB!!) / (1 - 0.3f) * 0.3f),
                    maxB!!,
                )
            }

            ((aveB!! - minB!!) / (maxB!! - minB!!)) < 0.7f  -> {
                // Mean in the middle band: the minimum goes to 40% and the maximum to 90% of the
                // height. Min 10, max 20, mean 15 give 10 - 20 * 0.4 = 2 to 20 * 0.1 + 20 = 22. If
                // the lower bound would be 0 or less, the range becomes 0 to max / 0.9.
                return Pair(
                    if ((minB!! - (maxB!! - minB!!) / 0.5f * 0.4f) > 0)
                        minB!! - (maxB!! - minB!!) / 0.5f * 0.4f
                    else
                        0f,
                    if ((minB!! - (maxB!! - minB!!) / 0.5f * 0.4f) > 0)
                        (maxB!! - minB!!) / 0.5f * 0.1f + maxB!!
                    else
                        maxB!! / (1 - 0.1f)
                )
            }
            else->{
                // Mean in the top 30%: the minimum goes to 10% and the maximum to 80% of the
                // height. Min 10, max 20, mean 18 give about 8.57 to 22.86. If the lower bound
                // would be 0 or less, it falls back to 0 to max / 0.9 as above.
                return Pair(
                    if ((minB!! - (maxB!! - minB!!) / (1 - 0.3f) * 0.1f) > 0)
                        minB!! - (maxB!! - minB!!) / (1 - 0.3f) * 0.1f
                    else
                        0f,
                    if ((minB!! - (maxB!! - minB!!) / (1 - 0.3f) * 0.1f) > 0)
                        (maxB!! - minB!!) / (1 - 0.3f) * 0.2f + maxB!!
                    else
                        maxB!! / (1 - 0.1f)
                )
            }
        }
    }

    /**
     * 计算Y轴 标签
     * */
    private fun calibrationValueOfAxisY( valueRange: Pair<Float, Float>,heightOfChart : Float): List<Float> {

        // This paint is used only for fontSpacing, the minimum gap judged to keep tick labels from
        // overlapping.
        val paint: Paint = Paint().apply {
            color = axisColor //轴的颜色

            textSize = axisTextSize

            strokeWidth = axisWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        val result: ArrayList<Float> = arrayListOf()
        val min = valueRange.first
        val max = valueRange.second
        val diff = max - min

        // 取值范围较小时，只显示最小值和最大值
        if (diff < 1) {
            // With a span under 1, such as 0 to 0.5, only the two ends are labelled, which
            // DecimalFormat in drawAxis prints with up to two decimals.
            result.add(min)
            result.add(max)
        } else {
            var interval = 0
            var tryInterval = 0
            var tryDistance: Float
            var run = true
            // Tries intervals 1, 5, 10, 20, 30 and so on, accepting the first whose pixel spacing
            // is at least two font lines. If the spacing first reaches the full chart height, the
            // loop stops and keeps the previous candidate.
            while (run) {
                interval = tryInterval

                tryInterval = when(tryInterval){
                    0 -> 1
                    1 -> 5
                    5-> 10
                    else -> tryInterval + 10
                }

                // Pixel gap between ticks at this interval. With height 500 and span 100, interval
                // 1 gives 5 px and interval 5 gives 25 px, both rejected if fontSpacing is 14
                // (threshold 28). Interval 10 gives 50 px and is accepted.
                tryDistance = (heightOfChart / diff) * tryInterval
                Log.d(tag, "[pointsOfAxisY] tryDistance: $tryDistance")
                when {
                    // 刻度间距超出图表高度时，沿用上一次的间隔
                    !(tryDistance < heightOfChart) -> {
                        run = false
                    }

                    // 间距过小，文字会重叠，继续增大间隔
                    tryDistance < paint.fontSpacing * 2 -> {
                        run = true
                    }
                    else -> {
                        interval = tryInterval
                        run = false
                    }
                }
            }
            // Ticks start at the first multiple of the interval at or above min. For example, min
            // 5.71 with interval 10 gives ticks 10 and 20 up to max.
            var values = ceil(min / interval).toFloat() * interval
            while (values <= max) {
                result.add(values)
                values += interval * 1f
            }
        }
        return result
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(tag,"[onSurfaceTextureAvailable] width: $width, height: $height")
        // Size arrives here first; sizeInit becomes true so later chartValue sets and refresh
        // calls draw immediately.
        viewWidth = width
        viewHeight = height
        sizeInit = true
        drawOnCanvas()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
        Log.d(tag,"[onSurfaceTextureSizeChanged] width: $width, height: $height")
        // sizeInit is already true here, so the new size is stored and redrawn directly.
        viewWidth = width
        viewHeight = height
        drawOnCanvas()
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        Log.d(tag,"[onSurfaceTextureDestroyed]")
        // Clearing sizeInit stops setters and refresh from drawing to a surface that is gone.
        // Returning true lets TextureView release the SurfaceTexture itself.
        sizeInit = false
        return true
    }
//-----------------------------------------------------------

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {

    }

    /**
     * X轴 标签文字显示频率
     * */
    private fun textRateOfX(colWidth: Float, spacing: Float): Int {
        // This paint matches the axis paint, so measured label widths equal the drawn widths.
        val paint: Paint = Paint().apply {
            color = axisColor //轴的颜色

            textSize = axisTextSize

            strokeWidth = axisWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        var maxWidth = 0f
        _chartValue.forEach {
            val s = it.first
            val w = paint.measureText(s.toString())
            if (w > maxWidth) maxWidth = w
        }

        // Shows every n-th X label, where n is how many slots the widest label plus spacing needs.
        // A 40 px label with 20 px spacing over 25 px slots gives ceil(60 / 25) = 3, so every
        // third label. A zero slot width gives 1.
        return if (colWidth > 0f) max(1, ceil((maxWidth + spacing) / colWidth).toInt()) else 1
    }

    /**
     * A snapshot of the layout for one draw, rebuilt on every drawOnCanvas from the current size,
     * data and style properties. Its init reads outer state, so style changes only take effect on
     * the next draw.
     */
    inner class DrawArg{

        /**
         * 左侧留白：Y轴文本最大的宽度加上文字到坐标轴的距离
         */
        val leftWidth: Float

        val paintOfAxis: Paint

        val rightWidth: Float

        val topWidth: Float

        val bottomWidth: Float

        /**
         * Y轴取值范围
         */
        val valueRangeOfY: Pair<Float, Float>

        val heightOfChart: Float

        val calibrationsValueOfAxisY: List<Float>

        val widthOfXCalibration: Float

        // X轴文字展示的频率
        val xTextRate: Int

        init {
            paintOfAxis = Paint().apply {
                color = this@ChartTextureView.axisColor

                textSize = this@ChartTextureView.axisTextSize

                strokeWidth = this@ChartTextureView.axisWidth
                style = Paint.Style.FILL
                strokeCap = Paint.Cap.ROUND
                strokeJoin = Paint.Join.ROUND
                isAntiAlias = true
            }

            // Left margin is the widest Y label plus the gap to the axis.
            leftWidth = textWidthOfY()+ distanceOfAxisToText

            // Right margin reserves room for the X unit label drawn past the end of the axis.
            rightWidth = distanceOfAxisToText+paintOfAxis
                .measureText("("+horizontalUnit+")")

            // Top and bottom margins each hold one text line plus the gap: the Y unit sits above
            // the axis and the X labels sit below it.
            topWidth = distanceOfAxisToText+paintOfAxis.fontSpacing

            bottomWidth = distanceOfAxisToText+paintOfAxis.fontSpacing

            // 没有可用数据时使用默认范围
            valueRangeOfY = this@ChartTextureView.valueRangeOfY()?:Pair(0f , 100f )

            // Pixel height between the top of the Y axis and the X axis, onto which the Y range is
            // mapped.
            heightOfChart = viewHeight - topWidth - bottomWidth

            calibrationsValueOfAxisY = calibrationValueOfAxisY(valueRangeOfY , heightOfChart)

            // The axis is split into size + 1 slots and point i sits at slot i + 1, leaving one
            // empty slot width before the first point and after the last. With 600 px available
            // and 5 values, the slots are 120 px and the points sit at 120 to 600... rather, at
            // 120, 240, 360, 480 and 600 px from the left margin, the last one on the axis end.
            widthOfXCalibration = (viewWidth - leftWidth
                    - rightWidth) / (_chartValue.size + 1)


            // Requires at least 15dp of clear space between neighbouring X labels.
            xTextRate  = textRateOfX(widthOfXCalibration ,  dpToPixel(15f))
        }

        /**
         * Refuses to draw when the margins leave no width, when the chart would be shorter than
         * two text lines, or when there is no data. In those cases drawOnCanvas leaves the surface
         * as it was and clears arg.
         */
        fun canDraw(): Boolean {
            if (viewWidth <= leftWidth + rightWidth) {
                Log.d(tag, "[DrawArg-canDraw] view宽度不足")
                return false
            }
            if (viewHeight <= bottomWidth + topWidth + 2 * paintOfAxis.fontSpacing) {
                Log.d(tag, "[DrawArg-canDraw] view高度不足")
                return false
            }
            if (_chartValue.isEmpty()) {
                Log.d(tag, "[DrawArg-canDraw] 无绘制数据")
                return false
            }
            return true
        }

        /**
         * Used only for the debug log in drawOnCanvas.
         */
        fun detail(): String {
            return ("""
                |
                |viewWidth: $viewWidth
                |viewHeight: $viewHeight
                |leftWidth: $leftWidth
                |rightWidth: $rightWidth
                |topWidth: $topWidth
                |bottomWidth: $bottomWidth
                |Y轴高度: $heightOfChart
                |Y轴取值范围: $valueRangeOfY
                |Y轴刻度值: $calibrationsValueOfAxisY
                |X轴刻度宽度: $widthOfXCalibration
                |X轴文字频率: $xTextRate""".trimMargin())
        }
    }
    private fun drawOnCanvas() {
        // lockCanvas returns null while the surface is unavailable, in which case nothing is drawn
        // and arg keeps its old value.
        val canvas: Canvas= lockCanvas()?:return
        val drawArg = DrawArg().also {
            Log.d(tag, "[drawOnCanvas] DrawArg: ${it.detail()}")
            // The locked canvas must still be posted to release the lock, even though nothing new
            // was drawn on it.
            if (!it.canDraw()) {
                unlockCanvasAndPost(canvas)
                arg = null
                return
            }
        }

        // 透明染色
        canvas.drawColor(0, PorterDuff.Mode.CLEAR)
        // CLEAR wipes the previous frame, including alpha, before the background colour is filled
        // in.
        canvas.drawColor(chartBackground)
//------------------------------------------------------
        if (showCalibrationsLine) drawCalibrationsLine(canvas, drawArg)

        // The chart is drawn before the axes so the axis lines sit on top of it, and the card is
        // drawn last so it covers everything.
        drawChart(canvas, drawArg)
        drawAxis(canvas, drawArg)

        if (showPosition) drawCard(canvas, drawArg)

        unlockCanvasAndPost(canvas)
        // Assigned only after a complete draw, so touch handling never sees a layout that was not
        // posted.
        arg = drawArg
    }

    /**
     * 绘制 Y轴刻度的水平参考线
     * */
    private fun drawCalibrationsLine(canvas: Canvas, arg: DrawArg) {

        // Alpha 20 of 255 keeps the reference lines faint behind the chart.
        val paint: Paint = Paint().apply {
            color = axisColor
            //透明度
            alpha = 20
            strokeWidth = axisWidth/2

            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND

            isAntiAlias = true
        }

        // One full-width line at each tick value, at the same Y the axis tick uses.
        arg.calibrationsValueOfAxisY.forEach {
            val tempY = valueToCoordinateY(it, arg)
            // drawLine(原点x，原点y，终点x，终点y，)
            canvas.drawLine(arg.leftWidth, tempY, viewWidth - arg.rightWidth, tempY, paint)
        }
    }

    /**
     * 将 Y轴的各个取值 计算为其 所在 view中的坐标
     * */
    private fun valueToCoordinateY( tempB: Float ,arg: DrawArg): Float {
        val valueRange = arg.valueRangeOfY
        val valueRangeOfB_MAX = valueRange.second
        val valueRangeOfB_MIN = valueRange.first

        // Linear map in which the range top goes to topWidth and the range bottom to the X axis.
        // With range 0 to 100, height 400 and topWidth 30, the value 25 gives a ratio of 0.75 and
        // a Y of 30 + 300 = 330. Values outside the range land above or below the chart area.
        val ratioByB = (valueRangeOfB_MAX - tempB) /
                (valueRangeOfB_MAX - valueRangeOfB_MIN)
        return arg.topWidth + (arg.heightOfChart * ratioByB)
    }

    /**
     * 根据 点击的坐标 X 获得相邻的可展示数据的位置信息
     * */
    private fun nearestPosition(x: Float, arg: DrawArg?): Int? {
        // Returns null for touches in the margins or before the first successful draw.
        if (arg == null ||
            x <= arg.leftWidth ||
            x >= viewWidth - arg.rightWidth
        ) return null

        // Inverts the slot layout, where point i is at leftWidth + w * (i + 1). With w = 100, x =
        // leftWidth + 260 gives 1.6, which rounds to index 2.
        val tempIndex = ((x - arg.leftWidth - arg.widthOfXCalibration
                )) /
                arg.widthOfXCalibration
        var index = tempIndex.roundToInt()
        Log.d(tag,"[nearestPosition] findPosition：$index")

        // Searches first on the side the touch was nearer to: 1.6 rounded to 2 starts toward lower
        // indices.
        var dir = if (tempIndex > index) 1 else -1

        val tempNum = _chartValue.size
        when {
            index < 0 -> return null
            index >= tempNum -> return null

            // 当前位置有数据
            _chartValue[index].second != null -> return index

            else -> {
                var aheadBreak = false
                var afterBreak = false
                var interval = 1
//---------------------------------------
                // 交替向两侧查找，一侧越界后只在另一侧继续查找
                while (!aheadBreak || !afterBreak) {
                    // Stepping from the last probe while flipping direction and growing the step
                    // visits i+1, i-1, i+2, i-2 and so on around the start. Once one side runs
                    // out, it resets to single steps on the other side until that ends too.
                    val next = index + dir * interval
                    if (dir > 0) {
                        if (afterBreak || next >= tempNum) {
                            dir = -1
                            afterBreak = true
                            interval = 1
                            continue
                        }
                    } else {
                        if (aheadBreak || next < 0) {
                            dir = 1
                            aheadBreak = true
                            interval = 1
                            continue
                        }
                    }
                    if (_chartValue[next].second != null) {
                        return next
                    }
                    dir *= -1
                    interval++
                    index = next
                }
                // 前后都没有非 null 的值
                return null
            }
        }
    }

    /**
     * 绘制 坐标系上面的坐标刻度 取值
     * */
    private fun drawAxis(canvas: Canvas, arg: DrawArg) {

        // Same style as paintOfAxis, so label widths here match the margins computed in DrawArg.
        val paint: Paint = Paint().apply {
            color = axisColor //轴的颜色

            textSize = axisTextSize

            strokeWidth = axisWidth
            style = Paint.Style.FILL
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.ROUND

            isAntiAlias = true
        }

        // 绘制X,Y轴
        canvas.drawLine(
                arg.leftWidth,
                arg.topWidth, arg.leftWidth,
                viewHeight - arg.bottomWidth, paint
        )

        canvas.drawLine(
            arg.leftWidth, viewHeight - arg.bottomWidth,
            viewWidth - arg.rightWidth, viewHeight - arg.bottomWidth, paint
        )
//----------------------------------------------
        // Y轴刻度及刻度值
        arg.calibrationsValueOfAxisY.forEach { const ->
            val loc = valueToCoordinateY(const,arg)
            // Right-aligns each Y label so it ends distanceOfAxisToText left of the axis.
            val l = arg.leftWidth - paint.measureText(DecimalFormat("0.##").format(const)) - distanceOfAxisToText
            canvas.drawLine(arg.leftWidth, loc, arg.leftWidth - 5, loc, paint)
            // The baseline is lowered by about a third of a line so the text sits roughly centred
            // on its tick.
            canvas.drawText( DecimalFormat("0.##").format(const),
                    l  ,loc+ paint.fontSpacing / 3.5f, paint)
        }

        // X轴刻度及文本
        _chartValue.forEachIndexed { index, _ ->
            val loc = arg.leftWidth + arg.widthOfXCalibration * (index + 1)
            canvas.drawLine(
                    loc, viewHeight - arg.bottomWidth,
                    loc, viewHeight - arg.bottomWidth + 5, paint)
        // Every point gets a tick, but only indices divisible by xTextRate get a label, centred
        // under the tick at the bottom edge.
        if (index % arg.xTextRate == 0) {
            val str = _chartValue[index].first.toString()
            canvas.drawText(
                    str , loc - paint.measureText(str) / 2 ,
                    viewHeight - paint.fontSpacing / 3f , paint)
                }
        }
//-----------------------------------------------------------------
        // X轴末端单位
        canvas.drawText("("+horizontalUnit+")",
                viewWidth -
                        arg.rightWidth+distanceOfAxisToText,
                viewHeight - arg.bottomWidth + paint.fontSpacing / 3,paint)
        // Y轴 顶端单位
        canvas.drawText("("+verticalUnit+")",
                arg.leftWidth - paint.measureText("("+verticalUnit+")") / 2,
                arg.topWidth - distanceOfAxisToText , paint)
    }

    /**
     * 绘制 点击时的数据显示
     * */
    private fun drawCard(canvas: Canvas, arg: DrawArg) {
        // position can exceed the list after chartValue is replaced with a shorter one, so the
        // card is hidden instead.
        if (position < 0 || position >= _chartValue.size) {
            showPosition = false
            return
        }
        // The float!! below relies on this null check.
        if (!showPosition || _chartValue[position].second == null) return

        // 卡片背景
        val paint: Paint = Paint().apply {
            color = cardColor
            isAntiAlias = true
            setShadowLayer(5f, 2f, 2f, Color.BLACK)
        }

        // 指示位置
        val pathPaint: Paint = Paint().apply {
            color = positionColor
            strokeWidth = axisWidth/3
            isAntiAlias = true
        }
        val textPaint: Paint = Paint().apply {
            color = cardTextColor
            textSize = cardTextSize
            style = Paint.Style.FILL
            isAntiAlias = true
        }

//-----------------------------------------------------------------
        val fontMetrics = textPaint.fontMetrics
        // Full text height from ascent to descent, used as the card height.
        val fontHeight = fontMetrics.descent + abs(fontMetrics.ascent)

        var bufferStr = StringBuilder()
        bufferStr.apply {
            append(_chartValue[position].first).append(" ")
            append(horizontalUnit).append(": ")
            append(DecimalFormat("0.##").format(_chartValue[position].second))
            append(" ").append(verticalUnit)
        }

        val strWidth = textPaint.measureText(bufferStr.toString())
        // Holds the card width for now, with 5dp padding on both sides, and is then reused as the
        // card's left edge.
        var left = strWidth + dpToPixel(5f) * 2
        // 指示点X轴的位置
        val xPos = arg.leftWidth + arg.widthOfXCalibration *
                (position + 1)

        // The card goes 5dp right of the point if it fits before the view edge, otherwise 5dp left
        // of it. With the point at 900 in a 1000 px view and a 150 px card, 100 is less than 5dp +
        // 150, so the card flips to the left.
        left = if (viewWidth - xPos > dpToPixel(5f) + left) {
            xPos + dpToPixel(5f)
        } else {
            xPos - left - dpToPixel(5f)
        }

        val float = _chartValue[position].second
        var top = valueToCoordinateY(float!! , arg)
        // The card sits above the point if there is room below the top margin, otherwise below it.
        top = if (top - arg.topWidth > dpToPixel(5f) + fontHeight) {
            top - dpToPixel(5f) - fontHeight
        } else {
            top + dpToPixel(5f)
        }

        val bottom = top + fontHeight
        //---------卡片方形轮廓绘制-------------------------
        canvas.drawRect(left, top, strWidth + dpToPixel(5f) * 2 + left,
                bottom, paint)

        canvas.drawText(bufferStr.toString(),
                left + dpToPixel(5f), bottom - fontMetrics.descent , textPaint)
//------------------------------------------------
        when (chartType) {
//          折线图
            LINE_CHART -> {
                // Line chart: a dot on the point and a drop line to just above the X axis.
                canvas.drawCircle(xPos, valueToCoordinateY(float , arg), axisWidth , pathPaint)
                canvas.drawLine(
                        xPos, valueToCoordinateY(float , arg),
                        xPos, viewHeight - arg.bottomWidth-axisWidth/2, pathPaint)
            }

//            柱状图
            BAR_CHART ->{
                // Half-width slightly over a third of a slot, so the highlight just covers the
                // bar's two-thirds-slot width.
                val temp = arg.widthOfXCalibration/2.995f
                canvas.drawRect(
                        xPos - temp,
                        valueToCoordinateY(float , arg),
                        xPos + temp,
                        viewHeight - arg.bottomWidth-axisWidth/2,
                        pathPaint)
            }
        }
    }

    /**
     * 根据图表类型 绘制图表
     * */
    private fun drawChart(canvas: Canvas, arg: DrawArg) {
        var b = false

        _chartValue.forEach {
            if (it.second != null) b = true
        }

        // An all-null list counts as no data here, even though canDraw let it through because it
        // is not empty.
        if (!b) {
            if (showNoDataHint) {
                val paint: Paint = Paint().apply {
                    color = axisColor
                    alpha = 30
                    // The hint's text size is an eighth of the view height; it is centred
                    // horizontally, with the baseline a sixteenth of the height above the middle.
                    textSize = viewHeight.toFloat() / 8
                    isAntiAlias = true
                }
                val width = paint.measureText(noDataHint)

                canvas.drawText(noDataHint, viewWidth.toFloat() / 2 -width / 2,
                        viewHeight.toFloat() / 2 - viewHeight.toFloat() / 16, paint)
            }
            return
        }

        // Any chartType other than the two constants draws no series, only the background and
        // axes.
        when (chartType) {
            LINE_CHART -> drawLineChart(canvas, arg)
            BAR_CHART -> drawBarChart(canvas, arg)
        }
    }

    /**
     * 绘制线性图表
     * */
    private fun drawLineChart(canvas: Canvas, arg: DrawArg) {
        //遮罩层
        val paint0: Paint = Paint().apply {
            // Background-coloured paint for the mask drawn after the series.
            color = chartBackground
            isAntiAlias = true
        }

        val paint1: Paint = Paint().apply {
            color = chartColor
            //笔触宽度
            strokeWidth = chartLineWidth
            style = Paint.Style.FILL
            // 笔触类型
            strokeCap = Paint.Cap.ROUND
            // 笔触拐角
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

//        绘制图表
        _chartValue.forEachIndexed { index, _ ->
            val a = _chartValue[index].second
            if (a != null) {
                // A filled dot with a diameter equal to the line width marks each point, so
                // isolated points between nulls stay visible.
                canvas.drawCircle(
                        arg.leftWidth + arg.widthOfXCalibration *
                                (index + 1),
                        valueToCoordinateY(a , arg),
                        paint1.strokeWidth / 2, paint1)

                // Segments join only adjacent non-null values, so a null leaves a break in the
                // line.
                if (index > 0 && _chartValue[index - 1].second != null) {
                    val a2 = _chartValue[index - 1].second!!
                    canvas.drawLine(
                            arg.leftWidth + arg.widthOfXCalibration * index,
                            valueToCoordinateY(a2, arg),
                            arg.leftWidth + arg.widthOfXCalibration * (index + 1),
                            valueToCoordinateY(a, arg),
                            paint1
                    )
                }
            }
        }

        // Repaints the bottom margin in the background colour, hiding parts of the line that fall
        // below the X axis when values are under the range minimum.
        canvas.drawRect(
            0f, viewHeight - arg.bottomWidth,
            viewWidth.toFloat(), viewHeight.toFloat(), paint0
        )
    }

    /**
     * 绘制柱形图表
     * */
    private fun drawBarChart(canvas: Canvas, arg: DrawArg) {
        val paint1: Paint = Paint().apply {
            color = chartColor
            //笔触宽度
            strokeWidth = chartLineWidth
            style = Paint.Style.FILL
            // 笔触类型
            strokeCap = Paint.Cap.ROUND
            // 笔触拐角
            strokeJoin = Paint.Join.ROUND
            isAntiAlias = true
        }

        // 绘制图表
        _chartValue.forEachIndexed { index, _ ->
            if (_chartValue[index].second != null) {
                // Each bar spans from slot index + 2/3 to index + 4/3, centred on its point and
                // two-thirds of a slot wide. min() keeps the top no lower than the X axis, so
                // values under the range minimum draw as zero height.
                canvas.drawRect(
                        arg.leftWidth + arg.widthOfXCalibration *
                                (index+(2f/3f)) ,
                        min(valueToCoordinateY(
                                _chartValue[index].second!!, arg
                        ), arg.topWidth + arg.heightOfChart),
                        arg.leftWidth + arg.widthOfXCalibration *
                                (index+(4f/3f)) ,
                        arg.topWidth+arg.heightOfChart , paint1)
            }
        }
    }

//-----------------------------------------------------------------

    /**
     * 触摸事件 响应
     * 接管 View的触摸事件，点击切换数据卡片的显示，滑动时卡片跟随最近的数据位置
     * */
    @SuppressLint("ClickableViewAccessibility")
    fun startOnTouchListener(callBack: (View) -> Unit) {

        // callBack runs for every touch event before it is handled.
        setOnTouchListener { v, event ->
            callBack(v)
            when (event.actionMasked) {
                MotionEvent.ACTION_DOWN -> {
                    actionDownX = event.x
                    actionDownY = event.y
                }

                MotionEvent.ACTION_MOVE -> {
                    // Only movement beyond buffer pixels on either axis counts as a drag; smaller
                    // jitter still counts as a tap.
                    if (abs(event.x - actionDownX) > buffer ||
                            abs(event.y - actionDownY) > buffer) {
                        isMove = true
                        showPosition = true
                        val tempPosition = nearestPosition(event.x, arg)
                        // Redraws only when the nearest data point changes, not on every move
                        // event.
                        if (tempPosition != null && tempPosition.toInt() != position) {
                            position = tempPosition
                            drawOnCanvas()
                        }
                    }
                }

                MotionEvent.ACTION_UP -> {
                    if (!isMove) {
                        val tempPosition = nearestPosition(event.x, arg)
                        // A tap on a point toggles the card, and a tap that resolves to no point
                        // always hides it. position keeps its old value in that case.
                        showPosition = !showPosition && tempPosition != null
                        if (tempPosition != null) {
                            position = tempPosition
                        }
                        drawOnCanvas()
                    }
                    isMove = false
                }

                MotionEvent.ACTION_CANCEL -> {
                    isMove = false
                }
            }
            // Always consumes the event, so the view keeps receiving the rest of the gesture.
            true
        }
    }

    /**
     * The values match the chartType attribute's 0 and 1, which init maps onto them.
     */
    companion object {
        /**
         * 折线图
         * */
        const val LINE_CHART = 0

        /**
         * 柱状图
         * */
        const val BAR_CHART = 1
    }


}
