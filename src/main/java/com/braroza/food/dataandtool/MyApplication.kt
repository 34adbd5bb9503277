package com.braroza.food.dataandtool

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import app.callback.ImageLoader
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * The application: loads the settings (Global.init) and, once a user is signed in, keeps in touch with
 * the server: it fetches the user's new friend messages and the count of unread inside messages now
 * and every minute, and tells the screens through broadcasts.
 */
class MyApplication : Application() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate() {
        super.onCreate()
        Global.init(this)
    }

    /** Called by Global.login: (re)starts the heartbeat for the signed-in user. */
    fun helloToServer() {
        handler.removeCallbacksAndMessages(null)
        heartbeatLoop(this)
    }

    /** Fetches the new friend messages into FriendMessageDao; callback runs on the main thread. */
    fun getFriendMessage(callback: (() -> Unit)? = null) {
        val user = Global.simpleUser ?: return run { callback?.invoke() }
        HttpUtil.post(
            "${Global.SERVER_URL}/getFriendMessage",
            mapOf("name" to user.name, "loggedKey" to ImageLoader.loggedKeyOf(user)),
            reply { code, body ->
                if (code == 200 && body != null) {
                    val type = object : TypeToken<List<FriendMessage>>() {}.type
                    val messages: List<FriendMessage> = Gson().fromJson(body, type)
                    if (messages.isNotEmpty()) {
                        FriendMessageDao(this).insertMany(messages)
                        // the screens count the unread messages again from the database
                        sendBroadcast(Intent("com.braroza.food.DEC_UNREAD_FRIEND_MESSAGE").setPackage(packageName))
                    }
                }
                callback?.invoke()
            }
        )
    }

    /** Counts the unread inside messages into Global.unreadInsideMessageCount. */
    fun getUnreadInsideMessageCount() {
        val user = Global.simpleUser ?: return
        HttpUtil.post(
            "${Global.SERVER_URL}/getinsidemessage",
            mapOf("name" to user.name, "loggedKey" to ImageLoader.loggedKeyOf(user)),
            reply { code, body ->
                if (code == 200 && body != null) {
                    val type = object : TypeToken<List<InsideMessage>>() {}.type
                    val messages: List<InsideMessage> = Gson().fromJson(body, type)
                    Global.unreadInsideMessageCount = messages.count { !it.read }
                    sendBroadcast(Intent("com.braroza.food.UNREAD_INSIDEMESSAGE_COUNT_CHANGE").setPackage(packageName))
                }
            }
        )
    }

    private fun reply(onMain: (Int, String?) -> Unit) = object : Callback {
        override fun onResponse(call: Call, response: Response) {
            val body = response.body?.string()
            handler.post { onMain(response.code, body) }
        }

        override fun onFailure(call: Call, e: IOException) {
            handler.post { onMain(-1, null) }
        }
    }

    companion object {
        private const val HEARTBEAT_MILLIS = 60_000L

        /** One beat: fetch, then plan the next beat while a user is signed in. */
        @JvmStatic
        fun heartbeatLoop(app: MyApplication) {
            if (Global.simpleUser == null) return
            app.getFriendMessage()
            app.getUnreadInsideMessageCount()
            app.handler.postDelayed({ heartbeatLoop(app) }, HEARTBEAT_MILLIS)
        }
    }
}
