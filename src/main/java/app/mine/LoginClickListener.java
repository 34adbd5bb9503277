/*
 * Reacts to the two buttons of the login screen. Mode 0 reads the trimmed phone and code fields.
 * If both are filled, it posts them to /loginApp with LoginHttpCallback mode 1. The other mode is
 * guarded by codeEnabled: it clears the flag and dims the code button first, looks up a stored
 * login for the phone through UserDao, and posts to /getLoginSMSCode with LoginHttpCallback mode
 * 0. ConnectFailedRunnable and CountdownTask are the shown places that set the flag back.
 */
package app.mine;

import com.braroza.food.dataandtool.Global;

import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityLoginBinding;

import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.LoginInfo;
import com.braroza.food.dataandtool.UserDao;
import com.braroza.food.wode.LoginActivity;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

// Login screen clicks: mode 0 logs in with phone and SMS code, any other mode requests an SMS code.
public final class LoginClickListener implements View.OnClickListener {
    public final int mode;
    public final LoginActivity activity;

    public LoginClickListener(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int action = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                ActivityLoginBinding resourceHelper = loginActivity.binding;
                if (resourceHelper == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Trimming strips leading and trailing whitespace, so "  123 " becomes "123" and a
                // field of only spaces counts as empty below.
                String phone = StringsKt.trim(((EditText) resourceHelper.fifthValue).getText().toString()).toString();
                ActivityLoginBinding resourceHelper2 = loginActivity.binding;
                if (resourceHelper2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                String smsCode = StringsKt.trim(((EditText) resourceHelper2.sixthValue).getText().toString()).toString();
                // If either field is empty after trimming, an error line is written to fourthValue
                // and no request is sent.
                if (phone.length() == 0 || smsCode.length() == 0) {
                    ActivityLoginBinding resourceHelper3 = loginActivity.binding;
                    if (resourceHelper3 != null) {
                        ((TextView) resourceHelper3.fourthValue).setText("手机号和验证码不能为空");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // The SMS code is sent under the "password" key, together with the fixed terminal
                // value "android".
                Map params = MapsKt.mapOf(new Pair("name", phone), new Pair("password", smsCode), new Pair("terminal", "android"));
                // LoginHttpCallback mode 1 handles the reply and moves its UI work to the main
                // thread itself through runOnUiThread.
                HttpUtil.INSTANCE.post(Global.SERVER_URL + "/loginApp", params, new LoginHttpCallback(loginActivity, 1));
                return;
            default:
                // While codeEnabled is false, taps fall through to the final return and do
                // nothing.
                if (loginActivity.codeEnabled) {
                    // The flag is cleared before the lookup and the request, so later taps are
                    // ignored until a failure, the countdown or an empty phone sets it back.
                    loginActivity.codeEnabled = false;
                    ActivityLoginBinding resourceHelper4 = loginActivity.binding;
                    if (resourceHelper4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((ConstraintLayout) resourceHelper4.secondValue).setAlpha(0.5f);
                    UserDao userDao = new UserDao(loginActivity);
                    ActivityLoginBinding resourceHelper5 = loginActivity.binding;
                    if (resourceHelper5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    String phoneNumber = StringsKt.trim(((EditText) resourceHelper5.fifthValue).getText().toString()).toString();
                    // The result is a stored LoginInfo for this phone, or null. It decides below
                    // whether a loggedKey is sent.
                    LoginInfo loginInfo = userDao.findUser(phoneNumber);
                    Log.d(loginActivity.tag, "getLoginCode: user = " + loginInfo);
                    if (phoneNumber.length() == 0) {
                        ActivityLoginBinding resourceHelper6 = loginActivity.binding;
                        if (resourceHelper6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        ((TextView) resourceHelper6.fourthValue).setText("手机号不能为空");
                        // An empty phone unlocks the button at once, because no request will be
                        // made that could unlock it later.
                        loginActivity.codeEnabled = true;
                        ActivityLoginBinding resourceHelper7 = loginActivity.binding;
                        if (resourceHelper7 != null) {
                            ((ConstraintLayout) resourceHelper7.secondValue).setAlpha(1.0f);
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    // mutableMapOf allows loggedKey to be added afterwards. Without a stored
                    // login, only name and terminal are sent.
                    Map smsParams = MapsKt.mutableMapOf(new Pair("name", phoneNumber), new Pair("terminal", "android"));
                    if (loginInfo != null) {
                        // String.valueOf turns the key into text whatever its type. A null object
                        // would become the text "null".
                        smsParams.put("loggedKey", String.valueOf(loginInfo.getLoggedKey()));
                        Log.d(loginActivity.tag, "getLoginCode: map.plus");
                    }
                    // Only the keys are logged so the logged-in key stays out of the log.
                    Log.d(loginActivity.tag, "getLoginCode: map = " + smsParams.keySet());
                    // LoginHttpCallback mode 0 handles the reply. If the request fails, it posts
                    // ConnectFailedRunnable mode 0, which unlocks the button.
                    HttpUtil.INSTANCE.post(Global.SERVER_URL + "/getLoginSMSCode", smsParams, new LoginHttpCallback(loginActivity, 0));
                    return;
                }
                return;
        }
    }
}
