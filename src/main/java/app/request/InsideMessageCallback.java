/*
 * Applies one inbox request's reply to InsideMessageFragment. The body is read and parsed on the
 * network thread, and the list and view are changed only inside runOnUiThread.
 */
package app.request;

import app.message.InsideMessageFragment;
import app.message.ResultRunnable;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.InsideMessage;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.List;

import kotlin.jvm.internal.Ref;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of /getinsidemessage: on 200 the list is parsed off the main thread and put in the fragment's list on the
 * main thread (all rows when refreshing, the new ones at the top when pulling), then ResultRunnable updates the view.
 */
public final class InsideMessageCallback implements Callback {
    public final InsideMessageFragment fragment;
    public final boolean isPulling;
    public final BaseActivity activity;

    public InsideMessageCallback(InsideMessageFragment fragment, boolean isPulling, BaseActivity activity) {
        this.fragment = fragment;
        this.isPulling = isPulling;
        this.activity = activity;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int code = response.code();
        String body = response.body().string();
        List<InsideMessage> list = null;
        if (code == 200) {
            // Any other status leaves list null, so the fragment's messages stay as they were and
            // the count stays 0.
            list = new Gson().fromJson(body, new TypeToken<List<InsideMessage>>() { }.getType());
        }
        final List<InsideMessage> received = list;
        activity.runOnUiThread(() -> {
            // Number of messages received, handed to ResultRunnable. For example, a pull returning
            // 3 messages gives 3, and a non-200 status gives 0.
            Ref.IntRef count = new Ref.IntRef();
            if (received != null) {
                if (isPulling) {
                    // Index 0 puts the new messages before those already shown and keeps their
                    // order.
                    fragment.messages.addAll(0, received);
                } else {
                    fragment.messages.clear();
                    fragment.messages.addAll(received);
                }
                count.element = received.size();
            }
            // A null binding means the view is gone. The list is still updated, but the view is
            // not touched.
            if (fragment.binding != null) new ResultRunnable(code, isPulling, fragment, count).run();
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> {
            // A connection failure only ends the refresh spinner and leaves the list unchanged.
            if (fragment.binding != null) fragment.binding.swipeRefresh.setRefreshing(false);
        });
    }
}
