package app.dailyreport;

import C5.i;

import V5.B_2;
import V5.z_2;

import app.callback.TaskRunnable;
import app.response.ResponseHandler2;

import com.braroza.food.dataandtool.BaseActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Same flow as ReportCallback, except that results go to the fragment listener. The activity only
 * supplies the UI thread.
 */
public final class ActivityCallback implements V5.e_2 {

    public final BaseActivity activity;
    public final String tag;
    public final LinkedHashMap params;
    public final DailyReportFragment listener;

    public ActivityCallback(BaseActivity activity, String tag, LinkedHashMap params, DailyReportFragment listener) {
        this.activity = activity;
        this.tag = tag;
        this.params = params;
        this.listener = listener;
    }

    @Override
    public final void onFailure(V5.d_2 call, IOException exception) {
        i.e(call, "call");
        // Failure handling is queued on the UI thread. The stack trace is printed here, on the
        // callback's thread.
        TaskRunnable task = new TaskRunnable(26, listener);
        activity.runOnUiThread(task);
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(V5.d_2 call, z_2 response) {
        i.e(call, "call");
        B_2 body = response.N;
        String text;
        if (body != null) {
            // The body is read before the thread switch. A missing body passes null to the
            // handler.
            text = body.l();
        } else {
            text = null;
        }
        // The fragment, not the activity, receives the parsed result, along with the original tag
        // and params.
        activity.runOnUiThread(new ResponseHandler2(
                response.K,
                new Gson(),
                text,
                tag,
                params,
                listener,
                3
        ));
    }
}
