package app.adapter;

import V5.B_2;
import V5.z_2;

import com.braroza.food.friends.FriendDetailActivity;
import com.google.gson.Gson;

import java.io.IOException;

/**
 * Modes match FriendDetailClickListener requests: 0 deleteFriend, 1 gaveAdCardByMessage, 2 and any
 * other value sendFriendMessage.
 */
public final class FriendDetailCallback implements V5.e_2 {
    public final FriendDetailActivity activity;
    public final int mode;

    public FriendDetailCallback(int mode, FriendDetailActivity activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // V5.e_2
    public final void onFailure(V5.d_2 call, IOException e) {
        // Each failure posts an error task with the same mode number through runOnUiThread and
        // prints the trace.
        switch (this.mode) {
            case 0: {
                C5.i.e(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(0, friendDetailActivity));
                e.printStackTrace();
                return;
            }
            case 1: {
                C5.i.e(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(1, friendDetailActivity));
                e.printStackTrace();
                return;
            }
            default: {
                C5.i.e(call, "call");
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailErrorTask(2, friendDetailActivity));
                e.printStackTrace();
                return;
            }
        }
    }

    @Override // V5.e_2
    public final void onResponse(V5.d_2 call, z_2 response) {
        // Every mode drops the result of body.l() and passes only response.K to the result task.
        switch (this.mode) {
            case 0: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                if (body != null) {
                    body.l();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                // Mode 0 uses the two-argument result task constructor; modes 1 and 2 pass their
                // number explicitly.
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(response.K, friendDetailActivity));
                return;
            }
            case 1: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                if (body != null) {
                    body.l();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(friendDetailActivity, response.K, 1));
                return;
            }
            default: {
                C5.i.e(call, "call");
                B_2 body = response.N;
                if (body != null) {
                    body.l();
                }
                new Gson();
                FriendDetailActivity friendDetailActivity = this.activity;
                friendDetailActivity.runOnUiThread(new FriendDetailResultTask(friendDetailActivity, response.K, 2));
                return;
            }
        }
    }
}
