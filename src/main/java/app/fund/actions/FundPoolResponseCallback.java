/*
 * OkHttp callback for the fund pool activity's requests. On a response it reads the whole body and
 * the status code, then posts a FundPoolResultTask to the UI thread; on a failure it posts a
 * FundPoolFailureTask. The mode is passed unchanged to the posted task as its last argument.
 */
package app.fund.actions;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import com.braroza.food.management.fund.FundPoolActivity;
import com.google.gson.Gson;

import java.io.IOException;

public final class FundPoolResponseCallback implements Callback {
    public final int mode;
    public final FundPoolActivity activity;

    public FundPoolResponseCallback(FundPoolActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        switch (mode) {
            case 0: {
                FundPoolActivity activity = this.activity;
                // OkHttp runs this on a background thread, so UI work is handed to runOnUiThread;
                // the stack trace is printed after the task is queued.
                activity.runOnUiThread(new FundPoolFailureTask(activity, 0));
                e.printStackTrace();
                return;
            }
            default: {
                FundPoolActivity activity = this.activity;
                activity.runOnUiThread(new FundPoolFailureTask(activity, 1));
                e.printStackTrace();
                return;
            }
        }
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        switch (mode) {
            case 0: {
                ResponseBody body = response.body();
                // string() reads the whole body here, off the UI thread, and a response with no
                // body passes null to the task.
                String responseData = body != null ? body.string() : null;
                new Gson();
                FundPoolActivity activity = this.activity;
                int code = response.code();
                activity.runOnUiThread(new FundPoolResultTask(code, activity, responseData, 0));
                return;
            }
            default: {
                ResponseBody body = response.body();
                String responseData = body != null ? body.string() : null;
                new Gson();
                FundPoolActivity activity = this.activity;
                int code = response.code();
                activity.runOnUiThread(new FundPoolResultTask(code, activity, responseData, 1));
                return;
            }
        }
    }
}
