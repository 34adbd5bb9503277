/*
 * Background work for the login screen. Mode 0 sleeps between steps, so it has to run off the UI
 * thread. Each second it posts a DispatchRunnable (mode 18) that holds the shared counter, then
 * posts the re-enabling of the code button and the reset of its label. Any other mode closes the
 * screen with RESULT_OK and an empty intent.
 */
package app.mine;

import android.content.Intent;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.ActivityLoginBinding;
import app.dispatch.DispatchRunnable;

import com.braroza.food.wode.LoginActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

// Mode 0 counts the SMS code button down from 60 seconds; any other mode finishes the login screen with RESULT_OK.
public final class CountdownTask implements Function0<Unit> {
    public final int mode;
    public final LoginActivity activity;

    public CountdownTask(LoginActivity loginActivity, int mode) {
        this.mode = mode;
        this.activity = loginActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Unit invoke() {
        // Anything thrown is rethrown unchanged, including an interruption of the sleep. An
        // interrupt therefore ends the countdown before the button is re-enabled.
        try {
            int action = this.mode;
            LoginActivity loginActivity = this.activity;
            switch (action) {
                case 0:
                    // The counter is kept in a Ref.IntRef so that every posted DispatchRunnable
                    // receives the same mutable holder, not a copy of the number.
                    Ref.IntRef intRef = new Ref.IntRef();
                    intRef.element = 60;
                    // Trace: element runs 60, 59, …, 1, giving 60 posts and about 60 seconds of
                    // sleep. The loop stops when the decrement reaches 0.
                    while (intRef.element > 0) {
                        loginActivity.runOnUiThread(new DispatchRunnable(loginActivity, 18, intRef));
                        Thread.sleep(1000L);
                        intRef.element--;
                    }
                    ActivityLoginBinding resourceHelper = loginActivity.binding;
                    if (resourceHelper == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // runOnUiThread from this worker thread queues the update behind the last
                    // tick, so the button comes back after the final count is shown.
                    loginActivity.runOnUiThread(() -> {
                        ((ConstraintLayout) resourceHelper.secondValue).setAlpha(1.0f);
                        loginActivity.codeEnabled = true;
                    });
                    // The binding is read again for the label reset. If it is null by now, the
                    // button update is already queued and only the label reset throws.
                    ActivityLoginBinding resourceHelper2 = loginActivity.binding;
                    if (resourceHelper2 != null) {
                        loginActivity.runOnUiThread(() -> ((TextView) resourceHelper2.thirdValue).setText("获取"));
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                default:
                    int requestCode = LoginActivity.REQUEST_CODE;
                    // -1 is Activity.RESULT_OK. The intent carries no extras and only tells the
                    // launching screen that the step succeeded.
                    loginActivity.setResult(-1, new Intent());
                    loginActivity.finish();
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Lets the checked InterruptedException from Thread.sleep pass through invoke() unchanged.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
