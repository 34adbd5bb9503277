/*
 * An OkHttp callback that hands the outcome of a settlement-record request to the UI thread.
 * OkHttp calls these methods on a background thread, so any response body is read to a string
 * there. The status code, the body and sometimes a Gson instance then go to SettleRecordActivity
 * through runOnUiThread. kind picks the follow-up. Kinds 0 and 3 and above use
 * SettleStatusRunnable. Kinds 1 and 2 use SettlementResponseTask, through constructors that take
 * their arguments in different orders.
 */
package app.settlement;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.util.Log;

import com.braroza.food.management.settlement.SettleRecordActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class SettleHttpCallback implements Callback {

    /**
     * Fixed when the callback is built, and it decides which runnable receives the failure or the
     * response.
     */
    public final int kind;
    public final SettleRecordActivity activity;

    public SettleHttpCallback(final int kind, final SettleRecordActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onFailure(final Call call, final IOException iOException) {
        // Each failure posts a ServerErrorRunnable with the same index as the kind. Any kind above
        // 2 maps to index 3. The stack trace is printed after the post.
        switch (kind) {
        case 0: {
            SettleRecordActivity activity = this.activity;
            activity.runOnUiThread(new ServerErrorRunnable(0, activity));
            iOException.printStackTrace();
            return;
        }
        case 1: {
            SettleRecordActivity activity = this.activity;
            activity.runOnUiThread(new ServerErrorRunnable(1, activity));
            iOException.printStackTrace();
            return;
        }
        case 2: {
            SettleRecordActivity activity = this.activity;
            activity.runOnUiThread(new ServerErrorRunnable(2, activity));
            iOException.printStackTrace();
            return;
        }
        default: {
            SettleRecordActivity activity = this.activity;
            activity.runOnUiThread(new ServerErrorRunnable(3, activity));
            iOException.printStackTrace();
            return;
        }
        }
    }

    @Override
    public final void onResponse(final Call call, final Response httpResponse) throws IOException {
        switch (kind) {
            case 0: {
                final ResponseBody httpResponseBody = httpResponse.body();
                // string() reads the whole body and closes it, so it has to happen here, off the
                // UI thread. A missing body passes null on.
                final String str = httpResponseBody != null ? httpResponseBody.string() : null;
                new Gson();
                final SettleRecordActivity activity = this.activity;
                final int code = httpResponse.code();
                // Kind 0 reaches SettleStatusRunnable as its kind 0, the toast-and-countdown
                // handling.
                activity.runOnUiThread(new SettleStatusRunnable(code, activity, str, 0));
                return;
            }

            case 1: {
                final ResponseBody httpResponseBody3 = httpResponse.body();
                final String responseData;
                if (httpResponseBody3 != null) {
                    responseData = httpResponseBody3.string();
                } else {
                    responseData = null;
                }
                final SettleRecordActivity activity1 = this.activity;
                final String message = "responseData: " + responseData;
                // Logs the raw body, which may be "null", under the activity's tag before parsing.
                Log.d(activity1.tag, message);
                final Gson gson1 = new Gson();
                final int code = httpResponse.code();
                // The Gson made here goes along so SettlementResponseTask can parse responseData
                // on the UI thread.
                activity1.runOnUiThread(new SettlementResponseTask(code, activity1, gson1, responseData));
                return;
            }

            case 2: {
                final ResponseBody httpResponseBody4 = httpResponse.body();
                final String responseData = httpResponseBody4 != null ? httpResponseBody4.string() : null;
                final Gson gson2 = new Gson();
                final int code = httpResponse.code();
                final SettleRecordActivity activity2 = this.activity;
                // The same task type as kind 1, built through the constructor whose arguments run
                // code, Gson, data, activity.
                activity2.runOnUiThread(new SettlementResponseTask(code, gson2, responseData, activity2));
                return;
            }

            default: {
                final ResponseBody httpResponseBody2 = httpResponse.body();
                final String str = httpResponseBody2 != null ? httpResponseBody2.string() : null;
                new Gson();
                final SettleRecordActivity activity = this.activity;
                final int code = httpResponse.code();
                // Any kind from 3 upward reaches SettleStatusRunnable as its kind 1, the dialog
                // handling.
                activity.runOnUiThread(new SettleStatusRunnable(code, activity, str, 1));
                return;
            }
        }
    }
}
