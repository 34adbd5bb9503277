package com.braroza.food.inside;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.DetailInfo;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.HttpUtil;
import com.braroza.food.dataandtool.SimpleUser;
import com.google.gson.Gson;

import java.time.LocalDateTime;
import java.time.temporal.ChronoUnit;
import java.util.HashMap;
import java.util.Map;

import app.callback.ImageLoader;
import server.StubServer;

/** Test help for the wallet screens: sign-in through the data layer and the server's replies. */
public final class WalletSession {
    private WalletSession() { }

    /** Sends the form to the stand-in server and returns the reply's code and text. */
    public static String[] post(String endpoint, String... form) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < form.length; i += 2) map.put(form[i], form[i + 1]);
        try (okhttp3.Response r = HttpUtil.postSync(Global.SERVER_URL + "/" + endpoint, map)) {
            return new String[] {String.valueOf(r.code()), r.body().string()};
        } catch (java.io.IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** Signs in with the SMS code as LoginActivity does, then loads the check-in detail. */
    public static SimpleUser signIn(StubServer server, String phone) {
        post("getLoginSMSCode", "name", phone, "terminal", "android");
        String[] reply = post("loginApp", "name", phone, "password", server.state().lastSmsCode(phone), "terminal", "android");
        SimpleUser user = new Gson().fromJson(reply[1], SimpleUser.class);
        Global.INSTANCE.login(user);
        loadDetail();
        return user;
    }

    /** The detail (balances, cards, linked accounts) as Global.getDetailInfo stores it. */
    public static DetailInfo loadDetail() {
        SimpleUser user = Global.INSTANCE.getSimpleUser();
        String[] reply = post("getDetailInfo", "name", user.getName(), "loggedKey", key());
        DetailInfo detail = new Gson().fromJson(reply[1], DetailInfo.class);
        Global.INSTANCE.setDetail(detail);
        Global.INSTANCE.setUpdateDetailRelativeDate(ChronoUnit.DAYS.between(
                LocalDateTime.parse("2024-01-01T00:00:00"), LocalDateTime.now()));
        return detail;
    }

    public static String key() {
        return ImageLoader.loggedKeyOf(Global.INSTANCE.getSimpleUser());
    }

    /** The signed-in user's name and session, then the rest of the form. */
    public static String[] send(String endpoint, String... form) {
        String[] all = new String[form.length + 4];
        all[0] = "name"; all[1] = Global.INSTANCE.getSimpleUser().getName();
        all[2] = "loggedKey"; all[3] = key();
        System.arraycopy(form, 0, all, 4, form.length);
        return post(endpoint, all);
    }

    /** The message of the processing dialog (its second child is the text). */
    public static String dialogText(BaseActivity activity) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
        View view = activity.getDialogFragment().getView();
        return view == null ? "" : ((TextView) ((ViewGroup) view).getChildAt(1)).getText().toString();
    }
}
