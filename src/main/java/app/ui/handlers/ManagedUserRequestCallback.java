/*
 * Receives OkHttp results for requests made by ManagedUserDetailActivity and hands each one to the
 * activity's UI thread. The mode chosen at construction picks which runnable is posted. A failure
 * posts an error runnable tagged with the mode, and any mode outside 0 to 5 posts 6. A response
 * has its body read here, then posts a task carrying the HTTP status code and, for modes 1 to 5,
 * the body text. Work that touches views is left to those runnables, since OkHttp invokes these
 * callbacks off the main thread.
 */
package app.ui.handlers;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Activity;

import app.response.ResponseTask;

import com.braroza.food.management.user.ManagedUserDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Response and error callback for the managed-user detail screen's requests.
 */
public final class ManagedUserRequestCallback implements Callback {
    /**
     * Failure modes 0 to 5 pass the same number to the error runnable; response modes 2 to 5 map
     * to task index mode minus 2, for example mode 4 posts ManagedUserResponseTask with 2.
     */
    public final int mode;
    public final ManagedUserDetailActivity activity;

    public ManagedUserRequestCallback(ManagedUserDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        switch (this.mode) {
            case 0: {
                ManagedUserDetailActivity target = this.activity;
                // The stack trace is printed on the callback thread after the error runnable has
                // been posted; the runnable itself runs later on the UI thread.
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 0));
                e.printStackTrace();
                break;
            }
            case 1: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 1));
                e.printStackTrace();
                break;
            }
            case 2: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 2));
                e.printStackTrace();
                break;
            }
            case 3: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 3));
                e.printStackTrace();
                break;
            }
            case 4: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 4));
                e.printStackTrace();
                break;
            }
            case 5: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 5));
                e.printStackTrace();
                break;
            }
            default: {
                ManagedUserDetailActivity target = this.activity;
                target.runOnUiThread(new ManagedUserErrorRunnable(target, 6));
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body;
        int code;
        switch (this.mode) {
            case 0: {
                // The body is read even though its text is discarded; string() consumes the whole
                // stream and closes it, releasing the connection.
                body = response.body();
                if (body != null) {
                    body.string();
                }

                new Gson();
                ManagedUserDetailActivity target = this.activity;
                code = response.code();
                target.runOnUiThread(new ManagedUserResponseRunnable(target, code));
                break;
            }
            case 1: {
                body = response.body();
                // A missing body yields a null string, which is passed on to the task as is;
                // reading happens here so the UI thread does no network I/O.
                String responseBody = body != null ? body.string() : null;
                Gson gson = new Gson();
                Activity target = this.activity;
                code = response.code();
                // Only mode 1 passes a Gson instance and the fixed value 15 to the shared
                // ResponseTask; the activity is passed as a plain Activity.
                target.runOnUiThread(new ResponseTask(code, target, gson, responseBody, 15));
                break;
            }
            case 2: {
                body = response.body();
                String responseBody = body != null ? body.string() : null;
                new Gson();
                code = response.code();
                this.activity.runOnUiThread(new ManagedUserResponseTask(code, this.activity, responseBody, 0));
                break;
            }
            case 3: {
                body = response.body();
                String responseBody = body != null ? body.string() : null;
                new Gson();
                code = response.code();
                this.activity.runOnUiThread(new ManagedUserResponseTask(code, this.activity, responseBody, 1));
                break;
            }
            case 4: {
                body = response.body();
                String responseBody = body != null ? body.string() : null;
                new Gson();
                code = response.code();
                this.activity.runOnUiThread(new ManagedUserResponseTask(code, this.activity, responseBody, 2));
                break;
            }
            case 5: {
                body = response.body();
                String responseBody = body != null ? body.string() : null;
                new Gson();
                code = response.code();
                this.activity.runOnUiThread(new ManagedUserResponseTask(code, this.activity, responseBody, 3));
                break;
            }
            default: {
                body = response.body();
                if (body != null) {
                    body.string();
                }

                new Gson();
                ManagedUserDetailActivity target = this.activity;
                code = response.code();
                // Like mode 0, this path posts only the status code, but the runnable is built
                // with the code first and the activity second, a different constructor from mode
                // 0's.
                target.runOnUiThread(new ManagedUserResponseRunnable(code, target));
            }
        }
    }
}
