/*
 * An OkHttp callback for a request made by the daily report activity, handing both outcomes back
 * to its UI thread. On failure it posts a TaskRunnable for the activity and prints the stack
 * trace. On a response it reads the body on the callback thread. It then passes the status code, a
 * new Gson, the body text, the tag and the request params to a ResponseHandler2 that runs against
 * the activity.
 */
package app.dailyreport;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;
import okhttp3.Response;

import app.callback.TaskRunnable;
import app.response.ResponseHandler2;

import com.braroza.food.management.report.DailyReportActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;

public final class ReportCallback implements okhttp3.Callback {

    public final DailyReportActivity activity;
    public final String tag;
    public final LinkedHashMap params;

    public ReportCallback(DailyReportActivity bindingStorage, String tag, LinkedHashMap params) {
        this.activity = bindingStorage;
        this.tag = tag;
        this.params = params;
    }

    @Override
    public final void onFailure(okhttp3.Call call, IOException exception) {
        Intrinsics.checkNotNullParameter(call, "call");
        activity.runOnUiThread(new TaskRunnable(25, activity));
        exception.printStackTrace();
    }

    @Override
    public final void onResponse(okhttp3.Call call, Response response) throws IOException {
        Intrinsics.checkNotNullParameter(call, "call");
        ResponseBody responseBody = response.body();
        String s;
        if (responseBody != null) {
            // The whole body is read here, before the switch to the UI thread; a null body passes
            // null text on.
            s = responseBody.string();
        } else {
            s = null;
        }
        activity.runOnUiThread(new ResponseHandler2(
                response.code(),
                new Gson(),
                s,
                tag,
                params,
                activity,
                2
        ));
    }
}
