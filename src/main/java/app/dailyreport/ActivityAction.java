/*
 * Runs a no-argument action on a screen, chosen by kind. Kinds 0 and 1 act the same way: they move
 * the daily report activity to the page stored in value, redraw its report view and clear its
 * animating flag. Any other kind drives the settlement record screen. There, when value is 200, it
 * starts the settlement screen for the record's year and month and then finishes the record
 * screen.
 */
package app.dailyreport;

import app.settlement.SettleCompanion;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.management.report.DailyReportActivity;
import com.braroza.food.management.settlement.SettleActivity;
import com.braroza.food.management.settlement.SettleRecordActivity;

import kotlin.Unit;

public final class ActivityAction implements kotlin.jvm.functions.Function0<Unit> {

    public final BaseActivity activity;
    public final int kind;
    public final int value;

    /**
     * The third argument becomes kind and the second becomes value, so page is the position
     * applied when the action is invoked.
     */
    public ActivityAction(DailyReportActivity activity, int page, int offset) {
        super();
        this.kind = offset;
        this.activity = activity;
        this.value = page;
    }

    /**
     * Always sets kind to 2, which routes invoke to the default branch.
     */
    public ActivityAction(int action, SettleRecordActivity dispatcher) {
        super();
        this.kind = 2;
        this.value = action;
        this.activity = dispatcher;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                Integer p1 = value;
                DailyReportActivity e1 = (DailyReportActivity) activity;
                e1.position = p1;
                e1.updateReportView();
                // The flag is cleared only after updateReportView returns, so the activity counts
                // as animating until the new page is drawn.
                e1.animating = false;
                return Unit.INSTANCE;
            case 1:
                Integer p2 = value;
                DailyReportActivity e2 = (DailyReportActivity) activity;
                e2.position = p2;
                e2.updateReportView();
                e2.animating = false;
                return Unit.INSTANCE;
            default:
                // Only 200 starts the settlement screen; any other value returns without doing
                // anything.
                if (value == 200) {
                    SettleCompanion dispatcher = SettleActivity.dispatcher;
                    SettleRecordActivity settleRecordActivity = (SettleRecordActivity) activity;
                    Integer yearMonth = settleRecordActivity.yearAndMonth;
                    // A null yearAndMonth is passed as 0.
                    SettleCompanion.start(dispatcher, settleRecordActivity.self, yearMonth != null ? yearMonth.intValue() : 0);
                    settleRecordActivity.finish();
                }
                return Unit.INSTANCE;
        }
    }
}
