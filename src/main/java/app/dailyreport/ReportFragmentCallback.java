/*
 * Handles an OkHttp request made for the daily report fragment. Results go back through the host
 * activity's UI thread. A failure posts a TaskRunnable for the fragment and prints the stack
 * trace. A response body is read on the callback thread and handed, with the status code, tag and
 * params, to a ResponseHandler2 aimed at the fragment.
 */
package app.dailyreport;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import okhttp3.Response;

import app.callback.TaskRunnable;
import app.response.ResponseHandler2;

import com.braroza.food.dataandtool.BaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class ReportFragmentCallback implements okhttp3.Callback {

    public final BaseActivity activity;
    public final String tag;
    public final LinkedHashMap params;
    public final DailyReportFragment listener;

    /**
     * The activity only supplies runOnUiThread; the listener receives both failure and response
     * handling.
     */
    public ReportFragmentCallback(BaseActivity activity, String tag, LinkedHashMap params, DailyReportFragment listener) {
        this.activity = activity;
        this.tag = tag;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        TaskRunnable task = new TaskRunnable(26, listener);
        activity.runOnUiThread(task);
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody body = response.body();
        String text;
        if (body != null) {
            // Read before switching threads; a missing body passes null text to the handler.
            text = body.string();
        } else {
            text = null;
        }
        activity.runOnUiThread(new ResponseHandler2(
                response.code(),
                new Gson(),
                text,
                tag,
                params,
                listener,
                3
        ));
    }
}
