package app.adapter;

import android.view.View;

import com.braroza.food.ellatix.EllaTixActivity;
import com.braroza.food.inside.Zendetro.ZendetroActivity;
import com.braroza.food.friends.FriendDetailActivity;
/**
 * Every mode only absorbs the click (a panel's body must not close the panel), so a click never
 * changes anything visible.
 */
public final class ModeClickListener implements View.OnClickListener {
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
                return;
            case 1:
                return;
            case 2:
                return;
            default:
                return;
        }
    }
}
