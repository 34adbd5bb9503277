/*
 * Receives OkHttp results for the two login-screen requests and moves all UI work onto the main
 * thread. A failure posts ConnectFailedRunnable with the same mode number, so only a failed SMS
 * code request unlocks the code button. A response reads its whole body as text on the calling
 * thread. It then hands the status code, a new Gson and that text to LoginResultTask, and the two
 * modes reach different LoginResultTask constructors.
 */
package app.mine;

import com.braroza.food.wode.LoginActivity;
import com.google.gson.Gson;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

// HTTP callback of the login screen: mode 0 for the SMS code request, any other mode for the login request.
public final class LoginHttpCallback implements Callback {
    public final int mode;
    public final LoginActivity activity;

    public LoginHttpCallback(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // okhttp3.Callback
    public final void onFailure(Call call, IOException iOException) {
        int action = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                loginActivity.runOnUiThread(new ConnectFailedRunnable(loginActivity, 0));
                // The stack trace goes to standard error. The user sees only the toast.
                iOException.printStackTrace();
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                loginActivity.runOnUiThread(new ConnectFailedRunnable(loginActivity, 1));
                iOException.printStackTrace();
                return;
        }
    }

    @Override // okhttp3.Callback
    public final void onResponse(Call call, Response httpResponse) throws IOException {
        int action = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody httpResponseBody = httpResponse.body();
                // ResponseBody.string() reads and closes the body and may throw IOException, which
                // onResponse declares. A response without a body yields null text.
                String bodyText = httpResponseBody != null ? httpResponseBody.string() : null;
                Gson gson = new Gson();
                loginActivity.runOnUiThread(new LoginResultTask(httpResponse.code(), loginActivity, gson, bodyText));
                return;
            default:
                Intrinsics.checkNotNullParameter(call, "call");
                ResponseBody httpResponseBody2 = httpResponse.body();
                String bodyText2 = httpResponseBody2 != null ? httpResponseBody2.string() : null;
                Gson gson2 = new Gson();
                // The argument order selects a different LoginResultTask constructor than mode 0.
                // This one receives the login reply.
                loginActivity.runOnUiThread(new LoginResultTask(httpResponse.code(), gson2, bodyText2, loginActivity));
                return;
        }
    }
}
