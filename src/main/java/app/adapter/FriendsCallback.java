package app.adapter;

import android.app.Activity;
import android.widget.Toast;

import app.response.ResponseTask;

import com.braroza.food.friends.FriendsActivity;
import com.google.gson.Gson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The getFriends reply of FriendsActivity (the role MultiCallback kind 13 plays in the first commit,
 * split out because that merged class also carries camera-library internals that are not served here).
 */
public final class FriendsCallback implements Callback {
    public final FriendsActivity activity;

    public FriendsCallback(FriendsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException iOException) {
        Intrinsics.checkNotNullParameter(call, "call");
        FriendsActivity friendsActivity = this.activity;
        friendsActivity.runOnUiThread(() -> Toast.makeText(friendsActivity, "服务器连线失败", Toast.LENGTH_SHORT).show());
        iOException.printStackTrace();
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody body = response.body();
        // A missing body yields null text. Parsing and handling of the status code happen in the
        // task posted to the UI thread.
        String text = body != null ? body.string() : null;
        Gson gson = new Gson();
        int code = response.code();
        Activity activity = this.activity;
        activity.runOnUiThread(new ResponseTask(code, gson, text, activity, 2));
    }
}
