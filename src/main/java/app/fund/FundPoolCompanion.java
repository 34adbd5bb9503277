package app.fund;

import android.content.Intent;

import com.braroza.food.inside.Zendetro.TixianActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;

/**
 * Companion object shared by several screens (FundPoolActivity.DELEGATE_HELPER and others); its
 * one job here is to open the withdraw screen for a currency. It also stands as Glide's empty
 * pool resetter (RequestFactory.defaultCodec).
 */
public final class FundPoolCompanion implements com.bumptech.glide.util.pool.FactoryPools.Resetter<Object> {
    public FundPoolCompanion() {
    }

    /** Opens TixianActivity with extra "type": 1 coins, 2 beans. */
    public static void start(ZendetroActivity activity, int type) {
        Intent intent = new Intent(activity, TixianActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /** Leaves a released pool instance as it is. */
    @Override
    public void reset(Object instance) {
    }
}
