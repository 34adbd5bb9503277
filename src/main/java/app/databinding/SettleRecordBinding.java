/*
 * Holds the settlement record screen's views as final public fields, each stored unchanged by the
 * constructor. The class neither inflates nor finds views, so whoever builds it supplies every
 * view, and getRoot returns the root.
 */
package app.databinding;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the settlement record screen (activity_settle_record): the month summary, the undo form and the events filtered by five type boxes. */
public final class SettleRecordBinding {
    public final ConstraintLayout root;
    public final TextView adCardText;
    /**
     * The five type check boxes are declared out of numeric order (3, 5, 1, 4, 2), matching the
     * constructor's parameter order, so match them by name, not by position, when passing views.
     */
    public final CheckBox type3CheckBox;
    public final TextView adIncomeText;
    public final EditText codeInput;
    public final CheckBox type5CheckBox;
    public final Button getCodeButton;
    public final TextView adPlayText;
    public final TextView beanBuyCardText;
    public final CheckBox type1CheckBox;
    /**
     * A ConstraintLayout rather than a single control, so it groups several views, and it is a
     * different object from root.
     */
    public final ConstraintLayout vipActionView;
    public final RecyclerView recyclerView;
    public final TextView statusText;
    public final Button settleButton;
    public final SwipeRefreshLayout refreshLayout;
    public final CheckBox type4CheckBox;
    public final TextView beanSettleText;
    public final TextView userCountText;
    public final CheckBox type2CheckBox;
    public final TextView grossProfitText;

    /**
     * Arguments are positional and many share a type, so swapping two TextViews or two CheckBoxes
     * compiles and only shows on screen; no argument is checked for null.
     */
    public SettleRecordBinding(ConstraintLayout root, TextView adCardText, CheckBox type3CheckBox, TextView adIncomeText, EditText codeInput, CheckBox type5CheckBox, Button getCodeButton, TextView adPlayText, TextView beanBuyCardText, CheckBox type1CheckBox, ConstraintLayout vipActionView, RecyclerView recyclerView, TextView statusText, Button settleButton, SwipeRefreshLayout refreshLayout, CheckBox type4CheckBox, TextView beanSettleText, TextView userCountText, CheckBox type2CheckBox, TextView grossProfitText) {
        this.root = root;
        this.adCardText = adCardText;
        this.type3CheckBox = type3CheckBox;
        this.adIncomeText = adIncomeText;
        this.codeInput = codeInput;
        this.type5CheckBox = type5CheckBox;
        this.getCodeButton = getCodeButton;
        this.adPlayText = adPlayText;
        this.beanBuyCardText = beanBuyCardText;
        this.type1CheckBox = type1CheckBox;
        this.vipActionView = vipActionView;
        this.recyclerView = recyclerView;
        this.statusText = statusText;
        this.settleButton = settleButton;
        this.refreshLayout = refreshLayout;
        this.type4CheckBox = type4CheckBox;
        this.beanSettleText = beanSettleText;
        this.userCountText = userCountText;
        this.type2CheckBox = type2CheckBox;
        this.grossProfitText = grossProfitText;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
