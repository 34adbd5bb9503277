package app.adcard.ui;

import app.functions.UnitResult;

import com.braroza.food.inside.adcard.GiftQRCodeActivity;

/**
 * Closes the gift QR code screen when invoked.
 */
public final class FinishAction implements B5.a_2 {
    public final int which;
    public final GiftQRCodeActivity activity;

    /**
     * The selector is stored, but a() ignores it.
     */
    public FinishAction(GiftQRCodeActivity act, int which) {
        this.activity = act;
        this.which = which;
    }

    @Override
    public final Object a() {
        // Always closes the screen and returns the unit result.
        this.activity.finish();
        return UnitResult.INSTANCE;
    }
}
