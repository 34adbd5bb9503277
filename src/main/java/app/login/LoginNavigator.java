package app.login;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResultLauncher;

import com.braroza.food.wode.LoginActivity;

/** Opens the sign-in screen through the caller's launcher, so the caller gets its result. */
public final class LoginNavigator {
    private LoginNavigator() { }

    public static void launchLogin(Context context, ActivityResultLauncher<Intent> launcher) {
        launcher.launch(new Intent(context, LoginActivity.class));
    }
}
