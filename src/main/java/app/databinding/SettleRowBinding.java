/*
 * Holds the views of one month row as final fields set by the constructor. clickArea is not a
 * parameter: it is the same object as root, so a listener set through either field covers the
 * whole row. There is no getRoot, so callers read the root field directly.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of a month row of the settlement list (item_settlement, layout 2131427443), MixedListAdapter kind 2. */
public final class SettleRowBinding {
    public final ConstraintLayout root;
    /** The whole row opens the month. */
    public final ConstraintLayout clickArea;
    public final TextView adIncome;
    public final TextView beanBuyPropPaidPercent;
    public final TextView beanToCoinsPaidPercent;
    /**
     * The label and the value are two separate TextViews, so each is set on its own.
     */
    public final TextView grossProfitLabel;
    public final TextView grossProfit;
    public final TextView month;
    public final TextView paidUseProp;
    public final TextView rewardAd;
    public final TextView status;
    public final TextView splashAd;
    public final TextView useProp;
    public final TextView usePropPaidPercent;
    public final TextView year;

    public SettleRowBinding(ConstraintLayout root, TextView adIncome, TextView beanBuyPropPaidPercent,
            TextView beanToCoinsPaidPercent, TextView grossProfitLabel, TextView grossProfit, TextView month,
            TextView paidUseProp, TextView rewardAd, TextView status, TextView splashAd, TextView useProp,
            TextView usePropPaidPercent, TextView year) {
        this.root = root;
        // Aliasing root here means clickArea cannot refer to a different view unless this
        // constructor changes.
        this.clickArea = root;
        this.adIncome = adIncome;
        this.beanBuyPropPaidPercent = beanBuyPropPaidPercent;
        this.beanToCoinsPaidPercent = beanToCoinsPaidPercent;
        this.grossProfitLabel = grossProfitLabel;
        this.grossProfit = grossProfit;
        this.month = month;
        this.paidUseProp = paidUseProp;
        this.rewardAd = rewardAd;
        this.status = status;
        this.splashAd = splashAd;
        this.useProp = useProp;
        this.usePropPaidPercent = usePropPaidPercent;
        this.year = year;
    }
}
