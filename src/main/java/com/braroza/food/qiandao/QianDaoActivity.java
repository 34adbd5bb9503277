/*
 * Shows a calendar screen whose content depends on whether Global.INSTANCE holds a SimpleUser.
 * With a user, the logged-in panel is shown, the dates from QianDaoDao.qianDaoRecord() are
 * highlighted on the CalendarView, and whether today is among them sets checkedIn, the status
 * label and the button tint; without one, only the logged-out panel is visible. onCreate binds the
 * views by hand, sets up insets, a result launcher and the year/month header, runs
 * updateCheckInStatus, and only then attaches QianDaoClickListener kinds 0 and 1. onResume closes
 * the screen whenever the current user's getActivateQianDao() is true.
 */
package com.braroza.food.qiandao;

import app.databinding.ActivityQianDaoBinding;

import androidx.viewbinding.ViewBindings;

import listener.QianDaoClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.activity.result.contract.ActivityResultContracts;

import app.callback.CallbackDispatcher;
import app.response.ActivityInsetsHandler;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.CalendarView;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.QianDaoDao;
import com.braroza.food.dataandtool.SimpleUser;

import androidx.core.content.ContextCompat;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.List;
import java.util.WeakHashMap;

import androidx.core.view.ViewCompat;

public final class QianDaoActivity
        extends BaseActivity {

    /**
     * Result of the last logged-in updateCheckInStatus call: true when today is among the
     * calendar's highlighted dates. A logged-out update leaves it as it was, and it starts false.
     */
    public boolean checkedIn;
    public static final int DEFAULT_FLAG;

    /**
     * Registered in onCreate with the generic StartActivityForResult contract; each returned
     * result goes to a CallbackDispatcher of kind 26 holding this activity.
     */
    public ActivityResultLauncher pickImageLauncher;

    /**
     * Null until onCreate has found every required view. It keeps seven of them, while three more
     * are only checked for presence and are not stored.
     */
    public ActivityQianDaoBinding binding;

    static {
        DEFAULT_FLAG = 0;
    }

    /**
     * Refreshes the visible panel from the current login state and, for a logged-in user, also
     * refreshes the calendar highlights, checkedIn, the status text and the button tint. Both
     * branches dereference binding, so a call before onCreate has assigned it throws a
     * NullPointerException.
     */
    public final void updateCheckInStatus() {

        ActivityQianDaoBinding binding1 = binding;
        Global global = Global.INSTANCE;
        if (global.getSimpleUser() != null) {
            QianDaoDao qianDaoDao = new QianDaoDao(this);
            ((ConstraintLayout) binding1.loggedInLayout)
                    .setVisibility(View.VISIBLE);
            ((ConstraintLayout) binding1.loggedOutLayout)
                    .setVisibility(View.INVISIBLE);
            // The stored record replaces the calendar's highlight list, and the check below uses
            // the list the calendar reports back rather than the local record.
            List<LocalDate> record = qianDaoDao.qianDaoRecord();
            CalendarView calendarView = (CalendarView) binding1.calendar;
            calendarView.setHighlightValues(record);
            List<LocalDate> highlightValues = calendarView.getHighlightValues();
            // LocalDate.now() uses the device's default time zone, and LocalDate equality compares
            // only year, month and day, so the checked-in state changes at local midnight.
            LocalDate now = LocalDate.now();
            // Today in the list selects the checked-in label, otherwise the plain label; the extra
            // spaces in both strings are part of the displayed text.
            if (highlightValues.contains(now)) {
                checkedIn = true;
                TextView textView = (TextView) binding1.statusText;
                textView.setText("已  签  到");
            } else {
                checkedIn = false;
                TextView textView = (TextView) binding1.statusText;
                textView.setText("签      到");
            }
            // The button tint follows checkedIn, choosing one of two color resources.
            int color = checkedIn
                    ? ContextCompat.getColor(this, 2131034231)
                    : ContextCompat.getColor(this, 2131034227);
            ImageView imageView = (ImageView) binding1.checkInButton;
            imageView.setColorFilter(color);
            // Returning here keeps the logged-out branch below from hiding the panel that was just
            // shown.
            return;
        }
        ((ConstraintLayout) binding1.loggedInLayout)
                .setVisibility(View.INVISIBLE);
        ((ConstraintLayout) binding1.loggedOutLayout)
                .setVisibility(View.VISIBLE);
    }

    /**
     * Inflates the layout and binds its views, failing at once if any is missing. It then sets up,
     * in this order, the insets listener, the result launcher, the date header, the status and the
     * click listeners.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        // Inflated without a parent; the root itself becomes the content view once every child has
        // been found.
        View root = getLayoutInflater().inflate(2131427376, null, false);
        // Look up every required view; the id of the first missing one is reported below
        int missingId = 2131230883;
        // Each lookup first stores its id in missingId, so when any lookup returns null the
        // nesting falls through to the throw with that view's id.
        if ((ImageView) ViewBindings.findChildViewById(root, 2131230883) != null) {
            missingId = 2131230950;
            CalendarView calendarView = (CalendarView) ViewBindings.findChildViewById(root, 2131230950);
            if (calendarView != null) {
                missingId = 2131231053;
                TextView dateText = (TextView) ViewBindings.findChildViewById(root, 2131231053);
                if (dateText != null) {
                    missingId = 2131231134;
                    // This view, like the first one checked and the one checked two steps later,
                    // is required but not kept in the binding.
                    if ((TextView) ViewBindings.findChildViewById(root, 2131231134) != null) {
                        missingId = 2131231359;
                        TextView actionText = (TextView) ViewBindings.findChildViewById(root, 2131231359);
                        if (actionText != null) {
                            missingId = 2131231360;
                            if ((TextView) ViewBindings.findChildViewById(root, 2131231360) != null) {
                                missingId = 2131231361;
                                ConstraintLayout loggedOutLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231361);
                                if (loggedOutLayout != null) {
                                    ConstraintLayout rootLayout = (ConstraintLayout) root;
                                    missingId = 2131231596;
                                    ConstraintLayout loggedInLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, 2131231596);
                                    if (loggedInLayout != null) {
                                        missingId = 2131231597;
                                        ImageView checkInButton = (ImageView) ViewBindings.findChildViewById(root, 2131231597);
                                        if (checkInButton != null) {
                                            missingId = 2131231601;
                                            TextView statusText = (TextView) ViewBindings.findChildViewById(root, 2131231601);
                                            if (statusText != null) {
                                                ActivityQianDaoBinding newBinding = new ActivityQianDaoBinding();
                                                newBinding.calendar = calendarView;
                                                newBinding.dateText = dateText;
                                                newBinding.actionText = actionText;
                                                newBinding.loggedOutLayout = loggedOutLayout;
                                                newBinding.loggedInLayout = loggedInLayout;
                                                newBinding.checkInButton = checkInButton;
                                                newBinding.statusText = statusText;
                                                binding = newBinding;
                                                // binding is assigned before setContentView and
                                                // before any call below that reads it.
                                                setContentView(rootLayout);

                                                // Looked up after setContentView, because
                                                // findViewById searches the content view just
                                                // installed; an ActivityInsetsHandler of kind 25
                                                // then receives this view's window insets.
                                                View qiandaoScoreTitleLayout = this.findViewById(2131231365);
                                                ActivityInsetsHandler callback = new ActivityInsetsHandler(25);
                                                ViewCompat.setOnApplyWindowInsetsListener(qiandaoScoreTitleLayout, callback);

                                                ActivityResultContract u = new ActivityResultContracts.StartActivityForResult();
                                                CallbackDispatcher callback2 = new CallbackDispatcher(26, this);
                                                // AndroidX requires registerForActivityResult to run
                                                // before the activity reaches STARTED, and onCreate
                                                // meets that rule.
                                                pickImageLauncher = registerForActivityResult(u, callback2);

                                                // 使用DateTimeFormatter定义日期格式
                                                DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy / M");

                                                ActivityQianDaoBinding binding1 = binding;

                                                // 格式化当前日期
                                                String formattedDate = LocalDate.now().format(formatter);
                                                TextView textView = (TextView) binding1.dateText;
                                                textView.setText(formattedDate);

                                                // Runs only once binding is assigned, which
                                                // updateCheckInStatus requires.
                                                updateCheckInStatus();

                                                ActivityQianDaoBinding binding3 = binding;
                                                // Kind 0 is attached to the check-in button and kind
                                                // 1 to the action text; both listeners hold this
                                                // activity.
                                                QianDaoClickListener callback3 = new QianDaoClickListener(this, 0);
                                                ImageView imageView = (ImageView) binding3.checkInButton;
                                                imageView.setOnClickListener(callback3);

                                                QianDaoClickListener callback4 = new QianDaoClickListener(this, 1);
                                                TextView textView2 = (TextView) binding3.actionText;
                                                textView2.setOnClickListener(callback4);
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any failed lookup; the message names the resource of the first view that
        // was not found.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Runs after onCreate and on each return to the foreground. A logged-in user whose
     * getActivateQianDao() is true makes the activity finish, while no user or a false value keeps
     * it open.
     */
    @Override
    public final void onResume() {
        super.onResume();
        Global global = Global.INSTANCE;
        SimpleUser simpleUser = global.getSimpleUser();
        if (simpleUser != null) {
            if (simpleUser.getActivateQianDao()) {
                finish();
            }
        }
    }

}
