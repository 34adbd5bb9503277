/*
 * Holds the pending withdrawals screen's views in public non-final fields with no constructor, so
 * the screen assigns each view itself and any field read before that is null; getRoot returns
 * root.
 */
package app.databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the pending withdrawals screen (activity_wait_draw). */
public final class WaitDrawBinding {
    public ConstraintLayout root;
    public ConstraintLayout tipLayout;
    public ImageView channelIcon;
    public Button payButton;
    public RecyclerView drawList;
    public SwipeRefreshLayout refreshLayout;
    public TextView amountText;

    public ConstraintLayout getRoot() {
        return root;
    }
}
