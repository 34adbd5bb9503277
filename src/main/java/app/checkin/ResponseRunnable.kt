/*
 * Routes the outcome of a network request back to the screen that made it. Each instance holds a
 * response code, two untyped references and a branch number. run() casts the two references to the
 * types its branch expects, then shows toasts, updates the global user, starts a countdown or
 * closes a screen. Branch 0 serves a reward-video request, 1 a callback holder, 2 and 3 code
 * requests on the tax-pool and settlement screens, 4 a display-name change, 5 an avatar upload,
 * and every other branch a sign-in check.
 */
package app.checkin

import app.callback.ImageLoader
import app.fund.actions.runTaxPoolCountdown
import app.mine.MineFragment
import app.mine.SetNameResultRunnable
import app.result.CallbackHolder
import app.settlement.countdown
import app.video.VideoFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager
import com.braroza.food.R
import com.braroza.food.dataandtool.BaseActivity
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.QianDaoDao
import com.braroza.food.management.fund.TaxPoolActivity
import com.braroza.food.management.settlement.SettleActivity
import com.braroza.food.wode.SetDisplayNameActivity
import com.braroza.food.wode.UserImageActivity
import android.app.Activity
import android.content.Intent
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import java.io.Serializable

class ResponseRunnable: Runnable {
    /**
     * Status code compared against HTTP-style values such as 200, 401 and 500; any code not listed
     * in a branch falls into that branch's else case.
     */
    val responseCode: Int
    /**
     * What this holds depends on the branch: in branches 0 to 3 it is the screen or holder, while
     * in branch 4, branch 5 and the default branch it is the returned string and payload holds the
     * screen.
     */
    val host: Any?
    val payload: Any?
    val branch: Int
    /**
     * Both constructors set the same four fields and differ only in whether the code or the host
     * comes first.
     */
    constructor(responseCode: Int, host: Any?, payload: Any?, branch: Int) {
        this.responseCode = responseCode
        this.host = host
        this.payload = payload
        this.branch = branch
    }
    constructor(host: Any?, responseCode: Int, payload: Any?, branch: Int) {
        this.responseCode = responseCode
        this.host = host
        this.payload = payload
        this.branch = branch
    }
    /**
     * There is no guard around the casts, so passing objects of the wrong type for a branch throws
     * ClassCastException on the thread that runs this.
     */
    override fun run() {
        when(this.branch) {
            0->{
                val candidateRef = host as BaseActivity
                val signInFragmentRef = payload as SignInFragment
                // The dialog is dismissed at once for every code, before any message appears.
                candidateRef.dialogDelayDismiss(0L)
                // Every non-200 code sets showHint, including 404, which otherwise only logs.
                if(responseCode != 200)signInFragmentRef.showHint = true
                when(responseCode) {
                    401->{
                        ImageLoader.showToast(signInFragmentRef, "账号信息错误，请重新登录", 0)
                    }
                    200->{
                        // 开始展示激励视频
                        val vfPrst = signInFragmentRef.presenter!!
                        Log.d("MineRewardVideo", "loadAd")
                        // The ad is attached to the presenter's primary activity, which need not
                        // be the activity passed in host.
                        val fatherAct = vfPrst.primary as BaseActivity
                        val hasAdFl = fatherAct.findViewById<FrameLayout>(R.id.frameLayout_ad_out)
                        Log.d("MineRewardVideo", "hasAdFl: "+(hasAdFl != null))
                        // The frame_ad container is added to the content root only when it is
                        // missing, so repeated successes reuse one container; the fragment
                        // transaction below needs a view with that id.
                        if(hasAdFl == null){
                            Log.d("MineRewardVideo", "addFl")
                            val parent = fatherAct.findViewById<ViewGroup>(android.R.id.content)
                            val fl = LayoutInflater.from(fatherAct).inflate(R.layout.frame_ad, parent, false)
                            parent!!.addView(fl)
                        }
                        // 添加 fragment
                        val lsManager = fatherAct.supportFragmentManager
                        val fragmentManager = lsManager.beginTransaction()
                        fragmentManager.add(R.id.frameLayout_ad_out, vfPrst.tertiary as VideoFragment)
                        fragmentManager.commit()
                        // The status bar style is changed only when the system is not in dark
                        // mode.
                        if(!fatherAct.isSystemDarkMode())fatherAct.setLightStatusBarStyle(false)
                    }
                    404->{
                        // 访问后台错误
                        Log.d(signInFragmentRef.logTag, "找不到接口")

                    }
                    418->{
                        // 用户剩余任务数不足
                        ImageLoader.showToast(signInFragmentRef, "剩余任务数不足", 0)
                    }
                    420->{
                        // 用户冷却时间不足
                        ImageLoader.showToast(signInFragmentRef, "广告冷却时间不足", 0)
                    }
                    500->{
                        // 服务器异常
                        ImageLoader.showToast(signInFragmentRef, "服务器异常", 0)
                    }
                    501->{
                        // 系统维护
                        ImageLoader.showToast(signInFragmentRef, "系统维护时间，请明日再试", 0)
                    }
                    else->{
                        ImageLoader.showToast(signInFragmentRef, "服务器发生未知错误", 0)
                    }
                }
            }
            1->{
                // 回调
                val callbackHolder = host as CallbackHolder
                // The code is passed through unchanged, and payload must be Serializable or null.
                callbackHolder.callback.deliver(responseCode, payload as Serializable?)
            }
            2->{
                val taxPoolActivityRef = host as TaxPoolActivity
                when(responseCode) {
                    200->{
                        Toast.makeText(taxPoolActivityRef, payload as String?, Toast.LENGTH_SHORT).show()
                        // The countdown runs in the activity's lifecycleScope, so it is cancelled
                        // when that activity is destroyed.
                        taxPoolActivityRef.lifecycleScope.launch { taxPoolActivityRef.runTaxPoolCountdown() }
                    }
                    401-> Toast.makeText(taxPoolActivityRef, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    402-> Toast.makeText(taxPoolActivityRef, "没有权限", Toast.LENGTH_SHORT).show()
                    404-> Log.d(taxPoolActivityRef.tag, "找不到接口")
                    500-> Toast.makeText(taxPoolActivityRef, "服务器异常",Toast.LENGTH_SHORT).show()
                    501-> Toast.makeText(taxPoolActivityRef, "系统维护时间，请明日再试",Toast.LENGTH_SHORT).show()
                    else-> Toast.makeText(taxPoolActivityRef, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                // Any failure clears the getting-code state; on 200 the state is left as it is
                // while the countdown runs.
                if(responseCode != 200)taxPoolActivityRef.setGettingCode(false)
            }
            3->{
                val settleActivityRef = host as SettleActivity
                // Toasts use activityRef, while the countdown and the state change use the
                // settlement activity itself.
                val targetRef = settleActivityRef.activityRef
                when(responseCode) {
                    200->{
                        Toast.makeText(targetRef, payload as String?, Toast.LENGTH_SHORT).show()
                        settleActivityRef.lifecycleScope.launch { countdown(settleActivityRef) }
                    }
                    401-> Toast.makeText(targetRef, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                    402-> Toast.makeText(targetRef, "没有权限", Toast.LENGTH_SHORT).show()
                    404-> Log.d(settleActivityRef.tag, "找不到接口")
                    500-> Toast.makeText(targetRef, "服务器异常",Toast.LENGTH_SHORT).show()
                    501-> Toast.makeText(targetRef, "系统维护时间，请明日再试",Toast.LENGTH_SHORT).show()
                    else-> Toast.makeText(targetRef, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                if(responseCode != 200)settleActivityRef.setGettingCode(false)
            }
            4->{
                val requestedName = host as String?
                val target = payload as SetDisplayNameActivity
                when(responseCode) {
                    200->{
                        // 设置显示名成功
                        Global.simpleUser?.displayName = requestedName?:""
                        (target.binding.tertiary as TextView).text = ""
                        // Only a successful change returns RESULT_OK and closes the screen; every
                        // other code leaves it open.
                        target.setResult(Activity.RESULT_OK, Intent())
                        target.finish()
                    }
                    // Codes 420 and 419 write into the hint text view instead of showing a toast.
                    420-> (target.binding.tertiary as TextView).text = "长度不得超过10个字符"
                    401->{
                        // The global user is cleared first; SetNameResultRunnable with argument 1
                        // then runs 1500 ms later, so the toast is seen before it acts.
                        Global.simpleUser = null
                        Toast.makeText(target, "登录状态错误，请重新登陆", Toast.LENGTH_SHORT).show()
                        // 延后 1500ms 执行
                        target.handler.postDelayed(SetNameResultRunnable(target, 1), 1500)
                    }
                    404-> Log.d(target.TAG, "找不到接口")
                    409->{ // 后台数据库设置显示名失败
                        Toast.makeText(target, "后台数据库更新失败", Toast.LENGTH_SHORT).show()
                    }
                    418-> Toast.makeText(target, "内容检测失败，请稍后再试", Toast.LENGTH_SHORT).show()
                    // toString on a null String? yields "null", so a missing name shows the word
                    // null.
                    419-> (target.binding.tertiary as TextView).text = requestedName.toString()
                    500-> Toast.makeText(target, "服务器异常",Toast.LENGTH_SHORT).show()
                    501-> Toast.makeText(target, "系统维护时间，请明日再试",Toast.LENGTH_SHORT).show()
                    else-> Toast.makeText(target, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }

            }
            5 ->{
                val target = payload as UserImageActivity
                val tag = target.logTag
                when(responseCode) {
                    200->{
                        // A null URL becomes "" and is stored as the image; Glide loading is then
                        // skipped, but RESULT_OK is still set.
                        val url = host as String? ?:""
                        Global.simpleUser?.image = url
                        Log.d(tag, "Global.simpleUser?.image: ${Global.simpleUser?.image}")
                        if(url.isNotEmpty()){
                            val glideL: RequestManager = Glide.with(target)
                            // The request is built from Global.objectAddress together with the
                            // returned URL, then loaded into the avatar view.
                            val b = ImageLoader.loadImage(Global.objectAddress, url, glideL)
                            b.into(target.binding.tertiary as ImageView)
                        }
                        // Unlike branch 4, success here sets the result without finishing the
                        // activity.
                        target.setResult(Activity.RESULT_OK, Intent())
                    }
                    401-> Toast.makeText(target, "用户信息错误", Toast.LENGTH_SHORT).show()
                    404-> Log.d(tag, "找不到接口")
                    400-> Toast.makeText(target, "图片传输错误", Toast.LENGTH_SHORT).show()
                    402-> Toast.makeText(target, "云存储上传失败", Toast.LENGTH_SHORT).show()
                    500-> Toast.makeText(target, "服务器异常",Toast.LENGTH_SHORT).show()
                    501-> Toast.makeText(target, "系统维护时间，请明日再试",Toast.LENGTH_SHORT).show()
                    else-> Toast.makeText(target, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }

            }
            else->{
                // In the default branch, host carries the raw response text of the check.
                val response = host as String?
                val target = payload as MineFragment
                when(responseCode) {
                    200->{
                        // toBoolean accepts only "true" in any letter case: "TRUE" gives true,
                        // while "1" or null give false.
                        val result = response?.toBoolean() == true
                        Log.d(target.TAG, "check result:$result")
                        if(result){
                            // The flag is only ever set to true here; a false result leaves it
                            // unchanged.
                            Global.simpleUser?.activateQianDao = result
                            // The local record matching the user's name is deleted; run on a null
                            // user skips the deletion.
                            Global.simpleUser?.run { QianDaoDao(Global.context).deleteByName(name) }
                            // The user info is refreshed even when no global user exists.
                            target.updateUserInfo()
                        }
                    }
                    else->{
                        // Non-200 codes are only logged, with nothing shown to the user.
                        Log.d(target.TAG, "responseCode:$responseCode, ResponseData:$response")
                    }
                }
            }
        }
    }

}
