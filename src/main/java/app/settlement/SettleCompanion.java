package app.settlement;

import android.content.Context;
import android.content.Intent;

import com.braroza.food.management.settlement.SettleActivity;

/** Companion of SettleActivity (SettleActivity.dispatcher): opens the settle screen for one month. */
public final class SettleCompanion {
    public final int kind;

    public SettleCompanion(int kind) {
        this.kind = kind;
    }

    /** Opens SettleActivity with extra "yearAndMonth" (year * 12 + month - 1). */
    public static void start(SettleCompanion companion, Context context, int yearAndMonth) {
        Intent intent = new Intent(context, SettleActivity.class);
        intent.putExtra("yearAndMonth", yearAndMonth);
        context.startActivity(intent);
    }
}
