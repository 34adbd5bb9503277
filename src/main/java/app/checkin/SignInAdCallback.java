/*
 * Reads the reward-video end reply on the network thread and applies it on the UI thread to the
 * sign-in fragment and the global task data.
 */
package app.checkin;

import app.callback.ImageLoader;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.TaskData;
import com.google.gson.Gson;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Reply of the end of a reward video: mode 1 /taskbyadend (200: TaskData, saved, the pool increase shown),
 * mode 0 /taskbyadcancel (200: the new cooling end). Either way the card is redrawn and the ad button freed.
 */
public final class SignInAdCallback implements Callback {
    public final BaseActivity activity;
    public final SignInFragment fragment;
    public final int mode;

    public SignInAdCallback(BaseActivity activity, SignInFragment fragment, int mode) {
        this.activity = activity;
        this.fragment = fragment;
        this.mode = mode;
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int code = response.code();
        // The body text is read here, off the UI thread, and the lambda captures only this text
        // and the code.
        String body = response.body().string();
        activity.runOnUiThread(() -> {
            // Both flags are reset before any branch runs, so the ad button is freed even when the
            // reply is an error.
            fragment.isBusy = false;
            fragment.showHint = true;
            if (code == 200 && mode == 1) {
                TaskData data = new Gson().fromJson(body, TaskData.class);
                data.saveToGlobal();
                activity.dialogMessage("观看完成\n签到奖池增加：" + data.getPoolAdd(), "success");
                activity.dialogDelayDismiss(2000L, null);
            } else if (code == 200) {
                if (com.braroza.food.dataandtool.Global.INSTANCE.getDetail() != null) {
                    // In mode 0 the body must be a bare integer, and trim drops surrounding
                    // whitespace. If the global detail is null, the cooling end is not stored.
                    com.braroza.food.dataandtool.Global.INSTANCE.getDetail().setAdCoolingEndTime(Integer.parseInt(body.trim()));
                }
                activity.dialogDelayDismiss(0L, null);
            } else {
                activity.dialogDelayDismiss(0L, null);
                // 418 and 501 get their own messages, and every other non-200 code gets the
                // generic one. Duration 0 gives a short toast.
                ImageLoader.showToast(fragment, code == 418 ? "任务数量不足" : code == 501 ? "系统维护时间，请明日再试" : "服务器发生未知错误", 0);
            }
            // This is skipped when the fragment's view is gone, so a late reply changes only the
            // flags and the global data.
            if (fragment.getView() != null) fragment.refreshSignInState();
        });
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(new ServerErrorRunnable(activity, fragment, 3));
    }
}
