/*
 * Kotlin no-argument callback that finishes the held GiftQRCodeActivity and returns Unit.
 */
package app.adcard.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.braroza.food.inside.adcard.GiftQRCodeActivity;

/**
 * Closes the gift QR code screen when invoked.
 */
public final class FinishAction implements Function0<Unit> {
    public final int which;
    public final GiftQRCodeActivity activity;

    public FinishAction(GiftQRCodeActivity act, int which) {
        this.activity = act;
        this.which = which;
    }

    @Override
    public final Unit invoke() {
        this.activity.finish();
        // Returning the Unit singleton is how a Java Function0<Unit> reports "no value" to Kotlin
        // callers.
        return Unit.INSTANCE;
    }
}
