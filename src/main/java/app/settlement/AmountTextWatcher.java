/*
 * Keeps paired settlement inputs in step while the user types, and works out fund pool changes
 * from whichever pool field is being edited. A single afterTextChanged switch on kind does all the
 * work. Kinds 0, 2 and 4 turn a percentage into a count. Kinds 1, 3 and 5 store the typed count in
 * the activity's SettleCalculator and turn it back into a percentage. Any other kind handles a
 * FundPoolActivity field. In both directions the partner field is written only while the edited
 * field holds focus. setText on the partner fires the partner's own watcher too, and the focus
 * check keeps the two from rewriting each other in a loop.
 */
package app.settlement;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.databinding.FundPoolBinding;
import app.databinding.SettleActivityBinding;

import com.braroza.food.dataandtool.BaseActivity;
import com.braroza.food.dataandtool.Fund;
import com.braroza.food.dataandtool.Global;
import com.braroza.food.management.fund.FundPoolActivity;
import com.braroza.food.management.settlement.SettleActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;

public final class AmountTextWatcher implements TextWatcher {

    /**
     * Picks the switch branch in afterTextChanged. Values 0 to 5 expect a SettleActivity and its
     * binding, and every other value expects a FundPoolActivity and an EditText.
     */
    public final int kind;

    public final BaseActivity activity;

    /**
     * For kinds 0 to 5 this is a SettleActivityBinding, and otherwise it is the watched EditText.
     * Each branch casts it, so a value that does not match the kind throws ClassCastException on
     * the first edit.
     */
    public final Object target;

    /**
     * Used for the settlement screen, so the activity and binding types are checked when the
     * watcher is built.
     */
    public AmountTextWatcher(final SettleActivity activity, final SettleActivityBinding target, final int kind) {
        this.kind = kind;
        this.activity = activity;
        this.target = target;
    }

