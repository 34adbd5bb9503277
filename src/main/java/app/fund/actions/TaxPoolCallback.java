/*
 * OkHttp callback for TaxPoolActivity requests, with kind choosing between two ways of handling
 * them. Both methods run on OkHttp's callback thread and pass work to the UI thread through
 * runOnUiThread. Failures post a TaxPoolFailureTask tagged with the kind, and responses read the
 * whole body first, then post a task carrying the status code and the body text.
 */
package app.fund.actions;

import app.checkin.ResponseRunnable;
import app.response.ResponseTask;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

import com.braroza.food.management.fund.TaxPoolActivity;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Handles responses from tax pool requests.
 */
public final class TaxPoolCallback implements Callback {
    public final TaxPoolActivity activity;
    public final int kind;

    @Override
    public final void onFailure(final Call call, final IOException exception) {
        // Kind 0 posts failure task 0 and any other kind posts 1; the stack trace is printed after
        // posting, on the callback thread.
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                activity.runOnUiThread(new TaxPoolFailureTask(activity, 0));
                exception.printStackTrace();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                activity.runOnUiThread(new TaxPoolFailureTask(activity, 1));
                exception.printStackTrace();
                return;
        }
    }

    @Override
    public final void onResponse(final Call call, final Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        switch (kind) {
            case 0:
                final ResponseBody responseBody = response.body();
                // The body is read here, off the UI thread, because string() blocks on I/O and
                // consumes the body; a response without a body passes null on.
                final String s = (responseBody != null) ? responseBody.string() : null;
                new Gson();
                activity.runOnUiThread(new ResponseRunnable(response.code(), this.activity, s, 2));
                return;
            default:
                final ResponseBody responseBody2 = response.body();
                final String s2 = (responseBody2 != null) ? responseBody2.string() : null;
                final Gson gson = new Gson();
                // Other kinds hand ResponseTask a Gson instance, the body and the value 10,
                // instead of using ResponseRunnable with 2.
                activity.runOnUiThread(new ResponseTask(response.code(), this.activity, gson, s2, 10));
                return;
        }
    }

    public TaxPoolCallback(final TaxPoolActivity activity, final int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }
}
