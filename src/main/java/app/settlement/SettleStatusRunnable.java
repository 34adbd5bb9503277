/*
 * Turns a settlement-record HTTP status into feedback on the UI thread. Kind 0 shows toasts, and
 * on 200 it starts a countdown coroutine in the activity's lifecycle scope, so the countdown stops
 * when that lifecycle ends. Any other kind shows a success or warning dialog, closes it after 2000
 * ms through an ActivityAction carrying the status code, and clears the activity's
 * setting-incomplete flag. A 404 only logs, under the activity's tag.
 */
package app.settlement;

import android.util.Log;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import app.dailyreport.ActivityAction;

import com.braroza.food.management.settlement.SettleRecordActivity;

public final class SettleStatusRunnable implements Runnable {

    public final int kind;

    public final int statusCode;

    public final SettleRecordActivity activity;

    public final String message;

    public SettleStatusRunnable(final int statusCode, final SettleRecordActivity activity,
            final String message, final int kind) {
        this.kind = kind;
        this.statusCode = statusCode;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public final void run() {
        // str starts as the server's body text. The dialog branches replace it with fixed
        // messages, except on 418, where the server text is shown as it came.
        String str = this.message;
        final int statusCode = this.statusCode;
        final SettleRecordActivity b = this.activity;
        switch (kind) {
        case 0: {
            final SettleRecordActivity context = b.self;
            if (statusCode == 200) {
                // Toast duration 0 is Toast.LENGTH_SHORT. On success the server's own message is
                // shown before the countdown starts.
                Toast.makeText(context, str, 0).show();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(b), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SettleRecordCountdownKt.countdown(b, continuation));
            } else if (statusCode == 404) {
                Log.d(b.tag, "找不到接口");
            } else if (statusCode == 401) {
                Toast.makeText(context, "账号信息错误，请重新登录", 0).show();
            } else if (statusCode == 402) {
                Toast.makeText(context, "没有权限", 0).show();
            } else if (statusCode == 500) {
                Toast.makeText(context, "服务器异常", 0).show();
            } else if (statusCode == 501) {
                Toast.makeText(context, "系统维护时间，请明日再试", 0).show();
            } else {
                Toast.makeText(context, "服务器发生未知错误", 0).show();
            }
            // The getting-code flag is cleared only on failure. On success it stays set while the
            // countdown runs.
            if (statusCode != 200) {
                b.setGettingCode(false);
            }
            return;
        }

        default:
            if (statusCode == 200) {
                b.dialogMessage("撤销成功", "success");
            } else if (statusCode == 404) {
                Log.d(b.tag, "找不到接口");
            } else if (statusCode == 401) {
                str = "账号信息错误，请重新登录";
                b.dialogMessage(str, "warning");
            } else if (statusCode == 402) {
                str = "权限不足";
                b.dialogMessage(str, "warning");
            } else if (statusCode == 418) {
                // Status 418 is the one case whose warning text comes from the response body, so
                // the body may be null here.
                b.dialogMessage(str, "warning");
            } else if (statusCode == 419) {
                str = "月结单不存在";
                b.dialogMessage(str, "warning");
            } else if (statusCode == 420) {
                str = "月结单已完结无法修改";
                b.dialogMessage(str, "warning");
            } else if (statusCode == 500) {
                str = "服务器异常";
                b.dialogMessage(str, "warning");
            } else if (statusCode == 501) {
                str = "系统维护时间，请明日再试";
                b.dialogMessage(str, "warning");
            } else {
                str = "服务器发生未知错误";
                b.dialogMessage(str, "warning");
            }
            // The delayed dismiss also runs after a 404, even though no dialog was opened for that
            // status.
            b.dialogDelayDismiss(2000L, new ActivityAction(statusCode, b));
            // Cleared for every status, so the flag is reset on success and on failure alike.
            b.setSettingIncomplete(false);
            return;
        }
    }
}
