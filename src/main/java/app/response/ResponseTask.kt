/*
 * Applies the result of a finished server call to the screen or global state that asked for it. A
 * caller builds a ResponseTask from a ResponseKind value, a status code and the reply, then has
 * run invoked, which switches on the kind and casts the three untyped slots to whatever that kind
 * stores there. Most kinds parse JSON with Gson on 200 (sometimes also 201) and replace a list or
 * field on their owner. Other codes become a log line, toast or dialog. Because run updates views
 * and shows toasts, it must execute on the main thread.
 */
package app.response

import android.util.Log
import android.view.View
import android.widget.Toast
import android.widget.ImageView
import android.widget.TextView
import account.ui.AccountSetFragment
import app.adapter.LambdaAction
import app.adapter.SortByNameComparator
import app.checkin.SignInFragment
import app.settlement.SettleCompleteCallback
import app.settlement.SettleFragment
import app.sub.AdCardHost
import com.braroza.food.OpenActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.braroza.food.R
import com.braroza.food.dataandtool.Alipay
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.DrawListItem
import com.braroza.food.dataandtool.Event
import app.fund.listener.DispatchLambda
import com.braroza.food.dataandtool.GetFundCallback
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.ManageUserDetail
import com.braroza.food.dataandtool.SettlementDetail
import com.braroza.food.dataandtool.SimpleUser
import com.braroza.food.dataandtool.Tool
import com.braroza.food.dataandtool.WeiChat
import com.braroza.food.friends.AddFriendActivity
import com.braroza.food.friends.FriendsActivity
import com.braroza.food.inside.Zendetro.DrawDetailActivity
import com.braroza.food.inside.Zendetro.TixianActivity
import com.braroza.food.inside.Zendetro.ZendetroActivity
import com.braroza.food.inside.adcard.PublicAdCardActivity
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.fund.WaitDrawActivity
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.management.user.ManagedUserDetailActivity
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.io.Serializable
import java.text.DecimalFormat
import kotlin.jvm.internal.Ref

/** 任务类型，决定 [ResponseTask.run] 中处理哪一种响应 */
object ResponseKind {
    /**
     * run matches these values one by one. Any kind outside 0 to 15 falls to the final else
     * branch, which passes the code, Gson, JSON string and a nullable (Int) -> Unit callback taken
     * from the activity slot to GetFundCallback.handleResponse.
     */
    const val checkOpen = 0
    const val searchFriend = 1
    const val getFriendList = 2
    const val getDrawDetail = 3
    const val getTixianResult = 4
    const val getZendetroHome = 5
    const val getAdCardList = 6
    const val tryGetUserDetails = 7
    const val getSignDetail = 8
    const val getPublicAdList = 9
    const val getTaxPool = 10
    const val getDrawList = 11
    const val updateSettlementSummary = 12
    const val sendSettlement = 13
    const val getSettlementList = 14
    const val showManagedUserDetail = 15
}

/** 按目标列表的元素类型解析 JSON 数组 */
private inline fun <reified T> Gson.fromJsonList(
    json: String,
    @Suppress("UNUSED_PARAMETER") target: List<T>
): List<T> =
    fromJson(json, object : com.google.gson.reflect.TypeToken<List<T>>() {}.type)

/**
 * The private primary constructor takes the kind and code, then three untyped slots whose roles
 * differ per kind. Kinds that use a dedicated constructor below put a SettleActivity, BaseActivity
 * or a map where the slot names suggest otherwise. Build a task only through the constructor that
 * matches its kind, or the casts in run throw ClassCastException.
 */
