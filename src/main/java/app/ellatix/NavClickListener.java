/*
 * Routes taps on the fragment's navigation controls, chosen by type, through its view model. Types
 * 0 and 2 move the date back or forward one month when index is 0, or one year when index is 1.
 * Type 3 toggles index and type 4 resets the date to today. Each of these closes the config window
 * first and calls reloadData last, so the list matches the new period. Type 1 starts login with
 * the fragment's returnLauncher. Type 5 and the default only close the config window.
 */
package app.ellatix;

import app.login.LoginNavigator;

import android.content.Context;
import android.util.Log;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;

import java.time.LocalDate;

public final class NavClickListener implements View.OnClickListener {
    public final int type;
    public final EllaTixFragment fragment;

    public NavClickListener(EllaTixFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0: {
                fragment.closeConfigWindow(v);
                int period = fragment.getViewModel().index;
                // An index other than 0 or 1 leaves the date unchanged, but the data is still
                // reloaded.
                if (period != 0) {
                    if (period == 1) {
                        fragment.getViewModel().setDate(fragment.getViewModel().date.minusYears(1L));
                    }
                } else {
                    fragment.getViewModel().setDate(fragment.getViewModel().date.minusMonths(1L));
                }
                fragment.reloadData();
                return;
            }
            case 1: {
                Context context = fragment.requireContext();
                ActivityResultLauncher launcher = fragment.returnLauncher;
                LoginNavigator.launchLogin(context, launcher);
                return;
            }
            case 2: {
                fragment.closeConfigWindow(v);
                int period = fragment.getViewModel().index;
                if (period != 0) {
                    if (period == 1) {
                        fragment.getViewModel().setDate(fragment.getViewModel().date.plusYears(1L));
                    }
                } else {
                    fragment.getViewModel().setDate(fragment.getViewModel().date.plusMonths(1L));
                }
                fragment.reloadData();
                return;
            }
            case 3:
                fragment.closeConfigWindow(v);
                // Only 1 maps to 0 and every other value maps to 1. For example, 0 becomes 1, 1
                // becomes 0 and 2 becomes 1.
                fragment.getViewModel().index = fragment.getViewModel().index == 1 ? 0 : 1;
                fragment.reloadData();
                return;
            case 4:
                fragment.closeConfigWindow(v);
                fragment.getViewModel().setDate(LocalDate.now());
                fragment.reloadData();
                return;
            case 5:
                fragment.closeConfigWindow(v);
                return;
            default: {
                Log.d(fragment.logTag, "root.setOnClickListener");
                fragment.closeConfigWindow(v);
                return;
            }
        }
    }
}
