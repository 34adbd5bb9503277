/*
 * Checks the red-packet screen for a signed-out user and a signed-in one, on the account setup
 * AccountTestBase provides. Signed out, it shows an amount of 0, the login prompt in place of the
 * withdraw option, and a link that starts LoginActivity. Signed in as State.USER_PHONE, tapping
 * the withdraw option opens the activity's dialog fragment with the zero-amount refusal.
 */
package com.braroza.food.hongbao;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.braroza.food.wode.AccountTestBase;
import com.braroza.food.wode.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import server.State;

/** Job 7: the red packet holds 0, a withdrawal is refused, and a signed-out user gets the sign-in link. */
public class HongBaoActivityTest extends AccountTestBase {
    /**
     * Searches the view tree depth-first for a TextView whose text has exactly this content;
     * contentEquals compares the characters, so styled text still matches. A null view is neither
     * a TextView nor a ViewGroup and yields false, so a dialog without a view fails the assertion
     * instead of throwing.
     */
    private static boolean hasText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) if (hasText(((ViewGroup) v).getChildAt(i), text)) return true;
        }
        return false;
    }

    @Test
    public void signedOutShowsTheSignInLink() {
        HongBaoActivity activity = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
        assertEquals("0", activity.binding.amountText.getText().toString());
        assertEquals(View.VISIBLE, activity.binding.loginPromptLayout.getVisibility());
        assertEquals(View.INVISIBLE, activity.binding.primaryOptionLayout.getVisibility());
        activity.binding.linkText.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withdrawalOfZeroIsRefused() {
        // Signing in before the activity is built lets setup render the signed-in state.
        signIn(State.USER_PHONE);
        HongBaoActivity activity = Robolectric.buildActivity(HongBaoActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.binding.primaryOptionLayout.getVisibility());
        activity.binding.primaryOptionLayout.performClick();
        // The dialog fragment is added asynchronously, so the check waits until it is attached
        // before searching its view.
        waitFor(() -> activity.getDialogFragment().isAdded());
        assertEquals(true, hasText(activity.getDialogFragment().getView(), "红包金额为0，无法提现！"));
    }
}
