/*
 * Carries the /taskbyprop reply, or its failure, back to the main thread for SignInFragment.
 */
package app.task;

import app.checkin.ServerErrorRunnable;
import app.checkin.SignInFragment;
import app.message.ResponseTask;

import com.braroza.food.dataandtool.BaseActivity;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reply of /taskbyprop: the body (TaskData) goes to ResponseTask with the ad-card count from before the request. */
public final class AdPropCallback implements Callback {
    public final int adPropBefore;
    public final BaseActivity activity;
    public final SignInFragment fragment;
    public final int requestCode;

    public AdPropCallback(int adPropBefore, BaseActivity activity, SignInFragment fragment, int requestCode) {
        this.adPropBefore = adPropBefore;
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // Status and body are read here on the network thread. string() consumes the body, so only
        // the text crosses to the main thread.
        int code = response.code();
        String body = response.body().string();
        // Parsing is left to ResponseTask, with the Gson instance, on the main thread.
        activity.runOnUiThread(new ResponseTask(code, activity, new Gson(), body, fragment, adPropBefore));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A connection failure posts ServerErrorRunnable with 4 instead.
        activity.runOnUiThread(new ServerErrorRunnable(activity, fragment, 4));
    }
}
