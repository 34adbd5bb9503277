/*
 * Receives OkHttp results for two ad card requests, chosen by mode, and moves them onto the
 * activity's UI thread. Failures post a connection error runnable, with code 1 for mode 0 and code
 * 2 otherwise, and print the stack trace. Successes read the whole body on the callback thread,
 * then post a GiftResponseRunnable with the status code, a new Gson parser and the body text.
 */
package app.adcard.ui;

import com.braroza.food.inside.adcard.AdCardActivity;
import com.google.gson.Gson;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class AdCardLoadCallback implements Callback {

    public final int mode;
    public final AdCardActivity  activity;

    public AdCardLoadCallback(AdCardActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (mode) {
            case 0:
                // Throws if call is null, before anything is posted.
                Intrinsics.checkNotNullParameter(call, "call");
                AdCardActivity adCardActivity = this.activity;
                adCardActivity.runOnUiThread(new ConnectionErrorRunnable(adCardActivity, 1));
                e.printStackTrace();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                AdCardActivity adCardActivity2 = this.activity;
                adCardActivity2.runOnUiThread(new ConnectionErrorRunnable(adCardActivity2, 2));
                e.printStackTrace();
                return;
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        // Both branches gather the same data, but the argument order differs, which selects a
        // different GiftResponseRunnable constructor for mode 0 than for any other mode.
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                // A response with no body yields null text instead of failing.
                String responseString = body != null ? body.string() : null;
                Gson gson = new Gson();
                int code = response.code();
                AdCardActivity adCardActivity = this.activity;
                adCardActivity.runOnUiThread(new GiftResponseRunnable(code, gson, responseString, adCardActivity));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body2 = response.body();
                String responseString2 = body2 != null ? body2.string() : null;
                Gson gson2 = new Gson();
                AdCardActivity adCardActivity2 = this.activity;
                int code2 = response.code();
                adCardActivity2.runOnUiThread(new GiftResponseRunnable(code2, adCardActivity2, gson2, responseString2));
                return;
        }
    }
}
