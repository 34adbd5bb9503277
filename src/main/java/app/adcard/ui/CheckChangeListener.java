/*
 * Routes a compound button's checked change to a target chosen by the which code fixed at
 * construction. Code 0 refreshes a GiftQRCodeActivity. Code 1 clears a SettleActivity's list focus
 * and then updates its summary views. Code 2 reruns filter2 on a SettleRecordActivity. Any other
 * code forwards the change to the listener stored inside a Chip. The target is cast per code, so
 * it must be the type that code expects or the cast throws ClassCastException.
 */
package app.adcard.ui;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.braroza.food.inside.adcard.GiftQRCodeActivity;
import com.braroza.food.management.settlement.SettleActivity;
import com.braroza.food.management.settlement.SettleRecordActivity;
import com.google.android.material.chip.Chip;

/**
 * Checked-change listener that forwards to one of several targets, chosen by {@code which}.
 */
public final class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * Selects the branch in onCheckedChanged; every value other than 0, 1 and 2 takes the
     * Chip-forwarding branch.
     */
    public final int which;
    /**
     * Typed loosely so that one listener class can hold an activity or a Chip; each branch casts
     * it to the type it needs.
     */
    public final KeyEvent.Callback target;

    public CheckChangeListener(KeyEvent.Callback target, int which) {
        this.target = target;
        this.which = which;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.which) {
            case 0: {
                ((GiftQRCodeActivity) this.target).refreshUI();
                return;
            }
            case 1: {
                SettleActivity act = (SettleActivity) this.target;
                act.clearRecyclerFocus();
                act.summaryRefresher.updateViews();
                return;
            }
            case 2: {
                ((SettleRecordActivity) this.target).filter2();
                return;
            }
            default:  {
                // The button and isChecked are used only here, passed on unchanged; when the
                // reflective read yields null, the change is dropped.
                CompoundButton.OnCheckedChangeListener innerListener =
                        chipListener((Chip) this.target);
                if (innerListener != null) {
                    innerListener.onCheckedChanged(button, isChecked);
                }
                return;
            }
        }
    }

    /** The listener the app set on the chip (the real Material Chip keeps it in a private field). */
    private static CompoundButton.OnCheckedChangeListener chipListener(Chip chip) {
        try {
            java.lang.reflect.Field field = Chip.class.getDeclaredField("onCheckedChangeListener");
            // Needed because the field is not public; without it, get fails with a reflective
            // exception and the method returns null.
            field.setAccessible(true);
            return (CompoundButton.OnCheckedChangeListener) field.get(chip);
        } catch (ReflectiveOperationException e) {
            // Covers both a missing field name and denied access, so callers see null instead of
            // an exception.
            return null;
        }
    }
}
