/*
 * Applies a server reply, given as a numeric status code plus a JSON body, to local storage and to
 * the screen that made the request. The integer type picks one of five branches, and each branch
 * reads the three untyped slots caller, dao1 and dao2 as different objects, so the constructor
 * arguments must match the type. Gson turns the body into recipes, daily reports or one ingredient
 * using the companion TypeTokens. Types 2 and 3 share Global.dailyReportList, which keeps the most
 * recent relative day at index 0. Every branch shows Toasts or changes views, so run() has to
 * execute on the Android main thread.
 */
package app.response

import android.content.Context
import android.content.Intent
import android.util.Log
import android.widget.Toast
import app.dailyreport.DailyReportFragment
import app.recipe.RecipeFragment
import com.braroza.food.OpenActivity
import com.braroza.food.caipu.CaiPuDetailActivity
import com.braroza.food.dataandtool.CaiPu
import com.braroza.food.dataandtool.CaiPuDao
import com.braroza.food.dataandtool.DailyReport
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.KeyWordDao
import com.braroza.food.dataandtool.ShiCai
import com.braroza.food.dataandtool.ShiCaiDao
import com.braroza.food.dataandtool.Tool
import com.braroza.food.management.report.DailyReportActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.time.LocalDate

/**
 * Slot layout by type: 0 takes OpenActivity, CaiPuDao and KeyWordDao; 1 takes CaiPuDetailActivity,
 * CaiPuDao and KeyWordDao; 2 takes an action string, a request-parameter map and
 * DailyReportActivity; 3 takes the same string and map with DailyReportFragment; any other type
 * takes ShiCaiDao, RecipeFragment and a Context. If an argument does not match its slot, the cast
 * in run() throws ClassCastException.
 */
class ResponseHandler2(private val code: Int, private val gson: Gson, private val body: String?, private val caller: Any, private val dao1: Any, private val dao2: Any, private val type: Int) : Runnable {

    /**
     * Fixes type at 1 and moves the activity into the caller slot, so callers of this overload
     * cannot get the slot order wrong.
     */
    constructor(code: Int, activity: CaiPuDetailActivity, gson: Gson, body: String?, dao1: CaiPuDao, dao2: KeyWordDao) : this(code, gson, body, activity, dao1, dao2, 1)

    companion object {
        // Anonymous TypeToken subclasses keep the generic element type that List::class loses to
        // erasure; holding them in the companion creates each token only once.
        val caiPuListType = object:TypeToken<List<CaiPu>>(){}
        val dailyReportListType = object:TypeToken<List<DailyReport>>(){}
        // Same element type as the token above but mutable, used only by the fragment branch.
        val dailyReportFragmentListType = object:TypeToken<MutableList<DailyReport>>(){}
    }

