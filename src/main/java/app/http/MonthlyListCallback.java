/*
 * Handles OkHttp replies for two settlement requests, chosen by kind. Any value other than 2 is
 * treated as the settle request, so activity must then be a SettleActivity and target the form
 * map. On failure it shows a message on the UI thread. Any HTTP reply has its body read on the
 * calling thread and is posted, with its status code, to the UI thread as a ResponseTask.
 */
package app.http;

import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.response.ResponseKind;
import app.response.ResponseTask;
import app.settlement.SettleFragment;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.management.settlement.SettleActivity;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reply of the settlement requests: kind 2 is the month list of SettleFragment (getMonthlyDataList),
 * kind 1 the settle request of SettleActivity, with the form it sent.
 */
public final class MonthlyListCallback implements Callback {
    public final BaseActivity activity;
    public final int kind;
    public final Object target;

    public MonthlyListCallback(BaseActivity activity, int kind, Object target) {
        this.activity = activity;
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // OkHttp runs callbacks off the UI thread, so toasts, dialogs and views are touched only
        // inside runOnUiThread.
        activity.runOnUiThread(() -> {
            if (kind == 2) {
                SettleFragment fragment = (SettleFragment) target;
                Toast.makeText(activity, "服务器连线失败", Toast.LENGTH_SHORT).show();
                // getBinding is null when the fragment's view is gone, and then only the toast
                // shows.
                if (fragment.getBinding() != null) {
                    ((SwipeRefreshLayout) fragment.getBinding().refreshLayout).setRefreshing(false);
                }
            } else {
                SettleActivity settleActivity = (SettleActivity) activity;
                settleActivity.dialogMessage("服务器连线失败", "warning");
                // The settling flag stays set until the dialog's 2000 ms delay runs out.
                settleActivity.dialogDelayDismiss(2000L, () -> {
                    settleActivity.setSettling(false);
                    return kotlin.Unit.INSTANCE;
                });
            }
        });
        // This runs right away on the callback thread, before the posted UI work.
        e.printStackTrace();
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onResponse(Call call, Response response) throws IOException {
        ResponseBody body = response.body();
        // The body is read here, off the UI thread, because string() blocks; a missing body gives
        // an empty string. Status codes are not filtered: the code travels with the text for
        // ResponseTask to judge.
        String text = body != null ? body.string() : "";
        int code = response.code();
        if (kind == 2) {
            activity.runOnUiThread(new ResponseTask(code, target, new Gson(), text, ResponseKind.getSettlementList));
        } else {
            activity.runOnUiThread(new ResponseTask((SettleActivity) activity, code, (LinkedHashMap<String, Object>) target, text));
        }
    }
}
