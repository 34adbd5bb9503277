/*
 * Handles the replies to HTTP calls started from the add-friend screen, and the mode set at
 * construction picks the behaviour. FriendAddClickListener creates mode 1 for the add-friend
 * request and mode 0 for the badge activation request. Other modes hand the reply to a Gson-based
 * ResponseTask. Each outcome, failure or reply, is wrapped in a task and posted with
 * runOnUiThread, so the activity changes its views on the main thread.
 */
package app.adapter;

import app.response.ResponseTask;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import android.util.Log;

import com.braroza.food.friends.AddFriendActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class AddFriendCallback implements Callback {
    public final AddFriendActivity activity;
    /**
     * Selects the branch in both callbacks. Any value other than 0 or 1 takes the default
     * branches: error task number 2 on failure, or a ResponseTask on success.
     */
    public final int mode;

    public AddFriendCallback(AddFriendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        // A failed call has no HTTP code, so the mode number given to AddFriendErrorTask is the
        // only thing that separates the requests. The stack trace is printed after the task is
        // queued, not after it runs.
        switch (this.mode) {
            case 0: {
                // Throws if a null call is handed over, before any task is posted.
                Intrinsics.checkNotNullParameter(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 0));
                e.printStackTrace();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 1));
                e.printStackTrace();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 2));
                e.printStackTrace();
                return;
            }
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                // string() reads the whole body at once, and a read error leaves onResponse by
                // IOException without posting a task. A null body gives null here, which the log
                // shows as "null".
                String responseData = body != null ? body.string() : null;
                new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                // response.code() is logged as responseCode together with the body text and passed to
                // the result task.
                int code = response.code();
                Log.d(addFriendActivity.logTag, "responseCode:" + code + ", ResponseData:" + responseData);
                // Only the status code and the mode reach the UI task; the body text is used for
                // the log alone.
                addFriendActivity.runOnUiThread(new AddFriendResultTask(addFriendActivity, code, 0));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                // The result of body.string() is dropped; only response.code() reaches the UI task.
                if (body != null) {
                    body.string();
                }
                new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendResultTask(addFriendActivity, response.code(), 1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                String responseData = body != null ? body.string() : null;
                // In the default branch the body text and a Gson instance go to ResponseTask with
                // the status code, so whatever that task does with them runs on the main thread.
                Gson gson = new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new ResponseTask(response.code(), addFriendActivity, gson, responseData, 1));
                return;
            }
        }
    }
}
