/*
 * Shows the daily reports held in Global.dailyReportList and fetches more of them from the server.
 * onCreateView builds the binding by hand and attaches the shared adapter, onViewCreated wires
 * pull-to-refresh, and onResume redraws the list and asks for newer reports. refreshReports,
 * loadOlderReports and loadToday each build a startDate/days pair and all go through
 * requestReports. requestReports uses the loading flag to refuse overlapping requests and posts
 * them with the user's credentials. The binding exists only between onCreateView and
 * onDestroyView, and requestReports and onViewCreated dereference it with !!.
 */
package app.dailyreport

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewbinding.ViewBindings
import app.callback.CallbackDispatcher
import app.callback.ImageLoader
import app.databinding.SettleFragmentBinding
import app.databinding.DailyReportFragmentBinding
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.BaseFragment
import com.braroza.food.dataandtool.DailyReportListener
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.HttpUtil
import com.braroza.food.dataandtool.Tool
import com.braroza.food.management.report.DailyReportActivity
import java.time.LocalDate

class DailyReportFragment : BaseFragment(), DailyReportListener {
    val logTag = "DailyReportFragment"
    /**
     * The adapter is given Global.dailyReportList itself, so entries changed elsewhere show up
     * after the adapter is refreshed.
     */
    val adapter = DailyReportAdapter(Global.dailyReportList, this)

    /**
     * Set by requestReports before each post; nothing in this class sets it back to false.
     */
    var loading = false
    /**
     * Once false, loadOlderReports does nothing; this class never changes it.
     */
    var hasMore = true
    private val pageSize = 30

    var binding: DailyReportFragmentBinding? = null
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(2131427411, container, false)

        // 依次查找必需的子视图，缺失时抛出异常
        var missingId = 2131231621
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, 2131231621)
        if (recyclerView != null) {
            missingId = 2131231769
            val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, 2131231769)
            if (swipeRefresh != null) {
                missingId = 2131231820
                // This view is only checked for presence; it is not passed to the binding.
                if (ViewBindings.findChildViewById<TextView>(view, 2131231820) != null) {
                    val m = DailyReportFragmentBinding(view as ConstraintLayout, recyclerView, swipeRefresh)
                    binding = m

                    with(m.recyclerView) {
                        layoutManager = LinearLayoutManager(requireContext())
                        adapter = this@DailyReportFragment.adapter
                    }

                    return m.root
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Dropping the binding releases the view hierarchy; any later requestReports call would
        // throw on binding!!.
        binding = null
    }

    fun requestReports(operation: String, body: Map<String, Any?>) {
        if (loading) {
            // A request is already running, so the spinner started by this pull gesture is stopped
            // and the new request is dropped.
            binding!!.swipeRefresh.isRefreshing = false
            return
        }
        loading = true

        // Credentials go in first; a key in body with the same name overwrites them, and the
        // linked map keeps this insertion order.
        val nameValuePairs = linkedMapOf<String, Any?>(
            "name" to (Global.simpleUser?.name ?: ""),
            "loggedKey" to (Global.simpleUser?.let { ImageLoader.loggedKey(it) } ?: ""),
        )
        body.let { nameValuePairs.putAll(it) }

        // The callback receives the operation name and the exact parameters sent; the cast throws
        // if the host activity is not a BaseActivity.
        HttpUtil.post(
            "${Global.SERVER_URL}/getDailyReports",
            nameValuePairs,
            ReportFragmentCallback(requireActivity() as BaseActivity, operation, nameValuePairs, this)
        )
    }

    override fun onResume() {
        super.onResume()
        adapter.refresh()

        refreshReports()
    }

    fun loadOlderReports() {
        if (!hasMore) return  // 如果没有更多了就不再加载

        // Paging continues from the day before the oldest held report. For example, if the oldest
        // is relative day 500, the request is startDate 499 with days 30. An empty list gives
        // startDate 0.
        val stopDate = Global.dailyReportList
            .let { if (it.isNotEmpty()) it.last().reportRelativeDate - 1 else 0 }
        val nameValuePairs = arrayOf(
            Pair("startDate", stopDate),
            Pair("days", pageSize),
        )

        requestReports("getMore", mapOf(*nameValuePairs))
    }

    fun refreshReports() {
        if (Global.dailyReportList.isNotEmpty()) {  // 尝试获取新的日报
            val today = Tool.dateToRelativeDay(LocalDate.now())  // 今天的相对天数
            val latestDate = Global.dailyReportList[0].reportRelativeDate  // 第一个日报的日期
            val newStartDate = today - 1  // 昨天的相对天数

            // Newer reports are requested only for the days up to yesterday. For example, with
            // today at 1000 and the newest held report at 995, newStartDate is 999 and days is 4.
            // If the newest is already 999 or later, nothing is sent.
            if (newStartDate > latestDate) {
                val days = newStartDate - latestDate
                // 尝试刷新最新日报
                val nameValuePairs = arrayOf(
                    Pair("startDate", newStartDate),
                    Pair("days", days),
                )

                requestReports("getNew", mapOf(*nameValuePairs))
            }
        } else {  // 尝试获取最新的一个日报
            // With nothing held yet, the first page of older reports is loaded instead.
            loadOlderReports()
        }
    }

    /**
     * 加载今天的日报
     */
    fun loadToday() {
        // startDate is the fixed -1 here rather than a computed relative day.
        val nameValuePairs = arrayOf(
            Pair("startDate", -1),
            Pair("days", 1),
        )
        requestReports("getToday", mapOf(*nameValuePairs))
    }

    override fun loadMore() {
        loadOlderReports()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 下拉刷新监听
        binding!!.swipeRefresh.setOnRefreshListener(
            CallbackDispatcher(20, this)
        )
    }

    /**
     * position is an index into Global.dailyReportList and is handed to DailyReportActivity as the
     * "position" extra.
     */
    override fun open(position: Int) {
        val context = requireContext()
        val intent = Intent(context, DailyReportActivity::class.java).apply {
            putExtra("position", position)
        }
        context.startActivity(intent)
    }
}
