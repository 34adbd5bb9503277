package app.dailyreport;

import C5.i;

import V5.B_2;
import V5.z_2;

import app.callback.TaskRunnable;
import app.response.ResponseHandler2;

import com.braroza.food.management.report.DailyReportActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * Handles the daily report request. Both outcomes are passed to the activity's UI thread, since
 * this callback may run on another thread.
 */
public final class ReportCallback implements V5.e_2 {

    public final DailyReportActivity activity;
    public final String tag;
    public final LinkedHashMap params;

    public ReportCallback(DailyReportActivity bindingStorage, String tag, LinkedHashMap params) {
        this.activity = bindingStorage;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public final void onFailure(V5.d_2 call, IOException exception) {
        i.e(call, "call");
        activity.runOnUiThread(new TaskRunnable(25, activity));
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(V5.d_2 call, z_2 response) {
        i.e(call, "call");
        B_2 responseBody = response.N;
        String s;
        if (responseBody != null) {
            // The body is read into a string here, before the thread switch. A response without a
            // body passes null on.
            s = responseBody.l();
        } else {
            s = null;
        }
        // The status field, body text, tag and params all travel together, so the handler can
        // match the answer to its request.
        activity.runOnUiThread(new ResponseHandler2(
                response.K,
                new Gson(),
                s,
                tag,
                params,
                activity,
                2
        ));
    }
}
