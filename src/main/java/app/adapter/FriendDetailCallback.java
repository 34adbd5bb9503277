/*
 * Receives the replies to the three POST requests sent from FriendDetailClickListener: mode 0
 * answers /deleteFriend, mode 1 answers /gaveAdCardByMessage and mode 2 answers
 * /sendFriendMessage. Each failure is wrapped in a FriendDetailErrorTask and each reply in a
 * FriendDetailResultTask. These tasks are posted to the activity's main thread. The result task
 * gets only the HTTP status code, plus the mode for modes 1 and 2.
 */
package app.adapter;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.jvm.internal.Intrinsics;

import com.braroza.food.friends.FriendDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class FriendDetailCallback implements Callback {
    public final FriendDetailActivity activity;
    public final int mode;

    /**
     * The mode comes first and the activity second, the reverse order of AddFriendCallback.
     */
    public FriendDetailCallback(int mode, FriendDetailActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException e) {
        // The mode is passed to the error task, and any value other than 0 or 1 is reported as 2.
        switch (this.mode) {
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(0, friendDetailActivity));
                // Printed right after the task is queued, whether or not the UI task has run yet.
                e.printStackTrace();
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(1, friendDetailActivity));
                e.printStackTrace();
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(2, friendDetailActivity));
                e.printStackTrace();
                return;
            }
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response response) throws IOException {
        // Every mode drops the result of body.string() and passes only response.code() to the result task.
        switch (this.mode) {
            // Mode 0 uses the two-argument result task, code first, with no mode number.
            case 0: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                // string() reads the body to its end. A read error throws IOException out of
                // onResponse, and then no result task is posted.
                if (body != null) {
                    body.string();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(response.code(), friendDetailActivity));
                return;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                if (body != null) {
                    body.string();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                // Modes 1 and 2 use the three-argument constructor and put their own mode number
                // after the code.
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(friendDetailActivity, response.code(), 1));
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody body = response.body();
                if (body != null) {
                    body.string();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(friendDetailActivity, response.code(), 2));
                return;
            }
        }
    }
}
