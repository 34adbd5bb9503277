/*
 * Watches the settle form's text fields, with mode choosing the reaction. Mode 0 parses the income
 * field into the calculator's addIncome state, and any other mode only reruns updateViews so the
 * colors and buttons follow the edit. Only afterTextChanged does work; the other callbacks are
 * empty.
 */
package app.settlement;

import android.text.Editable;
import android.text.TextWatcher;

import com.braroza.food.management.settlement.SettleActivity;

import kotlin.text.StringsKt;

public final class SettleTextWatcher implements TextWatcher {
	public final int mode;

	public final SettleActivity activity;

	public SettleTextWatcher(SettleActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final void afterTextChanged(Editable s) {
		switch (mode) {
			case 0: {
				// 空内容或无法解析时按 0 处理
				double value = 0.0;
				// Empty or unparseable text counts as 0; for example, "12.5" gives 12.5, while
				// "abc" or "" give 0.
				if (s != null && s.length() != 0) {
					Double parsed = StringsKt.toDoubleOrNull(s.toString());
					if (parsed != null) {
						value = parsed;
					}
				}
				// Writes through properties[0], the same reference the calculator reads addIncome
				// with.
				activity.summaryRefresher.addIncomeState.setValue(activity.summaryRefresher, SettleCalculator.properties[0], value);
				return;
			}
			// Modes 1 and above only recheck the form; they do not recalculate the figures.
			case 1:
				activity.summaryRefresher.updateViews();
				return;
			default:
				activity.summaryRefresher.updateViews();
				return;
		}
	}
	// 以下为未使用的空回调
	private final void ignoreBeforeIncomeChange(int start, int before, int count, CharSequence text) {
	}
	/**
	 * Nothing needs to happen before a change, since only the final text is used.
	 */
	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	private final void ignoreIncomeChange(int start, int before, int count, CharSequence text) {
	}

	private final void ignoreBeforeFormChange(int start, int before, int count, CharSequence text) {
	}

	private final void ignoreFormChange(int start, int before, int count, CharSequence text) {
	}

	private final void ignoreBeforeOtherChange(int start, int before, int count, CharSequence text) {
	}

	private final void ignoreOtherChange(int start, int before, int count, CharSequence text) {
	}

	/**
	 * Unused, because afterTextChanged already sees the complete new text.
	 */
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}
}
