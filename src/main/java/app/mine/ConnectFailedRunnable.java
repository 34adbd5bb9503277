/*
 * Runs on the UI thread after a login-screen HTTP request fails, posted by LoginHttpCallback. Both
 * modes show the same short toast (0 is Toast.LENGTH_SHORT). Mode 0, the SMS code request, also
 * restores the code button to full opacity and sets codeEnabled so the button accepts clicks
 * again.
 */
package app.mine;

import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityLoginBinding;

import com.braroza.food.wode.LoginActivity;

import kotlin.jvm.internal.Intrinsics;

// Shows the connection failure on the login screen; mode 0 also re-enables the SMS code button.
public final class ConnectFailedRunnable implements Runnable {
    public final int mode;
    public final LoginActivity activity;

    public ConnectFailedRunnable(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int action = this.mode;
        LoginActivity loginActivity = this.activity;
        switch (action) {
            case 0:
                Toast.makeText(loginActivity, "服务器连线失败", 0).show();
                ActivityLoginBinding resourceHelper = loginActivity.binding;
                if (resourceHelper == null) {
                    // A binding that was never assigned throws
                    // UninitializedPropertyAccessException here, before any view is touched.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ConstraintLayout) resourceHelper.secondValue).setAlpha(1.0f);
                // This undoes the lock that LoginClickListener set when the code was requested, so
                // a new code can be requested after the failure.
                loginActivity.codeEnabled = true;
                return;
            default:
                Toast.makeText(loginActivity, "服务器连线失败", 0).show();
                return;
        }
    }
}