class ResponseTask private constructor(
    private val _kind: Int,
    private val responseCode: Int,
    private val activity: Any?,
    private val gson: Any?,
    private val json: Serializable?
) : Runnable {

    // This is the general form for kinds whose target sits in the activity slot and whose reply is
    // a JSON string. Note that kind comes last here but first in the primary constructor.
    constructor(
        responseCode: Int,
        activity: Any?,
        gson: Gson,
        json: String,
        kind: Int
    ) : this(kind, responseCode, activity, gson, json)

    // Same argument order as the constructor above, but gson is Any? and json is any Serializable.
    // This fits branches like getTixianResult, which read a TixianActivity from the gson slot, a
    // Ref<String> from the activity slot and a LinkedHashMap from json.
    constructor(
        responseCode: Int,
        gson: Any?,
        json: Serializable,
        activity: Any?,
        kind: Int
    ) : this(kind, responseCode, activity, gson, json)

    // Fixes the kind to getSignDetail. The fragment goes into the activity slot and the
    // BaseActivity into the gson slot, which is how that branch reads them back. json may be null;
    // the branch then stores 0.
    constructor(
        activity: BaseActivity,
        responseCode: Int,
        json: String?,
        fragment: SignInFragment
    ) : this(ResponseKind.getSignDetail, responseCode, fragment, activity, json)

    // Fixes the kind to getAdCardList with the ordinary layout: PublicAdCardActivity, Gson, JSON
    // string.
    constructor(
        activity: PublicAdCardActivity,
        responseCode: Int,
        gson: Gson,
        json: String
    ) : this(ResponseKind.getAdCardList, responseCode, activity, gson, json)

    // Fixes the kind to sendSettlement and swaps two slots. The submitted map goes into activity
    // and the SettleActivity into gson, matching the casts in the sendSettlement branch. The map
    // later decides whether the form is cleared.
    constructor(
        activity: SettleActivity,
        responseCode: Int,
        map: LinkedHashMap<String, Any>,
        json: String
    ) : this(ResponseKind.sendSettlement, responseCode, map, activity, json)

    // Handles a 200 reply in four steps: parse a SettlementDetail into the activity's
    // summaryRefresher, derive three totals and three paid ratios, write them to the binding as
    // text, then call recalculate. Every other code only logs or toasts and leaves the refresher
    // untouched. Ratios are fractions between the paid count and its total and are displayed
    // multiplied by 100.
    private fun updateSettlementSummary() {
        val settleActivity = activity as SettleActivity
        when (responseCode) {
            200 -> {
                val c = settleActivity.summaryRefresher
                // detail can come back null, for example for an empty body. The else branch below
                // handles that case with fixed defaults.
                val detail = (gson as Gson).fromJson(json as String, SettlementDetail::class.java)
                c.detail = detail
                if (detail != null) {
                    // The user total is the sum of the two user-level bean counts. For example, 30
                    // high-level plus 70 low-level gives 100.
                    c.userTotal = detail.highLevelUserBean + detail.lowLevelUserBean
                    // Paid conversions are divided by the user total. A zero total yields 1.0
                    // instead of a division by zero, so an empty month reads as 100%. For example,
                    // 20 plus 5 paid out of 100 gives 0.25.
                    c.userRatioOffset = if (c.userTotal == 0L) {
                        1.0
                    } else {
                        (detail.paidHighLevelUserBeanToCoins + detail.paidLowLevelUserBeanToCoins).toDouble() / c.userTotal
                    }
                    // The server's paid percentage is copied unchanged and later shown multiplied
                    // by 100, so it is expected as a fraction.
                    c.beanOffset = detail.beanToCoinsPaidPercent

                    c.buyTotal = detail.buyProp
                    // Purchases use the same zero guard: paidBuyProp divided by buyProp. For
                    // example, 3 of 12 gives 0.25, and 0 purchases gives 1.0.
                    c.buyOffset = if (detail.buyProp == 0L) {
                        1.0
                    } else {
                        detail.paidBuyProp.toDouble() / detail.buyProp
                    }
                    c.propOffset = detail.beanBuyPropPaidPercent

                    c.useTotal = detail.useProp
                    // Use counts follow the same pattern: paidUseProp divided by useProp, or 1.0
                    // when nothing was used. For example, 9 of 10 gives 0.9.
                    c.useOffset = if (detail.useProp == 0L) {
                        1.0
                    } else {
                        detail.paidUseProp.toDouble() / detail.useProp
                    }
                    c.lotteryOffset = detail.usePropPaidPercent
                } else {
                    // Without a detail, each total resets to 0 and each ratio and offset to 1.0,
                    // the same defaults a zero denominator produces above.
                    c.userTotal = 0
                    c.userRatioOffset = 1.0
                    c.beanOffset = 1.0

                    c.buyTotal = 0
                    c.buyOffset = 1.0
                    c.propOffset = 1.0

                    c.useTotal = 0
                    c.useOffset = 1.0
                    c.lotteryOffset = 1.0
                }

                // Rendering reads back through c.activity and its refresher rather than the local
                // c. Fields are written, and recalculate called, only when that refresher holds a
                // detail. So with a null detail, the reset values above never reach the views.
                val owner = c.activity
                val summaryRefresher = owner.summaryRefresher
                val summaryDetail = summaryRefresher.detail
                if (summaryDetail != null) {
                    with(owner.binding) {
                        // The "0.##" pattern drops trailing zeros. For example, 1234.5 shows as
                        // 1234.5 and 12.0 as 12.
                        adIncomeText.text =
                            "当月广告收益(￥)：" + DecimalFormat("0.##").format(summaryDetail.adIncome)

                        userTotalField.text = summaryRefresher.userTotal.toString()
                        // Each ratio is scaled by 100 and formatted with "0.#". For example, 0.256
                        // becomes "25.6%" and the 1.0 default becomes "100%".
                        userRatioField.text =
                            DecimalFormat("0.#").format(summaryRefresher.userRatioOffset * 100) + "%"
                        beanOffsetText.text =
                            DecimalFormat("0.#").format(summaryRefresher.beanOffset * 100) + "%"

                        buyTotalField.text = summaryRefresher.buyTotal.toString()
                        buyPaidRatioField.text =
                            DecimalFormat("0.#").format(summaryRefresher.buyOffset * 100) + "%"
                        buyOffsetText.text =
                            DecimalFormat("0.#").format(summaryRefresher.propOffset * 100) + "%"

                        useTotalField.text = summaryRefresher.useTotal.toString()
                        useRatioField.text =
                            DecimalFormat("0.#").format(summaryRefresher.useOffset * 100) + "%"
                        useOffsetText.text =
                            DecimalFormat("0.#").format(summaryRefresher.lotteryOffset * 100) + "%"
                    }
                    // recalculate runs only after all nine fields have been written, and only when
                    // a detail exists.
                    summaryRefresher.recalculate()
                }

            }
            // 404 is only logged. The other codes toast through activityRef; 418 and 419 report a
            // missing monthly settlement and missing settlement user data.
            404 -> Log.d(settleActivity.tag, "找不到接口")
            401 -> Toast.makeText(settleActivity.activityRef, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
            402 -> Toast.makeText(settleActivity.activityRef, "权限不足", Toast.LENGTH_SHORT).show()
            418 -> Toast.makeText(settleActivity.activityRef, "未找到月结单数据", Toast.LENGTH_SHORT).show()
            419 -> Toast.makeText(settleActivity.activityRef, "未找到月结用户数据", Toast.LENGTH_SHORT).show()
            500 -> Toast.makeText(settleActivity.activityRef, "服务器异常", Toast.LENGTH_SHORT).show()
            501 -> Toast.makeText(settleActivity.activityRef, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(settleActivity.activityRef, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
        }
    }

    // On 200, the parsed ManageUserDetail replaces the activity's managedUserDetail. Any other
    // code leaves the previous value in place and only logs or toasts.
    private fun showManagedUserDetail() {
        val detailActivity = activity as ManagedUserDetailActivity
        when (responseCode) {
            200 -> {
                detailActivity.managedUserDetail =
                    (gson as Gson).fromJson(json as String, ManageUserDetail::class.java)
                Log.d(detailActivity.logTag, "managedUserDetail: ${detailActivity.managedUserDetail}")
            }
            404 -> Log.d(detailActivity.logTag, "找不到接口")
            401 -> Toast.makeText(detailActivity.activity, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
            402 -> Toast.makeText(detailActivity.activity, "权限不足", Toast.LENGTH_SHORT).show()
            418 -> Toast.makeText(detailActivity.activity, "未找到相应用户", Toast.LENGTH_SHORT).show()
            500 -> Toast.makeText(detailActivity.activity, "服务器异常", Toast.LENGTH_SHORT).show()
            501 -> Toast.makeText(detailActivity.activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
            else -> Toast.makeText(detailActivity.activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
        }
        // This call sits outside the when, so the screen is rebound after every code, using
        // whatever detail the activity currently holds.
        ManagedUserDetailActivity.bindUserDetail(detailActivity)
    }

    // Each branch first casts the slots to the types its constructor stored. A kind paired with
    // the wrong slot layout therefore fails at these casts. Kinds delegated to helper methods
    // share the same rule.
    override fun run() {
        when (_kind) {
            // On 200, the startup settings are copied into Global. If the server's lowest
            // supported version rules out "1.0", a warning dialog ends the flow. Otherwise the
            // agreement check decides between a warning and the main screen. Any non-200 code goes
            // straight to the main screen, so a failed check does not block launch.
            ResponseKind.checkOpen -> {
                val context = activity as OpenActivity
                when (responseCode) {
                    200 -> {
                        val data = (gson as Gson).fromJson(json as String, JsonObject::class.java)
                        // get returns null for an absent key and asString on that throws. The
                        // reply must therefore carry objectAddress, highLevel, androidLowestVer
                        // and agreementVer.
                        Global.objectAddress = data["objectAddress"].asString
                        Global.highLevel = data["highLevel"].asInt
                        Log.d(context.tag, "Global.objectAddress: ${Global.objectAddress}")
                        Log.d(context.tag, "Global.highLevel: ${Global.highLevel}")
                        // When compareVersion reports "lt" for the built-in "1.0" against
                        // androidLowestVer, the dialog is shown. The return then leaves run, so
                        // startMainActivity is never reached.
                        if (Tool.compareVersion("1.0", data["androidLowestVer"].asString) == "lt") {
                            with(context) {
                                dialogMessage("当前APP版本过低\n请更新后再使用", mode = "warning")
                                dialogShow(tag)
                                return
                            }
                        }
                        // The server's agreement version is kept in loadCount and compared with
                        // the locally stored one. For example, server 3 against local 2 shows the
                        // warning layout, while 2 against 2 starts the main screen.
                        context.loadCount = data["agreementVer"].asInt

                        if (context.loadCount > Global.agreementVer) {
                            with(context.binding) {
                                warningLayout.visibility = View.VISIBLE
                            }
                        } else {
                            context.startMainActivity()
                        }
                    }
                    else -> {
                        context.startMainActivity()
                    }
                }
            }
            // 200 and 201 both parse the found user; 201 also sets isFollowing. On any other code,
            // targetUser and isFollowing keep their previous values. updateViews runs after every
            // code, so the screen always reflects the current state. The local vals shadow the
            // slots with their cast types.
            ResponseKind.searchFriend -> {
                val activity = activity as AddFriendActivity
                val gson = gson as Gson
                val TAG = activity.logTag
                val json = json as String
                when (responseCode) {
                    200 -> {
                        activity.targetUser = gson.fromJson(json, SimpleUser::class.java)
                        Log.d(TAG, "targetUser: ${activity.targetUser}")
                    }
                    201 -> {
                        activity.targetUser = gson.fromJson(json, SimpleUser::class.java)
                        activity.isFollowing = true
                        Log.d(TAG, "targetUser: ${activity.targetUser}")
                    }
                    404 -> Log.d(TAG, "找不到接口")
                    401 -> Log.d(TAG, "账号或者登陆码错误")
                    418 -> Log.d(TAG, "未找到符合条件的用户")
                    419 -> Log.d(TAG, "查找条件为空")
                    500 -> Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                activity.updateViews()
            }
            // On 200, the existing friends list is cleared and refilled in place, sorted with
            // SortByNameComparator(0), and then the adapter is notified. 418 empties the list and
            // notifies. Every other failure keeps the old entries.
            ResponseKind.getFriendList -> {
                val context = activity as FriendsActivity
                when (responseCode) {
                    200 -> {
                        // context.friends is passed only to fix the element type for Gson; its
                        // contents are not read.
                        val newFriends = (gson as Gson).fromJsonList(json as String, context.friends)
                        Log.d(context.logTag, "friends: $newFriends")
                        context.friends.clear()
                        context.friends.addAll(newFriends)
                        context.friends.sortWith(SortByNameComparator(0))
                        context.friendsAdapter.notifyDataSetChanged()
                    }
                    404 -> Log.d(context.logTag, "找不到接口")
                    401 -> Log.d(context.logTag, "账号或者登陆码错误")
                    418 -> {
                        Log.d(context.logTag, "没有好友")
                        context.friends.clear()
                        context.friendsAdapter.notifyDataSetChanged()
                    }
                    500 -> Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
            }
            // Each field is read with ?. so an absent key becomes null, and the views below then
            // show an empty string, "error", or are hidden. Nothing is stored on the activity; the
            // reply is only rendered.
            ResponseKind.getDrawDetail -> {
                val context = activity as DrawDetailActivity
                when (responseCode) {
                    200 -> {
                        val data: JsonObject =
                            (gson as Gson).fromJson<JsonObject>(
                                json as String,
                                JsonObject::class.java
                            )
                        val id = data["_id"]?.asString
                        val time = data["time"]?.asInt
                        val currency = data["currency"]?.asInt
                        val amount = data["amount"]?.asFloat
                        val channel = data["channel"]?.asInt
                        val status = data["status"]?.asInt
                        val explain = data["explain"]?.asString
                        val handleTime = data["handleTime"]?.asInt
                        val transferTime = data["transferTime"]?.asInt
                        val orderId = data["orderId"]?.asString
                        val alipayAccount = data["alipay"]?.asString
                        val alipayName = data["alipayName"]?.asString
                        val weiChatAccount = data["weichat"]?.asString
                        val weiChatName = data["weichatName"]?.asString
                        val binding = context.binding
                        // amount is a Float, so 12.5 shows as "￥12.5". A missing amount leaves
                        // just "￥".
                        binding.titleText.text = "￥" + (amount ?: "")
                        binding.priceText.text = id ?: ""
                        binding.subtitleText.text =
                            "申请时间：" + Tool.relativeSecondToDateStr(time)
                        (binding.container as ImageView).setImageResource(
                            when (currency) {
                                1 -> R.drawable.drawcoin
                                2 -> R.drawable.drawbean
                                else -> R.drawable.drawcash
                            }
                        )
                        // The same currency switch sets the text: "金币" for 1, "金豆" for 2, "error"
                        // otherwise.
                        binding.valueText.text =
                            when (currency) {
                                1 -> "金币"
                                2 -> "金豆"
                                else -> "error"
                            }
                        // The channel picks the icon, with the same fallback to drawcash for
                        // unknown or null values.
                        binding.iconImage.setImageResource(
                            when (channel) {
                                1 -> R.drawable.alipay
                                2 -> R.drawable.wechat
                                else -> R.drawable.drawcash
                            }
                        )
                        binding.dateText.text =
                            when (channel) {
                                1 -> "支付宝"
                                2 -> "微信"
                                else -> "error"
                            }
                        (binding.footerView as TextView).text =
                            when (channel) {
                                1 -> "支付宝账号："
                                2 -> "微信账号："
                                else -> "error"
                            }
                        // The account and name come from the pair that matches the channel.
                        // Because these are string templates, a missing account or name prints as
                        // "null", e.g. "abc（null）".
                        binding.noteText.text =
                            when (channel) {
                                1 -> "${alipayAccount}（${alipayName}）"
                                2 -> "${weiChatAccount}（${weiChatName}）"
                                else -> "error"
                            }
                        (binding.actionView as TextView).text =
                            when (status) {
                                // Status codes 1 to 4 map to applied, completed, failed and
                                // processing. Any other value shows "error".
                                1 -> "申请"
                                2 -> "完成"
                                3 -> "失败"
                                4 -> "处理中"
                                else -> "error"
                            }
                        binding.labelText.text = explain ?: ""
                        // These checks only ever hide views in this branch and never make them
                        // visible again.
                        if (explain.isNullOrEmpty()) {
                            binding.labelText.visibility = View.GONE
                        }

                        binding.statusText.text = orderId ?: ""
                        // Without an order id, countText and statusText are hidden together.
                        if (orderId.isNullOrEmpty()) {
                            binding.countText.visibility = View.GONE
                            binding.statusText.visibility = View.GONE
                        }

                        (binding.amountText as TextView).text =
                            "处理时间：" + Tool.relativeSecondToDateStr(handleTime)
                        // relativeSecondToDateStr is called even for a null handleTime. The row is
                        // then hidden, so that text is not seen. The transfer time row below works
                        // the same way.
                        if (handleTime == null) {
                            binding.amountText.visibility = View.GONE
                        }
                        (binding.badgeView as TextView).text =
                            "转账时间：" + Tool.relativeSecondToDateStr(transferTime)
                        if (transferTime == null) {
                            binding.badgeView.visibility = View.GONE
                        }
                    }
                    // Failures show a toast (404 only logs), and the detail views keep whatever
                    // they held before.
                    404 -> Log.d(context.TAG, "找不到接口")
                    401 -> Toast.makeText(context, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    418 -> Toast.makeText(context, "未找到相应条目", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
            }
            // For this kind, gson holds the TixianActivity and activity holds a Ref<String> that
            // carries the failure message. json holds a LinkedHashMap with the consumed amount.
            // context.type decides which balance is charged on success.
            ResponseKind.getTixianResult -> {
                val context = gson as TixianActivity
                @Suppress("UNCHECKED_CAST")
                val responseMessage = activity as Ref.ObjectRef<String>

                when (responseCode) {
                    200 -> {
                        @Suppress("UNCHECKED_CAST")
                        val data = json as LinkedHashMap<String, Any>
                        // Type 1 subtracts data["coins"] from Global.detail.coins and type 2
                        // subtracts data["bean"] from bean. For example, 500 coins minus 100
                        // leaves 400. A null Global.detail skips this step. The entry must be an
                        // Int or the cast throws.
                        when (context.type) {
                            1 -> {
                                val detail = Global.detail
                                if (detail != null) {
                                    detail.coins = detail.coins - (data["coins"] as Int)
                                }
                            }
                            2 -> {
                                val detail = Global.detail
                                if (detail != null) {
                                    detail.bean = detail.bean - (data["bean"] as Int)
                                }
                            }
                        }
                        // After storing drawWay in Global, a success dialog shows for 2000 ms and
                        // LambdaAction(1, context) is handed over as the action to run on
                        // dismissal.
                        Global.drawWay = context.drawWay
                        context.dialogMessage(
                            "提现申请成功\n最多2个工作日内到账",
                            "success"
                        )
                        context.dialogDelayDismiss(2000L, LambdaAction(1, context) as () -> Unit)
                    }
                    404 -> Log.d(context.logTag, "找不到接口")
                    else -> {
                        // The message is written into the shared Ref, which the block below reads.
                        // For 404 nothing is written, so the Ref keeps whatever element it already
                        // held.
                        responseMessage.element = when (responseCode) {
                            401 -> "账号信息错误，请重新登录"
                            500 -> "服务器异常"
                            501 -> "系统维护时间，请明日再试"
                            418 -> "账号金币不足"
                            419 -> "账号等级过高无法金豆提现"
                            420 -> "账号金豆不足"
                            421 -> "提现类型无法识别"
                            422 -> "消耗金额错误"
                            423 -> "提现金额错误"
                            424 -> "提现渠道无法识别"
                            425 -> "关联账号错误"
                            426 -> "金豆扣款错误"
                            else -> "服务器发生未知错误"
                        }
                    }
                }
                // Any code other than 200 shows the Ref's message as a warning for 2000 ms, sets
                // agreementChecked to true and calls refreshView.
                if (responseCode != 200) {
                    context.dialogMessage(message = responseMessage.element, mode = "warning")
                    context.dialogDelayDismiss(2000L)
                    context.agreementChecked = true
                    context.refreshView()
                }
            }
            // On 200, drawList is replaced in place and the adapter is notified. After every code,
            // the pull-to-refresh spinner on rowTwo stops and updateHeader runs, so the spinner
            // clears on failure too.
            ResponseKind.getZendetroHome -> {
                val context = activity as ZendetroActivity
                when (responseCode) {
                    200 -> {
                        val newItems = (gson as Gson).fromJsonList(json as String, context.drawList)
                        Log.d(context.tag, newItems.toString())
                        context.drawList.clear()
                        context.drawList.addAll(newItems)
                        context.adapter.notifyDataSetChanged()
                    }
                    404 -> Log.d(context.tag, "找不到接口")
                    401 -> Toast.makeText(context, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                with(context.binding) {
                    (rowTwo as SwipeRefreshLayout).isRefreshing = false
                }
                context.updateHeader()
            }
            // The spinner stops before the code is examined. refreshEmptyView is called inside 200
            // and again after the when, so it runs twice on success and once on any failure.
            ResponseKind.getAdCardList -> {
                val context = activity as PublicAdCardActivity
                with(context.binding) {
                    tertiary.isRefreshing = false
                }
                when (responseCode) {
                    200 -> {
                        val newCards = (gson as Gson).fromJsonList(json as String, context.gifts)
                        context.gifts.clear()
                        context.gifts.addAll(newCards)
                        context.adapter.notifyDataSetChanged()
                        context.refreshEmptyView()
                    }

                    404 -> Log.d(context.tag, "找不到接口")
                    401 -> Toast.makeText(context, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    418 -> Toast.makeText(context, "提交信息错误", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                context.refreshEmptyView()
            }
            // The status code tells which payload arrived: 200 parses a WeiChat into wechat, 201
            // an Alipay into alipay. A single response fills at most one of the two fields.
            // updateViews runs after every code.
            ResponseKind.tryGetUserDetails -> {
                val fragment = activity as AccountSetFragment
                val gson = gson as Gson
                val TAG = fragment.logTag
                val json = json as String
                when (responseCode) {
                    200 -> {
                        fragment.wechat = gson.fromJson(json, WeiChat::class.java)
                        Log.d(TAG, "weiChatInfo: ${fragment.wechat}")
                    }
                    201 -> {
                        fragment.alipay = gson.fromJson(json, Alipay::class.java)
                        Log.d(TAG, "alipayInfo: ${fragment.alipay}")
                    }
                    404 -> Log.d(TAG, "找不到接口")
                    401 -> Toast.makeText(fragment.activity, "账号信息错误，请重新登录", Toast.LENGTH_SHORT)
                        .show()
                    // 402 and 418 are only logged and leave both account fields as they were.
                    402 -> Log.d(TAG, "无关联账号信息")
                    418 -> Log.d(TAG, "未知类型")
                    500 -> Toast.makeText(fragment.activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(fragment.activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(fragment.activity, "服务器发生未知错误", Toast.LENGTH_SHORT)
                        .show()
                }
                fragment.updateViews()
            }
            // The BaseActivity held in the gson slot has its dialog dismissed after 1000 ms,
            // whatever the code.
            ResponseKind.getSignDetail -> {
                with(gson as BaseActivity) {
                    dialogDelayDismiss(1000L)
                }
                val context = activity as SignInFragment
                when (responseCode) {
                    200 -> {
                        // The body is a bare number, not JSON. For example, "1700" stores 1700,
                        // while a null or non-numeric body stores 0. If Global.detail is null,
                        // nothing is stored.
                        Global.detail?.adCoolingEndTime =
                            (json as String?)?.toIntOrNull() ?: 0
                        Log.d(
                            context.logTag,
                            "Global.detail.adCoolingEndTime = ${Global.detail?.adCoolingEndTime ?: 0}"
                        )
                    }
                    404 -> Log.d(context.logTag, "找不到接口")
                    401 -> Toast.makeText(context.requireContext(), "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(context.requireContext(), "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context.requireContext(), "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context.requireContext(), "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                // refreshSignInState runs after every code and reads whatever Global.detail now
                // holds.
                context.refreshSignInState()
            }
            // On 200, ads is replaced and AdCardHost.refreshList redraws it. 418 empties it and
            // redraws. Other failures keep the previous ads. The spinner stops after every code,
            // and binding!! throws if the host's binding is null at that moment.
            ResponseKind.getPublicAdList -> {
                val context = activity as AdCardHost

                when (responseCode) {
                    200 -> {
                        val newSubs = (gson as Gson).fromJsonList(json as String, context.ads)
                        Log.d(context.logTag, "subs: ${newSubs}")
                        context.ads.clear()
                        context.ads.addAll(newSubs)
                        AdCardHost.refreshList(context)
                    }
                    404 -> Log.d(context.logTag, "找不到接口")
                    401 -> Log.d(context.logTag, "账号或者登陆码错误")
                    418 -> {
                        Log.d(context.logTag, "没有好友")
                        context.ads.clear()
                        AdCardHost.refreshList(context)
                    }
                    500 -> Toast.makeText(context.context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context.context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT)
                        .show()
                    else -> Toast.makeText(context.context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                with(context.binding!!) {
                    refreshLayout.isRefreshing = false
                }
            }
            // On 200, a success dialog shows and newPool is stored into the pool named by poolType
            // ("taxPool" or "vatPool"; other names store nothing). fundPool is always updated.
            // Then the pool info refreshes, the event list is reloaded, and the three inputs are
            // cleared. A missing key stores 0.0. On 418, the reply body itself becomes the warning
            // text.
            ResponseKind.getTaxPool -> {
                val context = activity as TaxPoolActivity
                val contextText = json as String
                when (responseCode) {
                    200 -> {
                        context.dialogMessage(message = "设定成功", mode = "success")
                        val data = (gson as Gson).fromJson(contextText, JsonObject::class.java)
                        when (context.poolType) {
                            "taxPool" -> {
                                Global.fund?.taxPool = data["newPool"]?.asDouble ?: 0.0
                            }
                            "vatPool" -> {
                                Global.fund?.vatPool = data["newPool"]?.asDouble ?: 0.0
                            }
                            else -> {}
                        }
                        Global.fund?.fundPool = data["fundPool"]?.asDouble ?: 0.0
                        context.updatePoolInfo()
                        // poolType is passed unchanged to getEventList, with DispatchLambda(4,
                        // context) as the callback for the resulting list.
                        var type = context.poolType

                        Tool.getEventList(
                            context.owner,
                            type,
                            DispatchLambda(4, context) as (Int, List<Event>?) -> Unit
                        )
                        with(context.binding) {
                            arrayOf(codeEdit, decEdit, explainEdit).toList().forEach {
                                it.setText("")
                            }
                        }
                    }
                    404 -> Log.d(context.tag, "找不到接口")
                    401 -> context.dialogMessage(
                        message = "账号信息错误，请重新登录", mode = "warning"
                    )
                    402 -> context.dialogMessage(message = "没有权限", mode = "warning")
                    418 -> context.dialogMessage(contextText, "warning")
                    419 -> context.dialogMessage("提交数值错误", "warning")
                    420 -> context.dialogMessage("数据更新失败", "warning")
                    500 -> context.dialogMessage(message = "服务器异常", mode = "warning")
                    501 -> context.dialogMessage(message = "系统维护时间，请明日再试", mode = "warning")
                    else -> context.dialogMessage(message = "服务器发生未知错误", mode = "warning")
                }
                // These lines run after every code: the dialog closes after 2000 ms and
                // setSettingTax(false) is called.
                context.dialogDelayDismiss(2000L)
                context.setSettingTax(false)
            }
            // On 200, an explicit MutableList<DrawListItem> TypeToken parses the reply, and
            // drawList is replaced in place. updateButtonState runs before the adapter is
            // notified.
            ResponseKind.getDrawList -> {
                val context = activity as WaitDrawActivity
                when (responseCode) {
                    200 -> {
                        val listType =
                            object : com.google.gson.reflect.TypeToken<MutableList<DrawListItem>>() {}.type
                        val newDraws: MutableList<DrawListItem> =
                            (gson as Gson).fromJson(json as String, listType)
                        context.drawList.clear()
                        context.drawList.addAll(newDraws)
                        context.updateButtonState()
                        context.adapter.notifyDataSetChanged()
                        // The sum of all pending amounts is formatted with the same "0.##" pattern
                        // as the total label, behind its "￥". For example, 10.5 plus 2.25 gives "￥12.75". If
                        // the label differs, the fund data is fetched again.
                        var drawsTotal = 0.0
                        context.drawList.forEach {
                            drawsTotal += it.amount.toDouble()
                        }
                        with(context.binding) {
                            if (amountText.text.toString() != "￥" + DecimalFormat("0.##").format(drawsTotal)) {
                                // When the label matches the computed total, no fund request is
                                // made.
                                Global.getFund(UnreadBroadcastHandler(12, context) as (Int) -> Unit)
                            }
                        }
                    }
                    404 -> Log.d(context.tag, "找不到接口")
                    401 -> Toast.makeText(context, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    402 -> Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show()
                    500 -> Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                // The spinner stops after every code, including 404 and failures that only toast.
                with(context.binding) {
                    refreshLayout.isRefreshing = false
                }
            }
            // This kind is delegated to updateSettlementSummary, which expects a SettleActivity in
            // the activity slot and a Gson in the gson slot.
            ResponseKind.updateSettlementSummary -> updateSettlementSummary()
            // The slots are swapped as in the sendSettlement constructor. The delayed dismissal is
            // registered first, with the submitted map and the code, so SettleCompleteCallback
            // receives the outcome for every code when the 2000 ms dialog closes.
            ResponseKind.sendSettlement -> {
                val context = gson as SettleActivity
                @Suppress("UNCHECKED_CAST")
                val data = activity as LinkedHashMap<String, Any>

                context.dialogDelayDismiss(2000L,
                    SettleCompleteCallback(context, data, responseCode)
                )

                when (responseCode) {
                    200 -> {
                        // If the submitted map has a "complete" key, clearing the nine inputs,
                        // reloading funds and loadMonthlyDetail are all skipped, and only the
                        // success message shows.
                        if (!data.containsKey("complete")) {
                            with(context.binding) {
                                arrayOf(
                                    incomeEdit,
                                    incomeDescEdit,
                                    codeInput,
                                    userPercentInput,
                                    buyPercentInput,
                                    usePercentInput,
                                    userLowLevelPaidCount,
                                    buyAddedIncome,
                                    useAddedIncome
                                ).toList().forEach {
                                    it.setText("")
                                }
                            }
                            // After the form is cleared, Global.getFund is called with
                            // UnreadBroadcastHandler(13, context), and then loadMonthlyDetail
                            // runs.
                            Global.getFund(UnreadBroadcastHandler(13, context) as (Int) -> Unit)
                            context.loadMonthlyDetail()
                        }
                        context.dialogMessage(message = "设定成功", mode = "success")
                    }
                    404 -> Log.d(context.tag, "找不到接口")
                    401 -> context.dialogMessage(
                        message = "账号信息错误，请重新登录", mode = "warning"
                    )
                    402 -> context.dialogMessage(message = "权限不足", mode = "warning")
                    419 -> context.dialogMessage(message = "月结单不存在", mode = "warning")
                    420 -> context.dialogMessage(message = "月结单已完结无法修改", mode = "warning")
                    // As with getTaxPool, 418 uses the raw reply body as the warning text, so json
                    // must be a String here.
                    418 -> context.dialogMessage(json as String, "warning")
                    500 -> context.dialogMessage(message = "服务器异常", mode = "warning")
                    501 -> context.dialogMessage(message = "系统维护时间，请明日再试", mode = "warning")
                    else -> context.dialogMessage(message = "服务器发生未知错误", mode = "warning")
                }
            }
            // The local refresh() stops the spinner, and every branch calls it, so the spinner
            // clears for any code. On 200, settlements is replaced in place before the adapter is
            // notified. binding!! throws if the fragment's binding is null when this runs.
            ResponseKind.getSettlementList -> {
                val context = activity as SettleFragment
                fun refresh() {
                    context.binding!!.refreshLayout.isRefreshing = false
                }
                when (responseCode) {
                    200 -> {
                        val newSettlements =
                            (gson as Gson).fromJsonList(json as String, context.settlements)
                        Log.d(context.logTag, "settlements: ${newSettlements}")
                        context.settlements.clear()
                        context.settlements.addAll(newSettlements)
                        context.adapter.notifyDataSetChanged()
                        refresh()
                    }
                    404 -> {
                        Log.d(context.logTag, "找不到接口")
                        refresh()
                    }
                    401 -> {
                        Toast.makeText(context.requireContext(), "账号信息错误，请重新登录", Toast.LENGTH_SHORT)
                            .show()
                        refresh()
                    }
                    402 -> {
                        Toast.makeText(context.requireContext(), "权限不足", Toast.LENGTH_SHORT).show()
                        refresh()
                    }
                    500 -> {
                        Toast.makeText(context.requireContext(), "服务器异常", Toast.LENGTH_SHORT).show()
                        refresh()
                    }
                    501 -> {
                        Toast.makeText(context.requireContext(), "系统维护时间，请明日再试", Toast.LENGTH_SHORT)
                            .show()
                        refresh()
                    }
                    else -> {
                        Toast.makeText(context.requireContext(), "服务器发生未知错误", Toast.LENGTH_SHORT)
                            .show()
                        refresh()
                    }
                }
            }
            // This kind is delegated to showManagedUserDetail, which expects a
            // ManagedUserDetailActivity in the activity slot and a Gson in the gson slot.
            ResponseKind.showManagedUserDetail -> showManagedUserDetail()
            else -> GetFundCallback.handleResponse(
                responseCode,
                gson as Gson,
                json as String,
                activity as ((Int) -> Unit)?
            )
        }
    }

    /*
    每个任务都指定一个数字类型
     */
}
