/*
 * Works out the settlement figures from the global fund, the current settlement detail and the
 * amounts entered on the settle screen, then shows them and decides whether the get-code and
 * submit buttons are enabled. recalculate derives the reserve changes, the coin and prop pool
 * gaps, the reserve total and three ratios clamped to 0..1, writes them to the binding, and ends
 * by calling updateViews. updateViews checks the form text against those stored fields, so it
 * reflects the most recent recalculate. Entered amounts live in four observable properties that
 * are read and written through the shared properties array, and detail must be set before
 * recalculate does any work.
 */
package app.settlement;

import android.util.Log;

import androidx.core.content.ContextCompat;

import app.databinding.SettleActivityBinding;

import com.braroza.food.R;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.dataandtool.SettlementDetail;
import com.braroza.food.management.settlement.SettleActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

import kotlin.UninitializedPropertyAccessException;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
* 结算计算器
*
* 依据基金池、结算明细和当前表单数据计算各项比例，并刷新结算界面
* */
public final class SettleCalculator {
	/**
	 * The owning screen: every view, the log tag and the getting-code and settling flags are
	 * reached through it.
	 */
	public final SettleActivity activity;

	/**
	 * While this is null, recalculate returns at once and updateViews leaves both buttons
	 * disabled.
	 */
	public SettlementDetail detail;
	/**
	 * Used as denominators. recalculate only guards userTotal; the buy and use ratios fall back to
	 * 1 when the detail's buy or use prop is 0.
	 */
	public long userTotal, buyTotal, useTotal;
	/**
	 * Set by recalculate and clamped to 0..1; updateViews compares paid fractions against them,
	 * and they are shown as percentages.
	 */
	public double userRatio, buyRatio, useRatio;

	/**
	 * Per-run reserve change from the user count; for example, 20000 paid gives addCoinReserve =
	 * 20000 * 0.0001 * 1.25 = 2.5.
	 */
	public double addCoinReserve, decBeanReserve;

	// 本次结算后的币池结余
	public double coinReserveGap;
	// 本次结算后的道具池结余
	public double propGap;
	// 各预留金池合计（含本次预留增减）
	public double reserveTotal;

	// 比例偏移：前者加到对应比例上，后者低于 1 时对应的偏移结果以警示色显示
	public double userRatioOffset = 1, beanOffset = 1;
	/**
	 * Every offset starts at 1, so any non-negative computed ratio part plus its offset is at
	 * least 1 and is clamped to 100%.
	 */
	public double buyOffset = 1, propOffset = 1;
	public double useOffset = 1, lotteryOffset = 1;

	/**
	 * Only stores the activity; the totals, ratios and detail stay zero or null until they are
	 * assigned.
	 */
	public SettleCalculator(SettleActivity activity) {
		this.activity = activity;
	}

	// 本次增发收入
	public final NumericObservableProperty addIncomeState = new NumericObservableProperty(this, 0);
	// 本次用户、买入、卡券的已付数量
	public final NumericObservableProperty userPaidCountState = new NumericObservableProperty(this, 1),
			buyPaidCountState = new NumericObservableProperty(this, 2),
			useCountState = new NumericObservableProperty(this, 3);
	/**
	 * Index 0 pairs with addIncomeState and indices 1 to 3 with the three count states. The
	 * getters and SettleTextWatcher use these positions, so the order must stay aligned with the
	 * states.
	 */
	public static final KProperty[] properties = new KProperty[] {
			new MutablePropertyReference1Impl(SettleCalculator.class, "addIncome", "getAddIncome()D", 0),
			new MutablePropertyReference1Impl(SettleCalculator.class, "userThisTimesPaidCount", "getUserThisTimesPaidCount()J", 0),
			new MutablePropertyReference1Impl(SettleCalculator.class, "buyThisTimesPaidCount", "getBuyThisTimesPaidCount()J", 0),
			new MutablePropertyReference1Impl(SettleCalculator.class, "cardThisTimesPaidCount", "getCardThisTimesPaidCount()J", 0),
	};

