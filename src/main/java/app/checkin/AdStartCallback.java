/*
 * Receives the ad-start reply and hands the result to the sign-in fragment on the UI thread. Only
 * the status code is passed on, and a network failure takes the server-error runnable instead.
 */
package app.checkin;

import com.braroza.food.dataandtool.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/** Reply of /taskbyadstart: handed to ResponseRunnable branch 0, which shows the reward video on 200. */
public final class AdStartCallback implements Callback {
    public final BaseActivity activity;
    public final SignInFragment fragment;
    public final int requestCode;

    public AdStartCallback(BaseActivity activity, SignInFragment fragment, int requestCode) {
        this.activity = activity;
        this.fragment = fragment;
        this.requestCode = requestCode;
    }

    @Override
    public void onResponse(Call call, Response response) {
        int code = response.code();
        // The body is never read, so the response is closed here and only the code leaves this
        // thread.
        response.close();
        activity.runOnUiThread(new ResponseRunnable(code, activity, fragment, 0));
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ServerErrorRunnable(activity, fragment, 3));
    }
}
