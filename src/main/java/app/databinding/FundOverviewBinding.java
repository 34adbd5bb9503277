/*
 * Holds the fund overview tab's views: one text per pool amount, the two draw amounts, the cards
 * that frame some pools, and the pull-to-refresh container. All views come fully built from the
 * caller through the constructor. Nothing here inflates, looks up or checks them, so the caller is
 * responsible for matching each view to its field.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** View binding of the fund overview tab (fragment_fund_overview): one amount and one card per pool. */
public final class FundOverviewBinding {
    public final ConstraintLayout root;
    public final TextView alipayDrawAmount;
    public final ConstraintLayout waitDrawModeOneCard;
    public final TextView beanReservePool;
    public final TextView coinReservePool;
    public final TextView fundPool;
    public final ConstraintLayout fundPoolCard;
    public final TextView incomePool;
    public final TextView propPool;
    /**
     * refreshLayout is kept apart from root; getRoot returns the ConstraintLayout root, not this
     * refresh container.
     */
    public final SwipeRefreshLayout refreshLayout;
    public final TextView taxPool;
    public final ConstraintLayout taxPoolCard;
    public final TextView taxReservePool;
    public final TextView vatPool;
    public final ConstraintLayout vatPoolCard;
    public final TextView weichatDrawAmount;
    public final ConstraintLayout waitDrawModeTwoCard;

    /**
     * There are seventeen positional arguments: ten TextView, six ConstraintLayout and one
     * SwipeRefreshLayout. Passing two views of the same type in each other's slot compiles and
     * puts a value in the wrong field, so the call must follow exactly this order.
     */
    public FundOverviewBinding(ConstraintLayout root, TextView alipayDrawAmount, ConstraintLayout waitDrawModeOneCard,
            TextView beanReservePool, TextView coinReservePool, TextView fundPool, ConstraintLayout fundPoolCard,
            TextView incomePool, TextView propPool, SwipeRefreshLayout refreshLayout, TextView taxPool,
            ConstraintLayout taxPoolCard, TextView taxReservePool, TextView vatPool, ConstraintLayout vatPoolCard,
            TextView weichatDrawAmount, ConstraintLayout waitDrawModeTwoCard) {
        this.root = root;
        this.alipayDrawAmount = alipayDrawAmount;
        this.waitDrawModeOneCard = waitDrawModeOneCard;
        this.beanReservePool = beanReservePool;
        this.coinReservePool = coinReservePool;
        this.fundPool = fundPool;
        this.fundPoolCard = fundPoolCard;
        this.incomePool = incomePool;
        this.propPool = propPool;
        this.refreshLayout = refreshLayout;
        this.taxPool = taxPool;
        this.taxPoolCard = taxPoolCard;
        this.taxReservePool = taxReservePool;
        this.vatPool = vatPool;
        this.vatPoolCard = vatPoolCard;
        this.weichatDrawAmount = weichatDrawAmount;
        this.waitDrawModeTwoCard = waitDrawModeTwoCard;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