    override fun run() {
        // Short local aliases for the untyped slots; their real type depends on the branch.
        val dt = caller
        val params = dao1
        when(type) {
            0 -> {
                val activity = dt as OpenActivity
                val dao = params as CaiPuDao
                val dao2 = dao2 as KeyWordDao
                when (code) {
                    200 -> {
                        // The body is expected to be a JSON array of recipes.
                        val cp = gson.fromJson<List<CaiPu>>(body, caiPuListType.type)
                        Log.d(activity.TAG, "caipu: $cp")
                        // The batch goes into the recipe DAO first, then each recipe goes to the
                        // keyword DAO one at a time.
                        dao.insertMany(cp)
                        cp.forEach {
                            dao2.insert(it)
                        }
                        // Setting the package limits delivery to receivers inside this app instead
                        // of sending an implicit system-wide broadcast.
                        val intent = Intent("com.braroza.food.NEWCAIPU").apply {
                            `package` = activity.packageName
                        }
                        activity.sendBroadcast(intent)
                    }
                    201 -> {
                        Log.d(activity.TAG, "没有新菜谱")
                    }
                    // Client-side errors such as 401 and 404 are only logged, while the
                    // server-side codes below show a Toast to the user.
                    401 -> Log.d(activity.TAG, "getCaiPu:参数错误")
                    404 -> Log.d(activity.TAG, "找不到接口")
                    501 -> {
                        // 提示系统维护
                        Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    500 -> {
                        // 提示服务器异常
                        Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            1 -> {
                val activity = dt as CaiPuDetailActivity
                val dao = params as CaiPuDao
                val dao2 = dao2 as KeyWordDao
                when (code) {
                    200 -> {
                        // This endpoint returns a single recipe object rather than a list.
                        val c = gson.fromJson(body, CaiPu::class.java)
                        // The parsed recipe is stored on the activity before the DAO calls, so the
                        // keyword insert receives the same object through activity.caiPu.
                        activity.caiPu = c
                        dao.update(c)
                        dao2.insert(activity.caiPu!!)
                    }
                    401 -> Log.d(activity.TAG, "getCaiPuById:参数错误")
                    404 -> Log.d(activity.TAG, "找不到接口")
                    201 -> {
                        Log.d(activity.TAG, "没有指定编号的菜谱")
                    }
                    501 -> {
                        // 提示系统维护
                        Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    500 -> {
                        // 提示服务器异常
                        Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            2 -> {
                // In this branch caller holds the action name and dao2 holds the screen.
                val action = dt as String
                val activity = dao2 as DailyReportActivity
                when(code) {
                    200 -> {
                        val reports = gson.fromJson<List<DailyReport>>(body, dailyReportListType.type)
                        when(action) {
                            "getMore" -> {
                                @Suppress("UNCHECKED_CAST")
                                val days = (params as LinkedHashMap<String, Any?>)["days"] as Int
                                if(days > reports.size) {
                                    activity.swipeEnabled = false
                                }
                                // Older reports go to the tail of the shared list. An empty reply
                                // shows a warning and leaves that dialog up for 2000 ms.
                                if(reports.isNotEmpty()) {
                                    Global.dailyReportList.addAll(reports)
                                    DailyReportActivity.showNextReport(activity)
                                    activity.dialogDelayDismiss(100)
                                }else {
                                    activity.dialogMessage("没有更早的了！","warning")
                                    activity.dialogDelayDismiss(2000)
                                }
                            }
                            "getNew" -> {
                                if(reports.isNotEmpty()) {
                                    // Only the first report's date is checked, and it must be
                                    // strictly newer than the current head; when the shared list
                                    // is empty, nothing is added here.
                                    val date = reports[0].reportRelativeDate
                                    if(Global.dailyReportList.isNotEmpty() && Global.dailyReportList[0].reportRelativeDate < date) {
                                        val num = reports.size
                                        Global.dailyReportList.addAll(0,reports)
                                        // Example: with head day 100 and a reply of days 102 and
                                        // 101, two items are inserted and position becomes 2, the
                                        // old head's new index, before showPreviousReport runs.
                                        activity.position = num
                                        DailyReportActivity.showPreviousReport(activity)
                                    }
                                }
                            }
                            "getToday" -> {
                                val day = LocalDate.now()
                                val reldate = Tool.dateToRelativeDay(day)
                                // If the list is empty, 0 is used, so any positive relative day
                                // falls to the insert path.
                                val last = if(Global.dailyReportList.isNotEmpty()) Global.dailyReportList[0].reportRelativeDate else 0
                                // If the head is already today or later, today's report is
                                // replaced in place rather than duplicated. An empty reply changes
                                // nothing.
                                if(last >= reldate) {
                                    // 更新最后一个
                                    reports.firstOrNull()?.let { Global.dailyReportList[0] = it }
                                    // The view is refreshed even when the reply was empty and
                                    // nothing was replaced.
                                    activity.updateReportView()
                                }else {
                                    // 添加新的
                                    Global.dailyReportList.addAll(0, reports)
                                    // The old head moves to index reports.size after the insert;
                                    // with an empty reply it stays at 0.
                                    activity.position = reports.size
                                    DailyReportActivity.showPreviousReport(activity)
                                }
                            }
                        }
                    }
                    401 -> activity.dialogMessage("账号信息错误，请重新登录", "warning")
                    402 -> activity.dialogMessage("权限不足","warning")
                    404 -> Log.d(activity.tag, "找不到接口")
                    501 -> {
                        // 提示系统维护
                        activity.dialogMessage("系统维护时间，请明日再试", "warning")
                    }
                    500 -> {
                        // 提示服务器异常
                        activity.dialogMessage("服务器异常", "warning")
                    }
                    else -> {
                        activity.dialogMessage("服务器发生未知错误", "warning")
                    }
                }
                // Errors keep the dialog visible for 2000 ms so the message can be read. A
                // successful getMore already set its own delay above, and the other successful
                // actions close after 100 ms.
                if(code != 200)
                    activity.dialogDelayDismiss(2000)
                else if(action != "getMore")
                    activity.dialogDelayDismiss(100)
                // Cleared for every status code, so a failed request does not block the next one.
                activity.loading = false
            }
            3 -> {
                val action = dt as String
                // Same slot layout as type 2, but the screen is a fragment backed by a
                // RecyclerView adapter.
                val fragment = dao2 as DailyReportFragment
                when(code) {
                    200 -> {
                        val reports = gson.fromJson<MutableList<DailyReport>>(body, dailyReportFragmentListType.type)
                        when(action) {
                            "getNew" -> {
                                if(reports.isNotEmpty()) {
                                    val date = reports[0].reportRelativeDate
                                    // Follows the rule of type 2's getNew, but tells the adapter
                                    // that num rows were inserted at the top and scrolls there.
                                    if(Global.dailyReportList.isNotEmpty() && Global.dailyReportList[0].reportRelativeDate < date) {
                                        val num = reports.size
                                        Global.dailyReportList.addAll(0,reports)
                                        fragment.adapter.notifyItemRangeInserted(0,num)
                                        fragment.binding!!.recyclerView.scrollToPosition(0)
                                    }
                                }
                            }
                            "getMore" -> {
                                @Suppress("UNCHECKED_CAST")
                                val days = (params as LinkedHashMap<String, Any?>)["days"] as Int
                                // End of history: the loading footer is switched off. Its row is
                                // refreshed while loadingPosition is still known, and only then
                                // cleared; clearing first would skip the refresh.
                                if(days > reports.size) {
                                    fragment.hasMore = false
                                    fragment.adapter.apply {
                                        showLoading = false
                                        if (loadingPosition != null) {
                                            notifyItemChanged(loadingPosition!!)
                                        }
                                        loadingPosition = null
                                    }
                                }
                                if(reports.isNotEmpty()) {
                                    // pos is read before addAll, so it is the index of the first
                                    // new row. With 10 rows and 5 new ones, rows 10 to 14 are
                                    // inserted and row 9 is refreshed.
                                    val pos = Global.dailyReportList.size
                                    val num = reports.size
                                    Global.dailyReportList.addAll(reports)
                                    fragment.adapter.notifyItemRangeInserted(pos,num)
                                    Log.d(fragment.logTag, "在position：$pos，插入${num}个条目")
                                    // 去除加载
                                    if (pos > 0) {
                                        fragment.adapter.notifyItemChanged(pos-1)
                                        Log.d(fragment.logTag, "删除加载字样 position：${pos-1}")
                                    }
                                }
                            }
                            "getToday" -> {
                                val day = LocalDate.now()
                                val reldate = Tool.dateToRelativeDay(day)
                                val last = if(Global.dailyReportList.isNotEmpty()) Global.dailyReportList[0].reportRelativeDate else 0
                                if(last >= reldate) {
                                    // 更新最后一个
                                    reports.firstOrNull()?.let { Global.dailyReportList[0] = it }
                                    // Row 0 is redrawn even if an empty reply replaced nothing.
                                    fragment.adapter.notifyItemChanged(0)
                                }else {
                                    // 添加新的
                                    Global.dailyReportList.addAll(0, reports)
                                    // One inserted row per report in the reply.
                                    fragment.adapter.notifyItemRangeInserted(0,reports.size)
                                    // Scrolling to the top makes the newly inserted day visible.
                                    fragment.binding!!.recyclerView.scrollToPosition(0)
                                }
                            }
                        }
                    }
                    401 -> Toast.makeText(fragment.requireContext(), "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    402 -> Toast.makeText(fragment.requireContext(), "权限不足",Toast.LENGTH_SHORT).show()
                    404 -> Log.d(fragment.logTag, "找不到接口")
                    501 -> {
                        // 提示系统维护
                        Toast.makeText(fragment.requireContext(), "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    500 -> {
                        // 提示服务器异常
                        Toast.makeText(fragment.requireContext(), "服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        Toast.makeText(fragment.requireContext(), "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
                // Both the loading flag and the swipe spinner are reset for every status code.
                fragment.loading = false
                fragment.binding!!.swipeRefresh.isRefreshing = false
            }
            else -> {
                // Each code reads only the slot it needs: the ShiCaiDao for 200, the
                // RecipeFragment for log tags and the Context for Toasts.
                when (code) {
                    200 -> {
                        // A single ingredient object is parsed and written back through its DAO.
                        val s = gson.fromJson(body, ShiCai::class.java)
                        val dao = caller as ShiCaiDao
                        dao.update(s)
                    }
                    // A 201 does nothing inside the when; it is logged after it.
                    201 -> {
                    }

                    401 -> {
                        val fragment = dao1 as RecipeFragment
                        Log.d(fragment.tag, "getShiCaiById:参数错误")
                    }

                    404 -> {
                        val fragment = dao1 as RecipeFragment
                        Log.d(fragment.tag, "找不到接口")
                    }

                    501 -> {
                        val context = dao2 as Context
                        // 提示系统维护
                        Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }

                    500 -> {
                        val context = dao2 as Context

                        // 提示服务器异常
                        Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    }

                    else -> {
                        val context = dao2 as Context
                        Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
                // This check runs after the when, and only a 201 reply reaches the log call.
                if (code == 201) {
                    val fragment = dao1 as RecipeFragment
                    Log.d(fragment.tag,"没有指定编号的食材")
                }
            }
        }
    }
}
