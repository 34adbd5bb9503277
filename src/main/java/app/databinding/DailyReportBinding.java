package app.databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one daily report (activity_daily_report), in the slots its screen reads:
 * thirdValue the shown date, secondValue the shown report, fourthValue and fifthValue the date and
 * report sliding in, sixthValue the scroll view that takes the swipes.
 */
public final class DailyReportBinding {
    public final ConstraintLayout firstValue;
    public final TextView secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final TextView fifthValue;
    public final ScrollView sixthValue;

    public DailyReportBinding(ConstraintLayout root, TextView dateText, TextView incomingDateText,
            TextView incomingReportText, TextView reportText, ScrollView scrollView, int kind) {
        this.firstValue = root;
        this.thirdValue = dateText;
        this.fourthValue = incomingDateText;
        this.fifthValue = incomingReportText;
        this.secondValue = reportText;
        this.sixthValue = scrollView;
    }
}
