/*
 * Holds settlement figures for the record screen. Four SettleStatDelegate instances back the added
 * income and the user, buy and card counts, and setting any of them calls refreshStatistics.
 * refreshStatistics runs only when both a global Fund and a SettlementDetail are present. It then
 * reads the delegates and the fund's pools. The static properties array gives the property
 * references that the delegate calls are keyed by.
 */
package app.settlement;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SettlementDetail;
import com.braroza.food.management.settlement.SettleRecordActivity;

public final class SettleStatistics {
    /**
     * Index 0 is the Double added income. Indexes 1 to 3 are the Long user, buy and card counts.
     * The order matches the delegate kinds.
     */
    public static final KProperty[] properties;

    /**
     * Stays null until set from outside. While it is null, refreshStatistics does nothing.
     */
    public SettlementDetail detail;

    public long userPaidCount;

    public long buyPaidCount;

    public long cardPaidCount;

    public final SettleRecordActivity activity;

    public final SettleStatDelegate addIncomeDelegate;

    /**
     * These rate and value fields start at 1, not 0, so any division by them before they are set
     * does not divide by zero.
     */
    public double addIncome = 1;

    public double addIncomeRate = 1;

    public double userRate = 1;

    public double userValue = 1;

    public final SettleStatDelegate userDelegate;

    public double buyRate = 1;

    public double buyValue = 1;

    public final SettleStatDelegate buyDelegate;

    public double cardRate = 1;

    public double cardValue = 1;

    public final SettleStatDelegate cardDelegate;

    static {
        properties = new KProperty[]{
                new MutablePropertyReference1Impl(SettleStatistics.class, "addIncome", "getAddIncome()D", 0),
                new MutablePropertyReference1Impl(SettleStatistics.class, "userThisTimesPaidCount", "getUserThisTimesPaidCount()J", 0),
                new MutablePropertyReference1Impl(SettleStatistics.class, "buyThisTimesPaidCount", "getBuyThisTimesPaidCount()J", 0),
                new MutablePropertyReference1Impl(SettleStatistics.class, "cardThisTimesPaidCount", "getCardThisTimesPaidCount()J", 0)
        };
    }

    public SettleStatistics(final SettleRecordActivity activity) {
        this.activity = activity;
        this.addIncomeDelegate = new SettleStatDelegate(this, 0);
        this.userDelegate = new SettleStatDelegate(this, 1);
        this.buyDelegate = new SettleStatDelegate(this, 2);
        // The delegates are created last, and each keeps this instance as its owner, so their
        // change callbacks can call refreshStatistics.
        this.cardDelegate = new SettleStatDelegate(this, 3);
    }

    /**
     * Called on every delegate change. Each read goes through the matching delegate and property
     * index, so it sees the latest assigned value.
     */
    public final void refreshStatistics() {
        final Fund fund = Global.INSTANCE.getFund();
        if (fund != null) {
            final SettlementDetail settlementDetail = this.detail;
            if (settlementDetail != null) {
                final SettleStatDelegate userDelegate = this.userDelegate;
                final KProperty[] properties = SettleStatistics.properties;
                ((Number) userDelegate.getValue(this, properties[1])).longValue();
                // Checks the plain userPaidCount field, not the delegate value, before dividing by
                // it. Integer division by zero would throw ArithmeticException.
                if (userPaidCount != 0L) {
                    ((Number) userDelegate.getValue(this, properties[1])).longValue();
                    long lowLevelPerUser = settlementDetail.getLowLevelUserBean() / userPaidCount;
                }
                fund.getIncomePool();
                ((Number) addIncomeDelegate.getValue(this, properties[0])).doubleValue();
                final SettleStatDelegate buyDelegate = this.buyDelegate;
                ((Number) buyDelegate.getValue(this, properties[2])).longValue();
                final SettleStatDelegate cardDelegate = this.cardDelegate;
                ((Number) cardDelegate.getValue(this, properties[3])).longValue();
                fund.getPropPool();
                ((Number) buyDelegate.getValue(this, properties[2])).longValue();
                ((Number) cardDelegate.getValue(this, properties[3])).longValue();
                fund.getCoinReservePool();
                fund.getBeanReservePool();
                fund.getTaxReservePool();
                if (userPaidCount != 0L) {
                    settlementDetail.getLowLevelUserBean();
                    settlementDetail.getHighLevelUserBean();
                }
                // Both the buy and the card reads are gated on the detail's getBuyProp being
                // non-zero. A card count alone does not pass this check.
                if (settlementDetail.getBuyProp() != 0L) {
                    ((Number) buyDelegate.getValue(this, properties[2])).longValue();
                }
                if (settlementDetail.getBuyProp() != 0L) {
                    ((Number) cardDelegate.getValue(this, properties[3])).longValue();
                }
            }
        }
    }
}
