/*
 * Robolectric tests for SMS sign-in. They type into the login screen's fields, press its buttons
 * and check the error text, the latest toast and the server's last SMS code. fifthValue takes the
 * phone and sixthValue the code. secondValue asks for a code, firstValue signs in, and fourthValue
 * shows errors.
 */
package com.braroza.food.wode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.braroza.food.dataandtool.Global;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import server.State;

/** Job 1: sign-in by SMS code. */
public class LoginActivityTest extends AccountTestBase {
    @Test
    public void emptyPhoneOrCodeIsRefused() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A phone with no code is refused on the screen, and the activity stays open.
        activity.binding.fifthValue.setText(State.USER_PHONE);
        activity.binding.firstValue.performClick();
        assertEquals("手机号和验证码不能为空", activity.binding.fourthValue.getText().toString());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void requestCodeThenSignIn() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity activity = controller.get();
        activity.binding.fifthValue.setText(State.USER_PHONE);
        // Asking for a code sends one for the phone, which the test reads from the server state.
        activity.binding.secondValue.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
        String code = server.state().lastSmsCode(State.USER_PHONE);
        assertNotNull(code);
        assertTrue(!activity.codeEnabled); // the countdown holds the button

        // Signing in with the real code finishes the screen with RESULT_OK and stores the user in
        // Global.
        activity.binding.sixthValue.setText(code);
        activity.binding.firstValue.performClick();
        waitFor(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(State.USER_PHONE, Global.INSTANCE.getSimpleUser().getName());
    }

    @Test
    public void aCorrectedPhoneGetsACodeAfterARefusal() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // A five-digit phone is refused. The corrected phone then gets a code from the same
        // screen.
        activity.binding.fifthValue.setText("12345");
        activity.binding.secondValue.performClick();
        waitFor(() -> "请输入正确的手机号码".equals(activity.binding.fourthValue.getText().toString()));
        activity.binding.fifthValue.setText(State.USER_PHONE);
        activity.binding.secondValue.performClick();
        waitFor(() -> "验证码已发送".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void wrongCodeShowsTheServersRefusal() {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        activity.binding.fifthValue.setText(State.USER_PHONE);
        // The old code is kept, so the wait ends when a new one is issued.
        String before = server.state().lastSmsCode(State.USER_PHONE);
        activity.binding.secondValue.performClick();
        waitFor(() -> !java.util.Objects.equals(before, server.state().lastSmsCode(State.USER_PHONE)));
        // A code that does not match is refused by the server, and its refusal text is shown.
        activity.binding.sixthValue.setText("000000x");
        activity.binding.firstValue.performClick();
        waitFor(() -> activity.binding.fourthValue.getText().length() > 0);
        assertEquals("验证码错误或者过期", activity.binding.fourthValue.getText().toString());
    }
}
