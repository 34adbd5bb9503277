package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a daily-report row (item_daily_report): date, summary line and the "loading" hint. */
public final class ReportRowBinding {
    public final ConstraintLayout root;
    public final TextView dateText;
    public final TextView summaryText;
    public final TextView loadingText;

    public ReportRowBinding(ConstraintLayout root, TextView dateText, TextView summaryText, TextView loadingText) {
        this.root = root;
        this.dateText = dateText;
        this.summaryText = summaryText;
        this.loadingText = loadingText;
    }
}
