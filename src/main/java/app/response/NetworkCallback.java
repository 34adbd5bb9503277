/*
 * OkHttp callback for an OpenActivity. A failure starts the main activity. A response has its body
 * read as text and handed, with its status code and a new Gson, to a ResponseTask on the UI
 * thread.
 */
package app.response;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import android.app.Activity;

import com.braroza.food.OpenActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class NetworkCallback implements Callback {
    public final OpenActivity activity;

    public NetworkCallback(OpenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        int unused = OpenActivity.DEFAULT;
        this.activity.startMainActivity();
        e.printStackTrace();
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        ResponseBody httpResponseBody = response.body();
        String responseBody;
        try {
            responseBody = httpResponseBody != null ? httpResponseBody.string() : null;
        } catch (IOException e) {
            // A body that fails partway through reading is handled like a network failure, so the
            // main activity still starts.
            onFailure(call, e);
            return;
        }
        Gson gson = new Gson();
        Activity activity = this.activity;
        // runOnUiThread moves the UI work off OkHttp's callback thread.
        activity.runOnUiThread(new ResponseTask(response.code(), gson, responseBody, activity, 0));
    }

}
