/*
 * OkHttp callback for WaitDrawActivity requests, where kind picks how each outcome is handled.
 * Failures post a WaitDrawFailureTask carrying the kind to the UI thread. Kind 0 responses log the
 * body and post an app.response.ResponseTask with it. Other kinds discard the body and post this
 * package's ResponseTask with only the status code.
 */
package app.fund.actions;

import app.response.ResponseTask;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.braroza.food.management.fund.WaitDrawActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class WaitDrawCallback implements Callback {
    public final WaitDrawActivity activity;
    public final int kind;

    @Override
    public final void onFailure(final Call call, final IOException ex) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                activity.runOnUiThread(new WaitDrawFailureTask(activity, 0));
                ex.printStackTrace();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                activity.runOnUiThread(new WaitDrawFailureTask(activity, 1));
                ex.printStackTrace();
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        switch (kind) {
            case 0:
                final ResponseBody responseBody = response.body();
                final String l = (responseBody != null) ? responseBody.string() : null;
                // Logged under the activity's tag before posting; a missing body logs as null.
                Log.d(activity.tag, "responseData: " + l);
                final Gson gson = new Gson();
                activity.runOnUiThread(new ResponseTask(response.code(), gson, l, this.activity, 11));
                return;
            default:
                final ResponseBody responseBody2 = response.body();
                // The text is not used, but string() reads the body to its end and closes it,
                // which releases the connection.
                if (responseBody2 != null) {
                    responseBody2.string();
                }
                new Gson();
                // The fully qualified name selects the ResponseTask in this package rather than
                // the imported app.response one, and it takes different arguments.
                activity.runOnUiThread(new app.fund.actions.ResponseTask(response.code(), this.activity, 0));
        }
    }

    public WaitDrawCallback(final WaitDrawActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
