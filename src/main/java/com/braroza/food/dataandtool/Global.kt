/*
 * Holds process-wide app state: the application context, server addresses, the logged-in user,
 * cached detail and fund data, and persisted settings. init must run first, because context and
 * the settings snapshot are lateinit and the settings DAO is built from context. Setting
 * properties read an in-memory snapshot and write it back on an IO coroutine. The server fetches
 * report to a callback: -2 when detail is skipped, -1 when the connection fails, and the HTTP code
 * otherwise.
 */
package com.braroza.food.dataandtool

import android.annotation.SuppressLint
import android.content.Context
import app.callback.ImageLoader
import com.bumptech.glide.request.RequestOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.time.format.DateTimeFormatter
import java.util.ArrayList

/**
 * Suppressed because Android objects are held in a static singleton; init stores the application
 * context there.
 */
@SuppressLint("StaticFieldLeak")
object Global {
    internal val tag = Global::class.java.simpleName
    lateinit var app: MyApplication
    lateinit var context: Context
    const val SERVICE_END_HOUR = 23
    const val SERVICE_START_HOUR = 5
    // 业务服务器
    /** The server; the `server.url` system property points runs and tests at another one. */
    @JvmField
    val SERVER_URL: String = System.getProperty("server.url") ?: "https://api.example:52223"
    /**
     * Shared Glide options: a circular crop with no transition animation.
     */
    val imageRequestOption: RequestOptions = RequestOptions().circleCrop().dontAnimate()
    // 图片服务器
    var objectAddress = "https://img.example/"
    var highLevel: Int? = 1;

    /**
     * 客户端刚加载时为空，由getDetailInfo填充
     */
    var detail: DetailInfo? = null

    /**
     * detail更新时距2024-01-01的天数
     */
    var updateDetailRelativeDate: Long = 0
    val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm")
    val dateFormatter = DateTimeFormatter.ofPattern("yyyy/MM/dd")
    var fund: Fund? = null

    var simpleUser: SimpleUser? = null
    /**
     * Lazy, so the DAO is built on first use after init has set context; any earlier access throws
     * because context is uninitialized.
     */
    private val settingDao: SettingDao by lazy { SettingDao(context) }

    /**
     * 设置数据，由SettingDao加载
     */
    @Volatile
    private lateinit var setting: Setting

    /**
     * 最新已同意合同的版本
     */
    var agreementVer: Int
        get() = setting.agreementVer
        set(value) {
            // Replace the snapshot first so getters see the new value at once. The IO job writes
            // whatever setting holds when it runs, one job at a time, so the last write stores the
            // newest snapshot.
            setting = setting.copy(agreementVer = value)
            coroutineScope.launch(Dispatchers.IO) {
                synchronized(settingDao) { settingDao.update(setting) }
            }
        }

    /**
     * Follows the same copy-then-persist pattern as agreementVer, and each assignment launches one
     * IO write.
     */
    var drawWay: Int
        get() = setting.drawWay
        set(value) {
            setting = setting.copy(drawWay = value)
            coroutineScope.launch(Dispatchers.IO) {
                synchronized(settingDao) { settingDao.update(setting) }
            }
        }
    var chartType: Int
        get() = setting.chartType
        set(value) {
            setting = setting.copy(chartType = value)
            coroutineScope.launch(Dispatchers.IO) {
                synchronized(settingDao) { settingDao.update(setting) }
            }
        }
    var firstSendMessage: Boolean
        get() = setting.firstSendMessage
        set(value) {
            setting = setting.copy(firstSendMessage = value)
            coroutineScope.launch(Dispatchers.IO) {
                synchronized(settingDao) { settingDao.update(setting) }
            }
        }
    /**
     * The setters use this scope only to start writes on Dispatchers.IO.
     */
    private val coroutineScope: CoroutineScope =
        CoroutineScope(Dispatchers.Main)

    /**
     * Must run before anything touches context, app or the setting properties; the stored settings
     * are read synchronously on the calling thread.
     */
    fun init(application: MyApplication) {
        app = application
        context = application.applicationContext
        setting = settingDao.getSetting()
    }

    fun login(user: SimpleUser) {
        Global.simpleUser = user
        UserDao(context).updateCurrentUser(user)
        app.helloToServer()
    }

    /**
     * Clears session state and the current-user mark but keeps the user's stored rows, fund and
     * dailyReportList; destroyCurrentUser is what removes the rows.
     */
    fun logout() {

        Global.simpleUser = null
        detail = null
        Global.updateDetailRelativeDate = 0L
        unreadInsideMessageCount = 0
        UserDao(context).clearCurrentUserTag()
    }
    var unreadInsideMessageCount: Int = 0

    val dailyReportList: ArrayList<DailyReport> = ArrayList()

    /**
     * 当前用户未读的好友消息数
     */
    val unreadFriendMessageCount: Int
        get() = simpleUser?.name?.let { FriendMessageDao(context).unreadCount(it) } ?: 0

    // 未读数由数据库统计，这里无需保存
    fun setUnreadFriendMessageCount(count: Int) {
    }

    /**
     * Makes no request and calls back with -2 unless a user exists and its activateQianDao is
     * true, so a null user also takes the -2 path.
     */
    fun getDetailInfo(callback: ((Int) -> Unit)? = null) {
        if (simpleUser?.activateQianDao == true){
            val params: HashMap<String, String> = hashMapOf(
                "name" to (simpleUser?.name ?: ""),
                "loggedKey" to (simpleUser?.let {
                    ImageLoader.loggedKeyOf(it)
                } ?: "")
            )
            // The handler is bound to the activity that is current at this moment; if that is
            // null, the response is read but never handled or reported.
            HttpUtil.post(
                "$SERVER_URL/getDetailInfo",
                params,
                GetDetailInfoCallback(
                    ActivityCollector.currentActivity(),
                    callback
                )
            )
        }else{
            callback?.invoke(-2)
        }

    }
    /**
     * 从服务器获取fund信息
     */
    fun getFund(callback: ((Int) -> Unit)? = null) {
        // With no logged-in user, both values are empty strings and the request is still sent.
        val params: HashMap<String, String> = hashMapOf(
            "name" to (simpleUser?.name ?: ""),
            "loggedKey" to (simpleUser?.let {
                ImageLoader.loggedKeyOf(it)
            } ?: "")
        )
        HttpUtil.post(
            "$SERVER_URL/getFund",
            params,
            GetFundCallback(
                ActivityCollector.currentActivity(),
                callback
            )
        )
    }
    /**
     * 销毁当前用户
     * 清除存在数据库中的数据
     */
    fun destroyCurrentUser() {
        // Deletes the user's rows by name from four DAOs. With no user nothing is deleted, and
        // simpleUser just stays null.
        simpleUser?.run {
            UserDao(context).deleteUser(name)
            EllaTixDao(context).deleteByName(name)
            FriendMessageDao(context).deleteByName(name)
            QianDaoDao(context).deleteByName(name)
        }
        simpleUser = null
    }
}