	// 本次用户、买入、卡券的已付数量
	public final long getUserThisTimesPaidCount() {
		// The state holds a Number, and longValue narrows it to a whole count.
		return ((Number) this.userPaidCountState.getValue(this, properties[1])).longValue();
	}
	public final long getBuyThisTimesPaidCount() {
		return ((Number) this.buyPaidCountState.getValue(this, properties[2])).longValue();
	}
	/**
	 * The card count is read from useCountState at index 3.
	 */
	public final long getCardThisTimesPaidCount() {
		return ((Number) this.useCountState.getValue(this, properties[3])).longValue();
	}

	/**
	* 根据当前结算数据和表单内容校验输入，
	* 更新提示颜色以及获取验证码、提交按钮的可用状态
	* */
	public void updateViews() {
		// The fund is read from the global holder on every call, so a fund cleared elsewhere
		// disables both buttons on the next check.
		final Fund fund = Global.INSTANCE.getFund();
		// Both flags start false and are applied after the block, so a missing fund or detail
		// always leaves both buttons disabled.
		boolean gettingCodeEnabled = false;
		boolean enabled = false;
		SettlementDetail settlementDetail = this.detail;
		if(fund != null && settlementDetail != null) {
			// 填了收入时，对应的说明不能为空
			boolean noEmpty = false;
			// noEmpty ends up true only when income has text and the description is null or empty;
			// that case turns the description hint red and blocks the form.
			if(this.activity.binding.incomeEdit.getText().length() > 0) {
				CharSequence text = this.activity.binding.incomeDescEdit.getText();
				noEmpty = text == null || text.length() == 0;
			}
			// Negative gaps or a negative reserve total from the last recalculate block submission
			// and turn their fields red.
			boolean coinGapNegative = this.coinReserveGap < 0;
			boolean reserveTotalNegative = this.reserveTotal < 0, propGapNegative = this.propGap < 0;
			boolean userRatioOut = false;
			// 填了用户数量时，数量需大于 0 且已付占比不超过用户比例
			if(this.activity.binding.userLowLevelPaidCount.getText().length() > 0) {
				// The count comes from the state, not the text, so text whose count is 0 or less
				// marks the entry out of range.
				if(getUserThisTimesPaidCount() > 0) {
					long currentCount = getUserThisTimesPaidCount() + settlementDetail.getPaidHighLevelUserBeanToCoins();
					// Example: userTotal 1000, userRatio 0.5, 200 high-level and 100 low-level
					// already paid, 150 now gives 450 / 1000 = 0.45, which is within range; 250
					// now gives 0.55, which is out. A zero userTotal divides to Infinity here, so
					// the entry is marked out.
					userRatioOut = !((double) (currentCount + settlementDetail.getPaidLowLevelUserBeanToCoins()) / (double) this.userTotal <= this.userRatio);
				} else {
					userRatioOut = true;
				}
			}
			boolean buyRatioOut = false;
			// 填了买入数量时，数量需大于 0 且已付占比不超过买入比例
			if(this.activity.binding.buyAddedIncome.getText().length() > 0) {
				if(getBuyThisTimesPaidCount() > 0) {
					long currentCount = getBuyThisTimesPaidCount() + settlementDetail.getPaidBuyProp();
					// The same check without the high/low split: already-paid buy props plus this
					// time's count over buyTotal must not exceed buyRatio.
					buyRatioOut = !((double) currentCount / (double) this.buyTotal <= this.buyRatio);
				} else {
					buyRatioOut = true;
				}
			}
			boolean useRatioOut = false;
			if(this.activity.binding.useAddedIncome.getText().length() > 0) {
				if(getCardThisTimesPaidCount() > 0) {
					long currentCount = getCardThisTimesPaidCount() + settlementDetail.getPaidUseProp();
					// The same rule for cards, against useTotal and useRatio.
					useRatioOut = !((double) currentCount / (double) this.useTotal <= this.useRatio);
				} else {
					useRatioOut = true;
				}
			}
			// The form counts as empty only when all four inputs are blank and the complete box is
			// unchecked, so checking the box alone counts as input.
			boolean formEmpty = (this.activity.binding.incomeEdit.getText().length() == 0)
					&& (this.activity.binding.userLowLevelPaidCount.getText().length() == 0)
					&& (this.activity.binding.buyAddedIncome.getText().length() == 0)
					&& (this.activity.binding.useAddedIncome.getText().length() == 0)
					// 各项都没填且未勾选时视为未填写
					&& !this.activity.binding.completeCheckBox.isChecked();
			// formRight is true only when no single check failed and something was entered.
			boolean formRight = !(noEmpty || coinGapNegative || reserveTotalNegative || propGapNegative
					|| userRatioOut || buyRatioOut || useRatioOut || formEmpty);
			// Getting a code is blocked while a code request is already in progress.
			gettingCodeEnabled = formRight
					&& !((Boolean) this.activity.gettingCodeState.getValue(this.activity, SettleActivity.stateProperties[0]));
			// Submit also needs a typed code and no settlement in progress.
			enabled = formRight
					&& (this.activity.binding.codeInput.getText().length() > 0)
					&& !((Boolean) this.activity.settlingState.getValue(this.activity, SettleActivity.stateProperties[1]));

			SettleActivity context = this.activity;
			this.activity.binding.incomeDescEdit.setHintTextColor(noEmpty
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary));
			this.activity.binding.coinReserveGap.setTextColor(coinGapNegative
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.reserveGap.setTextColor(reserveTotalNegative
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.propReserveGap.setTextColor(propGapNegative
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));

			// A ratio below 100% is shown in the warning yellow, separately from the red range
			// errors.
			this.activity.binding.userLowLevelRatioResult.setTextColor(this.userRatio < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.buyRatioResult.setTextColor(this.buyRatio < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.useRatioResult.setTextColor(this.useRatio < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, R.color.dim_secondary2));

			// The three offset labels are tinted by beanOffset, propOffset and lotteryOffset
			// respectively, turning yellow when that offset is below 1.
			this.activity.binding.beanOffsetText.setTextColor(this.beanOffset < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, 2131034227));
			this.activity.binding.buyOffsetText.setTextColor(this.propOffset < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, 2131034227));
			this.activity.binding.useOffsetText.setTextColor(this.lotteryOffset < 1
					? ContextCompat.getColor(context, R.color.dim_yellow)
					: ContextCompat.getColor(context, 2131034227));

			// The total label and the input are colored together, so an out-of-range entry marks
			// both red.
			this.activity.binding.userTotalField.setTextColor(userRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.userLowLevelPaidCount.setTextColor(userRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.buyTotalField.setTextColor(buyRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.buyAddedIncome.setTextColor(buyRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.useTotalField.setTextColor(useRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
			this.activity.binding.useAddedIncome.setTextColor(useRatioOut
					? ContextCompat.getColor(context, R.color.dim_red)
					: ContextCompat.getColor(context, R.color.dim_secondary2));
		}

		// This runs even when fund or detail is missing, which resets both buttons to disabled.
		this.activity.binding.getCodeButton.setEnabled(gettingCodeEnabled);
		this.activity.binding.submitBtn.setEnabled(enabled);
	}
	/**
	 * 重新计算各项结算变量，并刷新显示
	 */
	public final void recalculate() {
		// On a missing fund or detail, the method returns without touching the views or calling
		// updateViews.
		final Fund fund = Global.INSTANCE.getFund();
		if(fund== null) return;
		SettlementDetail settlementDetail = this.detail;
		if(settlementDetail == null) return;
		this.addCoinReserve = (double) getUserThisTimesPaidCount() * 0.0001 * 1.25;
		// Example: low-level bean 4000, userTotal 1000 and 2000 paid give 4 * 2000 * 5e-05 * 1.25
		// = 0.5; a zero userTotal gives 0 instead of dividing.
		this.decBeanReserve = this.userTotal == 0 ? 0
				: (double) settlementDetail.getLowLevelUserBean() / this.userTotal
				* (double) getUserThisTimesPaidCount() * 5e-05 * 1.25;

		// Logs the two reserve changes under the activity's tag.
		Log.d(this.activity.tag, "addCoinReserve: " + this.addCoinReserve + ", decBeanReserve: " + this.decBeanReserve);
		// 币池 = 本次收入的 94% + 原有收入池 - 本次预留增减 - 买入扣减
		final double coinPool = ((Number) this.addIncomeState.getValue(this, properties[0])).doubleValue() * 0.94
				+ fund.getIncomePool()
				- (this.addCoinReserve - this.decBeanReserve)
				- getBuyThisTimesPaidCount() * 0.0001;
		// The card count adds 0.1 per card back onto the coin pool.
		this.coinReserveGap = coinPool
				+ getCardThisTimesPaidCount() * 0.1;
		// 道具池 = 原有道具池 + 买入增加 - 使用扣减
		final double addedPropPoll = getBuyThisTimesPaidCount() * 0.0001;
		final double propPool =  fund.getPropPool() + addedPropPoll;
		// Each card takes 0.1 from the prop pool, so 100 cards against a prop pool of 8 give a gap
		// of -2 and block submission.
		this.propGap = propPool - getCardThisTimesPaidCount() * 0.1;

		final double coinReservePool = fund.getCoinReservePool();
		final double coinLibReservePool = fund.getBeanReservePool();
		final double propReservePoll = fund.getTaxReservePool();
		// The net reserve change (added coin reserve minus released bean reserve) is applied on
		// top of the three stored reserve pools.
		this.reserveTotal = coinReservePool
				+ coinLibReservePool
				+ propReservePoll
				+ this.addCoinReserve
				- this.decBeanReserve;

		// 各比例计算后限制在 0 到 1 之间
		final double userLowLevelRatio = this.userTotal == 0 ? 1
				: (this.addCoinReserve - this.decBeanReserve + this.coinReserveGap)
				/ ((settlementDetail.getHighLevelUserBean() * 0.0001
						+ settlementDetail.getLowLevelUserBean() * 5e-05) * 1.25)
				+ this.userRatioOffset;
		// Clamps to 0..1; for example, 1.3 becomes 1 and -0.2 becomes 0.
		this.userRatio = userLowLevelRatio > 1 ? 1 : userLowLevelRatio < 0 ? 0 : userLowLevelRatio;
		// Multiplying the coin gap by 10000 undoes the 0.0001-per-unit factor used for buy counts,
		// putting the gap in count units before dividing by buyTotal.
		final double buyRatio = settlementDetail.getBuyProp() == 0 ? 1
				: (this.coinReserveGap * 10000 + getBuyThisTimesPaidCount())
				/ (double)this.buyTotal + this.buyOffset;
		this.buyRatio = buyRatio > 1 ? 1 : buyRatio < 0 ? 0 : buyRatio;
		// Multiplying the prop gap by 10 undoes the 0.1-per-card factor, putting the gap in card
		// units.
		final double useRatio = settlementDetail.getUseProp() == 0 ? 1
				: (this.propGap * 10 + (double)getCardThisTimesPaidCount())
				/ (double)this.useTotal + this.useOffset;
		this.useRatio = useRatio > 1 ? 1 : useRatio < 0 ? 0 : useRatio;

		SettleActivityBinding binding = this.activity.binding;
		// Throws when the activity has not yet created its binding, the same check a lateinit
		// property access makes.
		if(binding == null) throw new UninitializedPropertyAccessException("lateinit property binding has not been initialized");
		// The displayed values are read from the activity's summaryRefresher calculator.
		SettleCalculator calculator = this.activity.summaryRefresher;
		// "0.##" shows at most two decimals, so 3.456 is shown as 3.46 and 2.0 as 2.
		NumberFormat format = new DecimalFormat("0.##");
		String coinReserve = format.format(calculator.coinReserveGap);
		binding.coinReserveGap.setText(coinReserve);
		format = new DecimalFormat("0.##");
		String reserve = format.format(calculator.reserveTotal);
		binding.reserveGap.setText(reserve);
		format = new DecimalFormat("0.##");
		String gap = format.format(calculator.propGap);
		binding.propReserveGap.setText(gap);
		// Ratios are shown as percentages with one decimal; for example, 0.4567 becomes "45.7%".
		format = new DecimalFormat("0.#");
		String userLowLevelRatioShowed = format.format(calculator.userRatio * 100) + "%";
		binding.userLowLevelRatioResult.setText(userLowLevelRatioShowed);
		format = new DecimalFormat("0.#");
		String ratioStr = format.format(calculator.buyRatio * 100) + "%";
		binding.buyRatioResult.setText(ratioStr);
		format = new DecimalFormat("0.#");
		String useRatioShowed = format.format(calculator.useRatio * 100) + "%";

		binding.useRatioResult.setText(useRatioShowed);

		// Runs last so that the colors and button states use the figures just computed.
		this.updateViews();
	}
}
