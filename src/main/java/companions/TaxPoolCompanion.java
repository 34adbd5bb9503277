package companions;

import android.content.Context;
import android.content.Intent;

import com.braroza.food.management.fund.TaxPoolActivity;

/**
 * Companion of the pool screens (TaxPoolActivity.companion, ManagedUserDetailActivity.requestLimiter);
 * kind tells the owners apart. It opens the tax or VAT pool screen.
 */
public final class TaxPoolCompanion {
    public final int kind;

    public TaxPoolCompanion(int kind) {
        this.kind = kind;
    }

    /** Opens TaxPoolActivity for one pool: extra "poolType" is "taxPool" or "vatPool". */
    public static void launch(TaxPoolCompanion companion, Context context, String poolType) {
        Intent intent = new Intent(context, TaxPoolActivity.class);
        intent.putExtra("poolType", poolType);
        context.startActivity(intent);
    }
}
