/*
 * Runs as a Kotlin callback when a settlement request ends. It always clears the activity's
 * settling flag, and it closes the activity only when the results map has a "complete" key and the
 * status is 200.
 */
package app.settlement;

import com.braroza.food.management.settlement.SettleActivity;

import java.util.LinkedHashMap;

public final class SettleCompleteCallback implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public final SettleActivity activity;
    public final LinkedHashMap results;
    public final int statusCode;

    public SettleCompleteCallback(SettleActivity settleActivity, LinkedHashMap linkedHashMap, int statusCode) {
        this.activity = settleActivity;
        this.results = linkedHashMap;
        this.statusCode = statusCode;
    }

    @Override
    public final kotlin.Unit invoke() {
        SettleActivity settleActivity = this.activity;
        settleActivity.setSettling(false);
        // Without the "complete" key the activity stays open whatever the status, though settling
        // has already been set to false.
        if (!this.results.containsKey("complete")) {
            return kotlin.Unit.INSTANCE;
        }
        if (this.statusCode == 200) {
            settleActivity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
