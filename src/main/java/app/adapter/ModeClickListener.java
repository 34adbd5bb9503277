/*
 * Gives views a click listener that changes no state: each mode reads one static int from an
 * activity class into a local and returns.
 */
package app.adapter;

import android.view.View;

import com.braroza.food.friends.FriendDetailActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.ellatix.EllaTixActivity;

public final class ModeClickListener implements View.OnClickListener {
    /**
     * Selects which class's constant is read; values above 2 return at once.
     */
    public final int mode;

    public ModeClickListener(int mode) {
        this.mode = mode;
    }

    private final void noOp(View view) {
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                int detailDefault = FriendDetailActivity.DEFAULT_VALUE;
                return;
            case 1:
                int firstIndex = ZendetroActivity.FIRST_INDEX;
                return;
            case 2:
                int ellaTixDefault = EllaTixActivity.DEFAULT_VALUE;
                return;
            default:
                return;
        }
    }
}
