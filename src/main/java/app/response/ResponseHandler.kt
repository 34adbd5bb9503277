/*
 * Turns one finished server reply into UI and local-state updates, running as a Runnable on the UI
 * thread after a request completes. Each instance carries the HTTP-style status code, the raw JSON
 * body, a target screen object, an optional extra object and the Gson instance, and kind decides
 * how target and extra are cast and which branch of run handles the code. Kinds 0 to 3 are handled
 * inline, and kind 4 and every other kind are passed to GetDetailInfoCallback.handleResponse or
 * Tool.handleResponse. The constructor used must pair each kind with matching target and extra
 * types, because run casts them with plain as and a mismatch throws ClassCastException.
 */
package app.response

import account.ui.AccountSetFragment
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import app.callback.ImageLoader
import app.checkin.SignInFragment
import com.braroza.food.MainActivity
import com.braroza.food.OpenActivity
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Tool
import com.braroza.food.dataandtool.GetDetailInfoCallback
import com.braroza.food.dataandtool.Event
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.ShiCai
import com.braroza.food.dataandtool.ShiCaiDao
import com.braroza.food.dataandtool.SimpleUser
import com.braroza.food.dataandtool.TaskData
import com.braroza.food.dataandtool.UserDao
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

// kind selects which request's response is handled on the UI thread
class ResponseHandler private constructor(
    val code:Int,
    val json:String,
    val target:Any,
    val extra:Any?,
    val gson: Gson,
    val kind :Int,
    ):Runnable{
    /**
     * Fixes kind at 2, with the fragment as target and the map as extra, whose "account" and
     * "accountName" entries are read when the reply is 200.
     */
    constructor(
        code: Int,
        accountSetFragment: AccountSetFragment,
        map: Map<*, *>,
        gson: Gson,
        json: String)
            : this(code, json, accountSetFragment, map, gson, 2)

    /**
     * Fixes kind at 3, with the activity as target and the sign-in fragment as extra, which run
     * refreshes after every reply.
     */
    constructor(
        code: Int,
        baseActivity: BaseActivity,
        gson: Gson,
        json: String,
        signInFragment: SignInFragment)
            : this(code, json, baseActivity, signInFragment, gson, 3)

    /**
     * Takes gson before json, so its signature differs from the private primary constructor's and
     * kind can be chosen freely, which is the only way kinds 0, 1, 4 and higher get built.
     */
    constructor(
        code: Int,
        gson: Gson,
        json:String,
        responseActivity: Context,
        responseMethod: Any?,
        kind: Int)
            : this(code, json, responseActivity, responseMethod, gson, kind)

    /**
     * Dispatches first on kind and then on code, and each code branch casts target and extra
     * itself, so only the types belonging to that kind are ever cast.
     */
    override fun run() {
        when(kind){
            // Kind 0 handles the login reply for MainActivity, with extra holding the UserDao that
            // is used when the account has to be dropped.
            0 -> {
                when (code) {
                    200 -> {
                        val mainActivity = target as MainActivity
                        // Stores the parsed user through Global.login before the badge update, so
                        // updateFriendMessageBadge sees the logged-in user.
                        Global.login(gson.fromJson(json, SimpleUser::class.java))
                        Log.d(mainActivity.tag, "Global.simpleUser: ${Global.simpleUser}")
                        mainActivity.updateFriendMessageBadge()
                    }
                    // Codes 401, 419 and 420 all clear the stored current-user tag, so the
                    // rejected account is not used again, while 404 only logs.
                    401 -> {
                        Log.d((target as MainActivity).tag, "账号或者登陆码错误")
                        val userDao = extra as UserDao
                        userDao.clearCurrentUserTag()
                    }

                    404 -> {
                        val mainActivity = target as MainActivity
                        Log.d(mainActivity.tag, "找不到接口")
                    }

                    419 -> {
                        val mainActivity = target as MainActivity
                        Log.d(mainActivity.tag, "账号异常")
                        val userDao = extra as UserDao
                        userDao.clearCurrentUserTag()
                    }

                    420 -> {
                        val mainActivity = target as MainActivity
                        Log.d(mainActivity.tag, "账号注销中")
                        val userDao = extra as UserDao
                        userDao.clearCurrentUserTag()
                    }

                    // Codes 500, 501 and any unlisted code show a short toast on the activity and
                    // change no stored state.
                    500 -> {
                        val mainActivity = target as MainActivity
                        Toast.makeText(mainActivity,"服务器异常", Toast.LENGTH_SHORT).show()
                    }

                    501 -> {
                        val mainActivity = target as MainActivity
                        Toast.makeText(mainActivity,"系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }

                    else -> {
                        val mainActivity = target as MainActivity
                        Toast.makeText(mainActivity,"服务器发生未知错误", Toast.LENGTH_SHORT).show()

                    }
                }
            }
            // Kind 1 handles the ingredient list reply for OpenActivity, with extra holding the
            // ShiCaiDao that receives new rows.
            1 -> {
                when (code) {
                    200 -> {
                        val openActivity = target as OpenActivity
                        // Gives Gson the full generic type so the list elements come out as ShiCai
                        // objects, because a raw List class would give Gson no element type to
                        // build.
                        val type = object : TypeToken<List<ShiCai>>() {}.type
                        val shiCaiList = gson.fromJson<Any>(json, type)
                        Log.d(openActivity.TAG,"食材: $shiCaiList")
                        val shiCaiDao = extra as ShiCaiDao
                        // Writes the whole parsed list in one insertMany call, while code 201
                        // means nothing new and leaves the database untouched.
                        shiCaiDao.insertMany(shiCaiList as List<ShiCai>)
                    }
                    201 -> {
                        Log.d((target as OpenActivity).TAG,"没有新食材")
                    }
                    401 -> {
                        Log.d((target as OpenActivity).TAG,"getShiCai:参数错误")
                    }
                    404 -> {
                        val openActivity = target as OpenActivity
                        Log.d(openActivity.TAG,"找不到接口")
                    }
                    500 -> {
                        val openActivity = target as OpenActivity
                        Toast.makeText(openActivity,"服务器异常", Toast.LENGTH_SHORT).show()
                    }
                    501 -> {
                        val openActivity = target as OpenActivity
                        Toast.makeText(openActivity,"系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    }
                    else -> {
                        val openActivity = target as OpenActivity
                        Toast.makeText(openActivity,"服务器发生未知错误", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Kind 2 handles the linked-account change for AccountSetFragment, and after any code,
            // success or error, the fragment's submitting flag is set to true.
            2 -> {
                when (code) {
                    200 -> {
                        val accountSetFragment = target as AccountSetFragment
                        Log.d(accountSetFragment.TAG, "detail(before)= ${Global.detail}")
                        val detail = Global.detail
                        // Skips the local update when Global.detail is null, but the payment JSON
                        // is still parsed and the fragment still closes.
                        if (detail != null) {
                            val stringHashMap = extra as Map<*, *>
                            // Calls toString on each map value, so a missing key is passed on as
                            // the text "null" and not as a null reference.
                            detail.setRelateAccountStr(
                                stringHashMap["account"].toString(),
                                stringHashMap["accountName"].toString(),
                                accountSetFragment.accountType
                            )
                        }
                        // Parses the body as a loose JsonObject because only the optional payBeans
                        // and payCoins fields are read from it.
                        val jsonObjectRes = gson.fromJson(json, JsonObject::class.java)
                        //Global.detail.Bean变化
                        Log.d(accountSetFragment.TAG, "jsonObject= $jsonObjectRes")
                        val beanDetail = Global.detail
                        if (beanDetail != null) {
                            // Subtracts the charged beans, using 0 when the field is absent, so
                            // with bean 100 and payBeans 30 the result is 70, and a reply with no
                            // payBeans leaves bean unchanged.
                            beanDetail.bean-=run {
                                (if (jsonObjectRes.get("payBeans") != null)
                                jsonObjectRes.get("payBeans").asInt else 0)
                            }
                        }
                        val coinsDetail = Global.detail
                        if (coinsDetail != null) {
                            // Applies the same rule to coins: with coins 50 and payCoins 20 the
                            // result is 30.
                            coinsDetail.coins-=run {
                                (if (jsonObjectRes.get("payCoins") != null)
                                jsonObjectRes.get("payCoins").asInt else 0)
                            }
                        }
                        Log.d(accountSetFragment.TAG, "Detail(after)= ${Global.detail}")
                        // Closing the fragment happens only on 200 and only if a listener is
                        // attached, because the safe call skips it when listener is null.
                        accountSetFragment.listener?.closeRelateAccountFragment()
                    }
                    401 -> {
                        val accountSetFragment = target as AccountSetFragment
                        Toast.makeText(
                            accountSetFragment.activity,
                            "账号信息错误，请重新登录",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    404 -> {
                        Log.d((target as AccountSetFragment).TAG, "找不到接口")
                    }
                    418 -> {
                        Log.d((target as AccountSetFragment).TAG, "未知类型")
                    }
                    419 -> {
                        val accountSetFragment = target as AccountSetFragment
                        Toast.makeText(
                            accountSetFragment.activity,
                            "余额不足，无法修改",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    500 -> {
                        val accountSetFragment = target as AccountSetFragment
                        Toast.makeText(
                            accountSetFragment.activity,
                            "服务器异常",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    501 -> {
                        val accountSetFragment = target as AccountSetFragment
                        Toast.makeText(
                            accountSetFragment.activity,
                            "系统维护时间，请明日再试",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                    else -> {
                        val accountSetFragment = target as AccountSetFragment
                        Toast.makeText(
                            accountSetFragment.activity,
                            "服务器发生未知错误",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
                (target as AccountSetFragment).submitting=true
            }
            // Kind 3 handles the sign-in task reply, with the activity showing the dialog and the
            // fragment as extra.
            3 -> {
                when (code) {
                    200 -> {
                        val baseActivity = target as BaseActivity
                        val taskData = gson.fromJson(json, TaskData::class.java)
                        // Saves the parsed task data to the global state before the dialog reads
                        // poolAdd, so the logged Global.detail already shows the reward.
                        taskData.saveToGlobal()
                        val signInFragment = extra as SignInFragment
                        Log.d(signInFragment.logTag, "Global.detail: ${Global.detail}")
                        baseActivity.dialogMessage(
                            "成功获得奖励\n签到奖池增加：${taskData.poolAdd}",
                            "success"
                        )
                        // On success the dialog stays up for the 2000 passed here, while every
                        // error branch passes 0 to close it at once before its toast.
                        baseActivity.dialogDelayDismiss(2000)
                    }
                    404 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        Log.d(signInFragment.logTag, "找不到接口")
                    }
                    // Code 418 means too few tasks, 401 means stale account data and 421 means the
                    // behaviour was flagged, and each one only closes the dialog and shows a
                    // toast.
                    418 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "任务数量不足", 0)
                    }
                    401 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "账号信息错误，请重新登录", 0)
                    }
                    421 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "异常行为", 0)
                    }
                    500 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "服务器异常", 0)
                    }

                    501 -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "系统维护时间，请明日再试", 0)
                    }

                    else -> {
                        val baseActivity = target as BaseActivity
                        baseActivity.dialogDelayDismiss(0)
                        val signInFragment = extra as SignInFragment
                        ImageLoader.showToast(signInFragment, "服务器发生未知错误", 0)
                    }
                }
                // Refreshes the sign-in state after every code, including failures, so the
                // fragment redraws from whatever global state it now has.
                val signInFragment = extra as SignInFragment
                signInFragment.refreshSignInState()
            }
            // Kind 4 passes the reply on, with target cast to Activity and extra cast to a
            // nullable callback taking the status code.
            4 -> {
                GetDetailInfoCallback.handleResponse(code, gson, json, target as Activity, extra as ((Int) -> Unit)?)
            }
            else -> {
                // Every kind other than 0 to 4 goes to Tool.handleResponse, with target cast to
                // Context and extra to a nullable callback that gets the code and an optional
                // Event list.
                Tool.handleResponse(code, gson, json, target as Context, extra as ((Int, List<Event>?) -> Unit)?)
            }
        }
    }
}
