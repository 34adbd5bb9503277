/*
 * Receives an OkHttp call's outcome on a background thread and hands it to the UI thread through
 * the activity. The constructor used fixes mode. The message constructor sets 0 and carries a
 * Button and an InsideMessageFragment. The sign-in constructor sets 1 and carries a SignInFragment
 * and a Map. On failure it posts an error runnable and prints the stack trace. On a response it
 * reads the body into a string and posts a ResponseTask built with the status code.
 */
package app.message;

import app.checkin.ServerErrorRunnable;
import app.checkin.SignInFragment;

import app.dispatch.DispatchRunnable;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import android.widget.Button;

import com.braroza.food.dataandtool.BaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.Map;

public final class ResponseCallback implements Callback {
    public final BaseActivity activity;
    public final Object extra;
    public final int mode;
    public final int requestCode;
    public final Object target;

    /**
     * Mode 1: target is the sign-in fragment and extra is the map, both passed on unchanged to the
     * runnables.
     */
    public ResponseCallback(BaseActivity baseActivity, SignInFragment signInFragment, int i, Map map) {
        this.mode = 1;
        this.activity = baseActivity;
        this.target = signInFragment;
        this.extra = map;
        this.requestCode = i;
    }

    public ResponseCallback(BaseActivity baseActivity, Button button, InsideMessageFragment insideMessageFragment, int i) {
        this.mode = 0;
        this.activity = baseActivity;
        this.target = button;
        this.extra = insideMessageFragment;
        this.requestCode = i;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                this.activity.runOnUiThread(new DispatchRunnable((Button) this.target, 7, this.activity));
                iOException.printStackTrace();
                return;
            // The default branch covers mode 1, set by the sign-in constructor.
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                this.activity.runOnUiThread(new ServerErrorRunnable(this.activity, (SignInFragment) this.target, 0));
                iOException.printStackTrace();
                return;
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response httpResponse) throws IOException {
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody httpResponseBody = httpResponse.body();
                // The body is read here on the background thread, because string() does blocking
                // I/O and can be consumed only once. A response without a body passes null on to
                // ResponseTask.
                String string = httpResponseBody != null ? httpResponseBody.string() : null;
                new Gson();
                this.activity.runOnUiThread(new ResponseTask(httpResponse.code(), (Button) this.target, this.activity, string, (InsideMessageFragment) this.extra, this.requestCode));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody httpResponseBody2 = httpResponse.body();
                String string2 = httpResponseBody2 != null ? httpResponseBody2.string() : null;
                new Gson();
                // This ResponseTask constructor takes its arguments in a different order from the
                // mode-0 one above, and it receives the map instead of a button.
                this.activity.runOnUiThread(new ResponseTask(httpResponse.code(), this.activity, (SignInFragment) this.target, string2, this.requestCode, (Map) this.extra));
                return;
        }
    }
}
