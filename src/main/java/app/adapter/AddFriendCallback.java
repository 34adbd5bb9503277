package app.adapter;

import app.response.ResponseTask;
import V5.B_2;
import V5.z_2;

import android.util.Log;

import com.braroza.food.friends.AddFriendActivity;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * The mode picks which error or result task runs; FriendAddClickListener uses 1 for addFriend and
 * 0 for activateQianDao.
 */
public final class AddFriendCallback implements V5.e_2 {
    public final AddFriendActivity activity;
    public final int mode;

    public AddFriendCallback(AddFriendActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // V5.e_2
    public final void onFailure(V5.d_2 call, IOException e) {
        // Each failure mode posts an error task with the same number through runOnUiThread, then
        // prints the trace.
        switch (this.mode) {
            case 0: {
                C5.i.e(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 0));
                e.printStackTrace();
                return;
            }
            case 1: {
                C5.i.e(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 1));
                e.printStackTrace();
                return;
            }
            default: {
                C5.i.e(call, "call");
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendErrorTask(addFriendActivity, 2));
                e.printStackTrace();
                return;
            }
        }
    }

    @Override // V5.e_2
    public final void onResponse(V5.d_2 call, z_2 response) {
        switch (this.mode) {
            case 0: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                String responseData = body != null ? body.l() : null;
                new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                // response.K is logged as responseCode together with the body text and passed to
                // the result task.
                int code = response.K;
                Log.d(addFriendActivity.logTag, "responseCode:" + code + ", ResponseData:" + responseData);
                addFriendActivity.runOnUiThread(new AddFriendResultTask(addFriendActivity, code, 0));
                return;
            }
            case 1: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                // The result of body.l() is dropped; only response.K reaches the UI task.
                if (body != null) {
                    body.l();
                }
                new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                addFriendActivity.runOnUiThread(new AddFriendResultTask(addFriendActivity, response.K, 1));
                return;
            }
            default: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                String responseData = body != null ? body.l() : null;
                Gson gson = new Gson();
                AddFriendActivity addFriendActivity = this.activity;
                // Only this mode hands the body text and a Gson instance to ResponseTask.
                addFriendActivity.runOnUiThread(new ResponseTask(response.K, addFriendActivity, gson, responseData, 1));
                return;
            }
        }
    }
}