    /**
     * The general form. The caller must pass a target and activity whose types match what the
     * branch for kind casts to.
     */
    public AmountTextWatcher(final Object target, final BaseActivity activity, final int kind) {
        this.kind = kind;
        this.target = target;
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
        // Starts at 0, so in the count branches an empty field or a non-integer entry stores a
        // count of 0.
        long l = 0L;
        final BaseActivity baseActivity = this.activity;
        final Object obj = this.target;
        // Kinds 0-5 keep the settlement rate and coin fields in step; any other kind edits the fund pool inputs.
        switch (kind) {
        case 0: {
            final SettleActivityBinding binding = (SettleActivityBinding) obj;
            // Only a change typed into the rate field recomputes the count. A change made by code,
            // with focus elsewhere, is ignored.
            if (binding.userPercentInput.hasFocus()) {
                if (editable != null && editable.length() != 0) {
                    final Double parsedRate = kotlin.text.StringsKt.toDoubleOrNull(editable.toString());
                    if (parsedRate == null) {
                        // Unparsable text such as "5." or "-" leaves the count field as it was
                        // instead of clearing it.
                        return;
                    }
                    final double d = parsedRate / 100;
                    final TextView textView = binding.userLowLevelPaidCount;
                    final SettleCalculator settleConfig = ((SettleActivity) baseActivity).summaryRefresher;
                    // The percentage minus the offset, scaled by the total, then truncated toward
                    // zero by the int cast. For example, "55" with offset 0.3 and total 200 gives
                    // (0.55 - 0.3) * 200 = 50. A rate below the offset produces a negative count.
                    textView.setText(String.valueOf((int) ((d - settleConfig.userRatioOffset) * settleConfig.userTotal)));
                } else {
                    // Clearing the rate also clears the count, which fires the count watcher and
                    // stores 0.
                    binding.userLowLevelPaidCount.setText("");
                }
            }
            return;
        }

        case 1: {
            if (editable != null && editable.length() != 0) {
                // toLongOrNull returns null for text like "12.5", so such input leaves l at 0.
                final Long paidCount = kotlin.text.StringsKt.toLongOrNull(editable.toString());
                if (paidCount != null) {
                    l = paidCount;
                }
            }
            final SettleActivity settleActivity = (SettleActivity) baseActivity;
            // Stores the count in the calculator whether or not this field has focus. A count
            // written by the rate branch through setText still reaches the calculator this way.
            // properties[1] is the property key that the delegate is given.
            settleActivity.summaryRefresher.userPaidCountState.setValue(settleActivity.summaryRefresher, SettleCalculator.properties[1], l);
            final SettleActivityBinding binding1 = (SettleActivityBinding) obj;
            // Recomputes the percentage only while the user is typing the count, so a count
            // written from the rate branch does not write back into the rate field.
            if (binding1.userLowLevelPaidCount.hasFocus()) {
                final TextView textView3 = binding1.userPercentInput;
                if (editable != null && editable.length() != 0) {
                    final NumberFormat decimalFormat = new DecimalFormat("0.#");
                    final SettleCalculator settleConfig = settleActivity.summaryRefresher;
                    // The reverse of the rate branch, formatted with at most one decimal. A count
                    // of 50 with total 200 and offset 0.3 gives (0.25 + 0.3) * 100 = 55, shown as
                    // "55". A value like 33.333 would show as "33.3".
                    textView3.setText(decimalFormat.format(((double) l / settleConfig.userTotal + settleConfig.userRatioOffset) * 100));
                } else {
                    textView3.setText("");
                }
            }
            return;
        }

        case 2: {
            final SettleActivityBinding binding2 = (SettleActivityBinding) obj;
            if (binding2.buyPercentInput.hasFocus()) {
                if (editable != null && editable.length() != 0) {
                    final Double parsedRate = kotlin.text.StringsKt.toDoubleOrNull(editable.toString());
                    if (parsedRate == null) {
                        return;
                    }
                    final double d = parsedRate / 100;
                    final TextView textView3 = binding2.buyAddedIncome;
                    final SettleCalculator settleConfig = ((SettleActivity) baseActivity).summaryRefresher;
                    // Same formula as the rate branch for kind 0, using buyOffset and buyTotal,
                    // with the result going into buyAddedIncome.
                    textView3.setText(String.valueOf((int) ((d - settleConfig.buyOffset) * settleConfig.buyTotal)));
                } else {
                    binding2.buyAddedIncome.setText("");
                }
            }
            return;
        }

        case 3: {
            if (editable != null && editable.length() != 0) {
                final Long long2 = kotlin.text.StringsKt.toLongOrNull(editable.toString());
                if (long2 != null) {
                    l = long2;
                }
            }
            final SettleActivity settleActivity2 = (SettleActivity) baseActivity;
            // Same as kind 1, but stores into buyPaidCountState under properties[2].
            settleActivity2.summaryRefresher.buyPaidCountState.setValue(settleActivity2.summaryRefresher, SettleCalculator.properties[2], l);
            final SettleActivityBinding binding3 = (SettleActivityBinding) obj;
            if (binding3.buyAddedIncome.hasFocus()) {
                final TextView textView5 = binding3.buyPercentInput;
                if (editable != null && editable.length() != 0) {
                    final NumberFormat decimalFormat3 = new DecimalFormat("0.#");
                    final SettleCalculator settleConfig = settleActivity2.summaryRefresher;
                    // The inverse of the kind 2 formula, using buyTotal and buyOffset.
                    textView5.setText(decimalFormat3.format(((double) l / settleConfig.buyTotal + settleConfig.buyOffset) * 100));
                } else {
                    textView5.setText("");
                }
            }
            return;
        }

        case 4: {
            final SettleActivityBinding binding5 = (SettleActivityBinding) obj;
            if (binding5.usePercentInput.hasFocus()) {
                if (editable != null && editable.length() != 0) {
                    final Double parsedRate = kotlin.text.StringsKt.toDoubleOrNull(editable.toString());
                    if (parsedRate == null) {
                        return;
                    }
                    final double d = parsedRate / 100;
                    final TextView textView7 = binding5.useAddedIncome;
                    final SettleCalculator settleConfig = ((SettleActivity) baseActivity).summaryRefresher;
                    // The percentage-to-count step for the use pair, with useOffset and useTotal.
                    textView7.setText(String.valueOf((int) ((d - settleConfig.useOffset) * settleConfig.useTotal)));
                } else {
                    binding5.useAddedIncome.setText("");
                }
            }
            return;
        }

        case 5: {
            if (editable != null && editable.length() != 0) {
                final Long paidCount3 = kotlin.text.StringsKt.toLongOrNull(editable.toString());
                if (paidCount3 != null) {
                    l = paidCount3;
                }
            }
            final SettleActivity settleActivity6 = (SettleActivity) baseActivity;
            // Stores the use count under properties[3], again regardless of focus.
            settleActivity6.summaryRefresher.useCountState.setValue(settleActivity6.summaryRefresher, SettleCalculator.properties[3], l);
            final SettleActivityBinding binding6 = (SettleActivityBinding) obj;
            if (binding6.useAddedIncome.hasFocus()) {
                final TextView textView8 = binding6.usePercentInput;
                if (editable != null && editable.length() != 0) {
                    final NumberFormat decimalFormat6 = new DecimalFormat("0.#");
                    final SettleCalculator settleConfig = settleActivity6.summaryRefresher;
                    // The inverse of the kind 4 formula for the use pair.
                    textView8.setText(decimalFormat6.format(((double) l / settleConfig.useTotal + settleConfig.useOffset) * 100));
                } else {
                    textView8.setText("");
                }
            }
            return;
        }

        default: {
            final EditText editText = (EditText) obj;
            final boolean hasFocus = editText.hasFocus();
            final FundPoolActivity fundPoolActivity = (FundPoolActivity) baseActivity;
            // Only the field being typed in drives the other fields. fillFields writes to the rest
            // by code, and their watchers then skip this block.
            if (hasFocus) {
                final Fund fund = Global.INSTANCE.getFund();
                final double currentPool;
                if (fund != null) {
                    currentPool = fund.getFundPool();
                } else {
                    // With no Fund loaded the current pool counts as 0, so every entered amount
                    // reads as an addition.
                    currentPool = 0.0;
                }
                final CharSequence inputText = editText.getText();
                if (inputText != null && inputText.length() != 0) {
                    final int inputId = editText.getId();
                    final FundPoolBinding fundPoolBinding = fundPoolActivity.binding;
                    final double newPool;
                    if (inputId == ((EditText) fundPoolBinding.editAccountNumber).getId()) {
                        final Double dParsed = kotlin.text.StringsKt.toDoubleOrNull(editText.getText().toString());
                        // The add field: the typed amount is added to the current pool, and an
                        // unparsable amount counts as 0.
                        newPool = (dParsed != null ? dParsed.doubleValue() : 0.0) + currentPool;
                    } else if (inputId == ((EditText) fundPoolActivity.binding.editWechatNumber).getId()) {
                        final Double dParsed2 = kotlin.text.StringsKt.toDoubleOrNull(editText.getText().toString());
                        // The subtract field: the typed amount is taken off the current pool. A
                        // value larger than the pool gives a negative total.
                        newPool = currentPool - (dParsed2 != null ? dParsed2.doubleValue() : 0.0);
                    } else if (inputId == ((EditText) fundPoolActivity.binding.editAmount).getId()) {
                        final Double parsedTotal = kotlin.text.StringsKt.toDoubleOrNull(editText.getText().toString());
                        if (parsedTotal != null) {
                            // The amount field holds the new total itself rather than a change to
                            // it.
                            newPool = parsedTotal;
                        } else {
                            newPool = 0.0;
                        }
                    } else {
                        // An EditText matching none of the three ids gives a new pool of 0, which
                        // reads as removing the whole current pool.
                        newPool = 0.0;
                    }
                    // Only one of addStr and decStr is positive. With a pool of 100 and 30 typed
                    // into the subtract field, the new pool is 70, addStr is "0.0", decStr is
                    // "30.0" and totalStr is "70.0".
                    final String addStr = String.valueOf(Math.max(0.0, newPool - currentPool));
                    final String decStr = String.valueOf(Math.max(0.0, currentPool - newPool));
                    final String totalStr = String.valueOf(newPool);
                    final String logMessage = "addStr=" + addStr + ", decStr=" + decStr + ", totalStr=" + totalStr;
                    Log.d(fundPoolActivity.TAG, logMessage);
                    fundPoolActivity.fillFields(editText, addStr, decStr, totalStr);
                } else {
                    // An emptied field clears all three values through fillFields.
                    fundPoolActivity.fillFields(editText, "", "", "");
                }
            }
            // The buttons refresh after every change to a pool field, focused or not, so they
            // follow values written by fillFields too.
            FundPoolActivity.access$updateButtons(fundPoolActivity);
            return;
        }
        }
    }

    @Override
    public final void beforeTextChanged(final CharSequence sequence, final int start, final int count, final int after) {
        // Nothing to do before the text changes.
    }

    @Override
    public final void onTextChanged(final CharSequence sequence, final int start, final int before, final int count) {
        // All handling happens in afterTextChanged.
    }
}
