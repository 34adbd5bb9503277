/*
 * Turns a server status code and JSON body into feedback on a LoginActivity, and is a Runnable.
 * Which public constructor is called picks the kind, and `run` branches first on kind and then on
 * code. A success parses the body into a SimpleUser and hands it to `Global.login`. A failure
 * writes a message into `binding.fourthValue`, logs, or shows a toast. Kind 0 also changes
 * `secondValue` and `codeEnabled` on failure codes, and kind 1 closes the activity on success.
 */
package app.mine

import android.app.Activity
import android.content.Intent
import android.util.Log
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import com.braroza.food.dataandtool.Global
import com.braroza.food.dataandtool.SimpleUser
import com.braroza.food.wode.LoginActivity
import com.google.gson.Gson

// kind 0 handles the reply to a verification code request, kind 1 the reply to the login request
class LoginResultTask private constructor(
    private val kind: Int,
    private val code: Int,
    private val gson: Gson,
    private val json: String?,
    private val activity: LoginActivity
) : Runnable {

    /**
     * Both public constructors take the same four types and differ only in argument order. (code,
     * activity, gson, json) builds kind 0, and (code, gson, json, activity) builds kind 1, so
     * swapping the activity and gson positions silently selects the other handler.
     */
    constructor(code: Int, activity: LoginActivity, gson: Gson, json: String?) : this(0, code, gson, json, activity)
    constructor(code: Int, gson: Gson, json: String?, activity: LoginActivity) : this(1, code, gson, json, activity)

    override fun run() {
        when (kind) {
            0 -> {
                val logTag = activity.logTag
                when (code) {
                    200 -> {
                        Toast.makeText(activity, "验证码已发送", Toast.LENGTH_SHORT).show()
                        Log.d(logTag, "验证码已发送")
                        // CountdownTask runs on a fresh thread, so `run` returns without waiting
                        // for it.
                        Thread(CountdownTask(activity, 0)).start()
                    }
                    201 -> {
                        val su = gson.fromJson(json, SimpleUser::class.java)
                        Global.login(su)
                        Log.d(logTag, "Global.simpleUser: ${Global.simpleUser}")
                        // For 201 the user is logged in without entering a code. A dialog is shown
                        // with the log tag and gets its message. It is then dismissed after 1500
                        // ms, with a CountdownTask of kind 1 handed to that dismissal.
                        activity.dialogShow(logTag)
                        activity.dialogMessage("已登录用户，无需验证\n即将进入…")
                        activity.dialogDelayDismiss(1500, CountdownTask(activity, 1))
                    }
                    // Only this branch shows the response body itself instead of a fixed message.
                    401 -> {
                        (activity.binding.fourthValue as TextView).apply { text = json.toString() }
                    }
                    404 -> Log.d(logTag, "找不到接口")
                    419 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "该账户存在异常行为，已被封禁" }
                    }
                    // Example: code 420 writes the phone-number message into `fourthValue`.
                    // Because 420 is also above 400, the check after the `when` then makes
                    // `secondValue` fully opaque and sets `codeEnabled`.
                    420 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "请输入正确的手机号码" }
                    }
                    421 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "未开放注册" }
                    }
                    422 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "账号注销中\n如需使用，请明日重新注册" }
                    }
                    500 -> Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
                // Strictly greater than 400, so 401, 404, 500, 501 and unknown codes above 400 all
                // reveal secondValue and set codeEnabled, while 400 and unknown codes below it only
                // show the toast.
                if (code > 400) {
                    (activity.binding.secondValue as ConstraintLayout).apply { alpha = 1f }
                    activity.codeEnabled = true
                }
            }
            else -> {
                // Unlike kind 0, failures here never set codeEnabled or change secondValue.
                val logTag = activity.logTag
                when (code) {
                    200 -> {
                        val su = gson.fromJson(json, SimpleUser::class.java)
                        Global.login(su)
                        Log.d(logTag, "Global.simpleUser: ${Global.simpleUser}")
                        // Setting RESULT_OK before `finish` lets whatever launched this activity
                        // see a successful login. The Intent carries no extras.
                        activity.setResult(Activity.RESULT_OK, Intent())
                        activity.finish()
                    }
                    401 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "账号或验证码错误" }
                    }
                    404 -> Log.d(logTag, "找不到接口")
                    // 418 is handled only in the login reply. In the code-request reply it falls
                    // to the unknown-error toast.
                    418 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "验证码错误或者过期" }
                    }
                    419 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "账号异常" }
                    }
                    420 -> {
                        (activity.binding.fourthValue as TextView).apply { text = "账号注销中" }
                    }
                    500 -> Toast.makeText(activity, "服务器异常", Toast.LENGTH_SHORT).show()
                    501 -> Toast.makeText(activity, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                    else -> Toast.makeText(activity, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
