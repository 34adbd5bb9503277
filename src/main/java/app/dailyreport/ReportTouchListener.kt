/*
 * Handles touches in one of two ways, chosen by mode, and target must match that mode or the cast
 * throws. With mode 0, target is a DailyReportActivity. ACTION_DOWN records the finger's x, and
 * ACTION_UP compares how far it moved with swipeThreshold to step between reports. At either end
 * of Global.dailyReportList, it shows the activity's dialog and fetches older, newer or today's
 * reports instead. With any other mode, target is a PopupController: a press inside the showing
 * popup schedules its dismissRunnable, and a release cancels it.
 */
package app.dailyreport

import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import app.popup.PopupController
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.Tool
import com.braroza.food.management.report.DailyReportActivity
import java.time.LocalDate

class ReportTouchListener(
    private val mode: Int, private val target: Any) : View.OnTouchListener {

    /**
     * mode 为 0：日报页面的左右滑动切换；
     * 其他：判断触摸点是否处于 PopupWindow 范围内
     */
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        if (mode == 0) {
            when (e?.action) {
                MotionEvent.ACTION_DOWN -> {
                    @Suppress("KotlinConstantConditions")
                    with(target as DailyReportActivity) {
                        // The start x is kept for ACTION_UP. The event is still forwarded to the
                        // view, and returning true keeps the rest of the gesture coming here.
                        swipeOffset = e!!.x
                        v?.onTouchEvent(e)
                        return true
                    }
                }
                MotionEvent.ACTION_UP -> {
                    // A positive offset is a rightward swipe. For example, down at 100 and up at
                    // 400 gives 300, which passes a threshold of 200.
                    val offset = e!!.x - (target as DailyReportActivity).swipeOffset
                    val threshold = target.swipeThreshold
                    val loadingDialog = target.tag

                    // 切换日报
                    // 手指从左向右滑动，offset为正，反之则为负
                    if (offset > threshold && v !is ImageView) {
                        val position = target.position ?: 0
                        // An older report is already loaded whenever position is below the last
                        // index.
                        if (position < Global.dailyReportList.size - 1) {

                            // 切换到下一更早的日报
                            DailyReportActivity.showNextReport(target)
                        } else {
                            // 若已为最早的日报，需尝试读取更多的日报
                            if (target.swipeEnabled) {
                                // 加载更多日报

                                target.dialogMessage("加载中……")
                                target.dialogShow(loadingDialog)

                                // Like the fragment, paging starts at the day before the oldest
                                // report, but here the page length is flingThreshold.
                                val stopDate = Global.dailyReportList
                                    .let { if (it.isNotEmpty()) it.last().reportRelativeDate - 1 else 0 }
                                val daysToLoad = target.flingThreshold

                                val nameValuePairs = arrayOf(
                                    Pair("startDate", stopDate),
                                    Pair("days", daysToLoad),
                                )
                                target.fetchDailyReports("getMore", mapOf(*nameValuePairs))

                            } else {
                                // With swipeEnabled false, a warning is shown and dismissed after
                                // 2000 ms.
                                target.dialogMessage("没有更早的了！", "warning")
                                target.dialogShow(loadingDialog)
                                target.dialogDelayDismiss(2000L)
                            }
                        }
                    } else if (offset < -threshold) {
                        // 切换到下一更近的日报
                        if ((target.position ?: 0) > 0) {

                            DailyReportActivity.showPreviousReport(target)
                        } else {
                            // 检查最新日报的时间
                            val today = Tool.dateToRelativeDay(LocalDate.now())  // 今天的相对天数
                            // An empty list makes latestDate equal today, which leads to the
                            // refresh message and a getToday request.
                            val latestDate = Global.dailyReportList.firstOrNull()?.reportRelativeDate ?: today  // 第一个日报的日期
                            val newStartDate = today - 1  // 昨天的相对天数

                            if (latestDate == today) {
                                target.dialogMessage("刷新中……")
                            } else {
                                target.dialogMessage("加载中……")
                            }
                            target.dialogShow(loadingDialog)

                            // For example, with today at 1000 and latest at 990, the request is
                            // startDate 999 with days 9. A latest of 999 or 1000 falls through to
                            // getToday.
                            if (newStartDate > latestDate) {
                                val days = newStartDate - latestDate
                                // 尝试获取新的日报
                                val nameValuePairs = arrayOf(
                                    Pair("startDate", newStartDate),
                                    Pair("days", days),
                                )
                                target.fetchDailyReports("getNew", mapOf(*nameValuePairs))
                            } else {
                                // 读取今天的日报
                                val nameValuePairs = arrayOf(
                                    Pair("startDate", -1),
                                    Pair("days", 1),
                                )
                                target.fetchDailyReports("getToday", mapOf(*nameValuePairs))
                            }
                        }
                    }

                    // The release is forwarded to the view and still consumed by returning true.
                    v?.onTouchEvent(e)
                    return true
                }
                MotionEvent.ACTION_MOVE -> {
                    v?.onTouchEvent(e)
                    // Moves are forwarded but not consumed.
                    return false
                }
                else -> return false
            }
        } else {
            // Coordinates are relative to the touched view and are compared with the popup's size,
            // starting from 0.
            val x = e!!.x.toInt()
            val y = e.y.toInt()
            val action = e.action
            val popupController = (target as PopupController)

            if (action == MotionEvent.ACTION_DOWN) {
                with(popupController) {
                    if (popupWindow?.isShowing == true && x >= 0 && x < popupWindow!!.width
                        && y >= 0 && y < popupWindow!!.height) {
                        // 触摸点在弹窗范围内，延迟执行
                        anchorView.postDelayed(dismissRunnable, 250L)
                        return false
                    }
                }
            }

            if (action == MotionEvent.ACTION_UP) {
                popupController.anchorView.removeCallbacks(popupController.dismissRunnable)
            }

            return false
        }
    }
}
