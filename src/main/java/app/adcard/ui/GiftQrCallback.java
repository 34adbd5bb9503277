/*
 * OkHttp callback for gift QR requests. OkHttp runs these methods on a background thread, so each
 * path hands its work to the activity through runOnUiThread. The which code picks the variant: 0
 * and 1 map to themselves and any other value acts as 2. On failure, that index goes to
 * GiftConnectFailureTask. On response, the body is read to a string here, before posting, and is
 * passed with the status code and a new Gson to GiftRequestTask. Code 0 uses a different
 * GiftRequestTask constructor, with Gson before the JSON and no index.
 */
package app.adcard.ui;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class GiftQrCallback implements Callback {
    public final int which;
    public final GiftQRCodeActivity activity;

    public GiftQrCallback(GiftQRCodeActivity activity, int which) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException exception) {
        switch (this.which) {
            case 0: {
                GiftQRCodeActivity activity = this.activity;
                activity.runOnUiThread(new GiftConnectFailureTask(activity, 0));
                // The stack trace is printed after posting, so it can appear before the UI task
                // runs.
                exception.printStackTrace();
                return;
            }
            case 1: {
                GiftQRCodeActivity activity = this.activity;
                activity.runOnUiThread(new GiftConnectFailureTask(activity, 1));
                exception.printStackTrace();
                return;
            }
            default: {
                GiftQRCodeActivity activity = this.activity;
                activity.runOnUiThread(new GiftConnectFailureTask(activity, 2));
                exception.printStackTrace();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.which) {
            case 0: {
                ResponseBody body = response.body();
                // ResponseBody.string() blocks while reading and can be consumed only once, so it
                // is read here off the UI thread; a null body passes null on as the JSON.
                String json = body != null ? body.string() : null;
                Gson gson = new Gson();
                GiftQRCodeActivity activity = this.activity;
                // The status code is captured now, so the UI task needs only plain values and not
                // the Response.
                Runnable task = new GiftRequestTask(response.code(), activity, gson, json);
                activity.runOnUiThread(task);
                return;
            }
            case 1: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : null;
                Gson gson = new Gson();
                GiftQRCodeActivity activity = this.activity;
                Runnable task = new GiftRequestTask(response.code(), activity, json, gson, 1);
                activity.runOnUiThread(task);
                return;
            }
            default: {
                ResponseBody body = response.body();
                String json = body != null ? body.string() : null;
                Gson gson = new Gson();
                GiftQRCodeActivity activity = this.activity;
                Runnable task = new GiftRequestTask(response.code(), activity, json, gson, 2);
                activity.runOnUiThread(task);
                return;
            }
        }
    }
}
