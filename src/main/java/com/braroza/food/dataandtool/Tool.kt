/*
 * Provides static helpers shared across the app: day and second offsets counted from a fixed epoch
 * date, dotted version-string comparison, and check-in records stored as "<day offset>@<Base64
 * bitmap>". In that bitmap, the most significant bit of the first byte is the offset day and each
 * later bit is one day earlier. getEventList posts the user's credentials to the server. Its
 * OkHttp callback reads the body, then hops to the Activity's UI thread, where handleResponse or
 * handleFailure shows a toast and passes the result to the caller's callback.
 */
package com.braroza.food.dataandtool

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.util.Log
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.regex.Pattern

class Tool {
    companion object {
        const val TAG: String = "Tool"

        /**
         * Counts whole days from the epoch date in the code, so a date 10 days after it gives 10
         * and earlier dates give negative values.
         */
        fun dateToRelativeDay(date: LocalDate): Int {
            return ChronoUnit.DAYS.between(LocalDate.of(2024, 1, 1), date).toInt()
        }
        /**
         * Inverse of dateToRelativeDay, formatted with Global.dateFormatter; null yields an empty
         * string rather than a date.
         */
        fun relativeDayToDateStr(relativeDay: Int?): String {
            return if (relativeDay != null) {
                LocalDate.of(2024, 1, 1).plusDays(relativeDay.toLong()).format(
                    Global.dateFormatter)
            } else {
                ""
            }
        }
        /**
         * Long overload with the same behaviour, so callers holding a parsed Long offset need no
         * narrowing.
         */
        fun relativeDayToDateStr(relativeDay: Long?): String {
            return if (relativeDay != null) {
                LocalDate.of(2024, 1, 1).plusDays(relativeDay).format(
                    Global.dateFormatter)
            } else {
                ""
            }
        }
        fun isVersionString(verString: String): Boolean {
            // Matches one or more digit groups joined by single dots: "1.2.3" and "7" pass, while
            // "", "1.", ".1" and "1..2" fail.
            val regex = "^(?:\\d+\\.)*\\d+\$"
            val pattern = Pattern.compile(regex)
            val matcher = pattern.matcher(verString)
            return matcher.matches()
        }
        /**
         * Takes the digits before the first dot, so "12.3" gives 12; empty input, or a number too
         * large for Int, gives 0.
         */
        fun firstVersionNumber(verString: String): Int {
            if (verString == "") {
                return 0;
            }
            var subVerString: String = verString
            val i = subVerString.indexOf('.')
            if (i != -1) {
                subVerString = subVerString.substring(0, i)
            }
            return subVerString.toIntOrNull()?:0
        }
        fun getSubVerString(verString: String): String {
            val i = verString.indexOf('.')
            // A dot in the last position leaves nothing after it, so "1." also gives "" here.
            return if (i != -1 && i != verString.length - 1)
                verString.substring(i+1)
            else
                ""
        }
        /**
         * Returns "gt", "lt", "eq" or "error", comparing numeric components left to right by
         * recursing on the tail after each equal head. Empty tails count as 0, so "1.0" vs "1"
         * goes 1=1, then 0=0, then both empty, and returns "eq". "1.2" vs "1.10" returns "lt"
         * because 2 < 10 numerically.
         */
        fun compareVersion(verA: String, verB: String): String {
            if (!(isVersionString(verA) || verA == "")
                || !(isVersionString(verB) || verB == ""))
                // Empty strings are allowed only because the recursion reaches them once a version
                // runs out of components.
                return "error"
            if (verA == "" && verB == "")
                return "eq"

            val firstA = firstVersionNumber(verA)
            val firstB = firstVersionNumber(verB)
            return if (firstA > firstB) {
                "gt"
            } else if (firstA < firstB) {
                "lt"
            } else {
                compareVersion(getSubVerString(verA), getSubVerString(verB))
            }
        }
        fun decodeQianDaoRecordStr(record: String): MutableList<LocalDate> {
            // Requires digits, an '@', and at least one character after it; anything else yields
            // an empty list.
            val pattern = "^\\d+@.+$"
            val r = Pattern.compile(pattern)
            val dates = mutableListOf<LocalDate>()
            if (record.isEmpty() || !r.matcher(record).matches())
                return dates
            val index = record.indexOf('@')
            if (index == -1)
                return dates
            // A prefix too long for Long throws NumberFormatException, and a malformed Base64 tail
            // makes the decoder throw IllegalArgumentException.
            val startDate = LocalDate.of(2024, 1, 1).plusDays(record.substring(0,index).toLong())
            val byteArray = Base64.getDecoder().decode(record.substring(index+1))
            for ((indexOfBytes,byte) in byteArray.withIndex()) {
                val unsignedByte = byte.toInt() and 0xFF
                for (j in 0..7) {
                    val bit = (unsignedByte and (1 shl (7 - j))) != 0
                    if (bit) {
                        // Bit j of byte k means the day 8k+j before startDate: a first byte
                        // 0b10100000 adds startDate and startDate minus 2 days.
                        val date = startDate.plusDays(-1L * (indexOfBytes * 8 + j))
                        dates.add(date)
                    }
                }
            }
            return dates
        }

        /**
         * Returns the record updated so today's bit is set, with the prefix moved to today; an
         * already-current or future-dated record comes back unchanged, and a malformed one becomes
         * "".
         */
        fun addTodayToQianDaoRecordStr(record: String): String {
            if (record.isEmpty()) {
                var dummyByteArr = ByteArrayOutputStream();
                // Seed bitmap: only the first bit is set, marking today, followed by a padding
                // byte of zeros.
                dummyByteArr.write(0b10000000)
                dummyByteArr.write(0b00000000)
                val result = Base64.getEncoder().encodeToString(dummyByteArr.toByteArray())
                return "${dateToRelativeDay(LocalDate.now())}@${result}"
            }
            val pattern = "^\\d+@.+$"
            val r = Pattern.compile(pattern)
            if (!r.matcher(record).matches())
                return ""
            val index = record.indexOf('@')
            if (index == -1)
                return ""
            val startRelativeDay = dateToRelativeDay(LocalDate.now())
            val originRelativeDay = record.substring(0,index).toLong()
            // Days elapsed since the record's head day. The old bits must move this many positions
            // later so each still marks the same calendar day.
            val diffDay = startRelativeDay - originRelativeDay
            if (diffDay <= 0)
                return record
            val byteArray = Base64.getDecoder().decode(record.substring(index+1))
            val byteArrayOutputStream = ByteArrayOutputStream()
            var nextByte: Byte = 0b00000000
            var nextByteIndex: Int = 0
            // Shift in one bit per elapsed day; only today's bit is set
            for (i in 0..<diffDay) {
                if (i == 0L) {
                    // At i == 0 nextByteIndex is still 0, so this sets the most significant bit of
                    // the first output byte (today); the other elapsed days stay 0.
                    nextByte = (nextByte.toInt() or (0b00000001 shl (7-nextByteIndex))).toByte()
                }
                nextByteIndex += 1
                if (nextByteIndex == 8) {
                    byteArrayOutputStream.write(nextByte.toInt())
                    nextByte = 0b00000000
                    nextByteIndex = 0
                }
            }
            // Append the previous record bits after the new days
            for ((index,byte) in byteArray.withIndex()) {
                val unsignedByte = byte.toInt() and 0xFF
                for (j in 0..7) {
                    val bit = (unsignedByte and (1 shl (7 - j))) != 0
                    if (bit) {
                        // For example, with diffDay 3 the output starts 1,0,0, and the old head
                        // bit lands at position 3, which is today minus 3 days, matching its
                        // original date.
                        nextByte = (nextByte.toInt() or (0b00000001 shl (7-nextByteIndex))).toByte()
                    }
                    nextByteIndex += 1
                    if (nextByteIndex == 8) {
                        byteArrayOutputStream.write(nextByte.toInt())
                        nextByte = 0b00000000
                        nextByteIndex = 0
                    }
                }
            }
            // Flushes the last partial byte; its unused low bits are zero, so decoding adds no
            // dates for them.
            if (nextByteIndex > 0) {
                byteArrayOutputStream.write(nextByte.toInt())
            }
            val resultStr = Base64.getEncoder().encodeToString(byteArrayOutputStream.toByteArray())
            return "${dateToRelativeDay(LocalDate.now())}@${resultStr}"
        }
        /**
         * Debug rendering: the formatted head date, '@', then every bit as '0' or '1' in decode
         * order, so byte 0b10000000 appends "10000000"; bad input returns a message instead of
         * throwing.
         */
        fun decodeQianDaoRecordStrToString(record: String): String {
            val pattern = "^\\d+@.+$"
            val r = Pattern.compile(pattern)
            val dates = mutableListOf<LocalDate>()
            if (record.isEmpty() || !r.matcher(record).matches())
                return "数据为空或格式不符和要求"
            val index = record.indexOf('@')
            if (index == -1)
                return "未找到@"
            var resultStr = "${relativeDayToDateStr(record.substring(0,index).toLong())}@"
            val byteArray = Base64.getDecoder().decode(record.substring(index+1))
            for ((indexOfBytes,byte) in byteArray.withIndex()) {
                val unsignedByte = byte.toInt() and 0xFF
                Log.d(TAG, "decodeQianDaoRecordStrToString: indexOfBytes = ${indexOfBytes}")
                for (j in 0..7) {
                    val bit = ((unsignedByte and (1 shl (7 - j))) != 0)
                    if (bit) {
                        resultStr += "1"
                    } else {
                        resultStr += "0"
                    }
                }
            }
            return resultStr
        }

        fun isServiceTime(): Boolean {
            val now = LocalDateTime.now()
            val hour = now.hour
            // Local hour in [5, 23): 05:00 through 22:59 count as service time, while 23:00
            // through 04:59 do not.
            return (hour >= 5 && hour < 23)
        }

        /**
         * Seconds from midnight of the epoch date, formatted with Global.dateTimeFormatter, so
         * 3600 shows 01:00 that day; null gives "".
         */
        fun relativeSecondToDateStr(relativeSecond: Int?): String {
            return if (relativeSecond != null) {
                LocalDateTime.of(2024, 1, 1, 0, 0).plusSeconds(relativeSecond.toLong()).format(
                    Global.dateTimeFormatter)
            } else {
                ""
            }
        }


        fun getEventList(
            context: Context,
            eventType: String?,
            callback: ((Int, List<Event>?) -> Unit)? = null
        ) {
            // With no logged-in user, the name and loggedKey are sent as empty strings rather than
            // being omitted.
            val name = Global.simpleUser?.name?:""
            val nameNVP = Pair("name", name)
            val loggedKey = Global.simpleUser?.loggedKey?.toString() ?:""
            val loggedKeyNVP = (Pair("loggedKey",loggedKey))
            val type = eventType?:""
            val typeNVP = (Pair("type", type))
            val params: Map<String?, String?> = mapOf(nameNVP, loggedKeyNVP, typeNVP)
            HttpUtil.post(
                "${Global.SERVER_URL}/getEvent",
                params,
                object : Callback {
                    @SuppressLint("NotifyDataSetChanged")
                    override fun onResponse(call: Call, response: Response) {
                        // The body is read in the network callback, before the thread switch, so
                        // the UI thread does no I/O; string() consumes the body, so it is read
                        // only once.
                        val responseData = response.body?.string()
                        val gson: Gson = Gson()
                        (context as Activity).runOnUiThread { handleResponse(response.code, gson, responseData, context, callback) }
                    }
                    // Transport failures (no HTTP response) are routed to handleFailure on the UI
                    // thread.
                    override fun onFailure(call: Call, e: IOException) {
                        (context as Activity).runOnUiThread { handleFailure(context, callback) }
                        e.printStackTrace()
                    }
                })
        }

        fun handleResponse(
            responseCode: Int,
            gson: Gson,
            responseData: String?,
            context: Context,
            callback: ((Int, List<Event>?) -> Unit)?
        ) {
            // Stays null for every code except 200, so callbacks must check the list as well as
            // the code.
            var eventList: List<Event> ?= null
            when (responseCode) {
                200 -> {
                    val eventListType = object : TypeToken<List<Event>>() {}.type
                    // Gson returns null for a null body and throws JsonSyntaxException on
                    // malformed JSON, here on the UI thread.
                    eventList = gson.fromJson(responseData, eventListType)
                }

                401 -> {
                    Toast.makeText(context, "账号信息错误，请重新登录", Toast.LENGTH_SHORT).show()
                }

                402 -> {
                    Toast.makeText(context, "权限不足", Toast.LENGTH_SHORT).show()
                }

                404->{
                    // A missing endpoint is only logged; the user sees no toast.
                    Log.d(TAG, "找不到接口")
                }
                418->{
                    Toast.makeText(context, "类型错误", Toast.LENGTH_SHORT).show()
                }

                500 -> {
                    Toast.makeText(context, "服务器异常", Toast.LENGTH_SHORT).show()
                }

                501 -> {
                    Toast.makeText(context, "系统维护时间，请明日再试", Toast.LENGTH_SHORT).show()
                }

                else -> {
                    Toast.makeText(context, "服务器发生未知错误", Toast.LENGTH_SHORT).show()
                }
            }
            // The callback runs for every status, after any toast, receiving the raw HTTP code.
            if (callback != null) {
                callback(responseCode, eventList)
            }
        }

        fun handleFailure(context: Context, callback: ((Int, List<Event>?) -> Unit)?) {
            Toast.makeText(context, "服务器连线失败", Toast.LENGTH_SHORT).show()
            if (callback != null) {
                // -1 marks a connection failure, distinct from any HTTP status passed by
                // handleResponse.
                callback(-1, null)
            }
        }
    }
}
