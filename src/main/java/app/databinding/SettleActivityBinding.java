/*
 * Holds the settle screen's views as final public fields, each set once by the constructor and
 * read directly by the code that fills or reads the form. It neither inflates nor looks up views,
 * so whoever builds it must pass every view, in the constructor's parameter order.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the settle screen (activity_settle). Inputs: incomeEdit and incomeDescEdit (added income and its
 * explanation), codeInput (management code), the three rates in percent (user, buy, use) and the three counts
 * paid (userLowLevelPaidCount, buyAddedIncome, useAddedIncome); completeCheckBox marks the month complete.
 */
public final class SettleActivityBinding {
    public final ConstraintLayout root;
    public final EditText incomeDescEdit;
    public final EditText incomeEdit;
    public final EditText userLowLevelPaidCount;
    public final EditText buyAddedIncome;
    public final EditText useAddedIncome;
    /**
     * adIncomeText and the offset, pool and reserve-gap fields that follow are TextViews, so they
     * are outputs the screen writes, not inputs it reads.
     */
    public final TextView adIncomeText;
    public final TextView beanOffsetText;
    public final TextView buyOffsetText;
    public final TextView buyPaidRatioField;
    public final EditText codeInput;
    /**
     * Typed SwitchCompat despite its name, so its state is read through the switch's checked
     * state.
     */
    public final SwitchCompat completeCheckBox;
    public final Button getCodeButton;
    public final TextView buyRatioResult;
    public final TextView buyTotalField;
    public final TextView incomePoolText;
    public final TextView coinReserveGap;
    public final TextView propReserveGap;
    public final TextView reserveGap;
    public final TextView useOffsetText;
    /**
     * Only these three percent fields are editable; the matching ratio, result and total fields
     * are TextViews, so those values are display-only and set from code.
     */
    public final EditText userPercentInput;
    public final EditText buyPercentInput;
    public final EditText usePercentInput;
    public final TextView propPoolText;
    public final TextView useRatioField;
    public final TextView linkText;
    public final TextView reservePoolText;
    public final TextView useRatioResult;
    /**
     * The form's scroll container, a plain ScrollView, distinct from the ConstraintLayout held in
     * root.
     */
    public final ScrollView scrollView;
    public final Button submitBtn;
    public final TextView useTotalField;
    public final TextView userLowLevelRatioResult;
    public final TextView userRatioField;
    public final TextView userTotalField;

    /**
     * Every parameter is stored unchanged in the field of the same name, and none is checked for
     * null, so a null view fails only when some caller uses that field; most parameters share a
     * type, so swapping two of them compiles and only shows up on screen.
     */
    public SettleActivityBinding(ConstraintLayout root, EditText incomeDescEdit, EditText incomeEdit, EditText userLowLevelPaidCount, EditText buyAddedIncome, EditText useAddedIncome, TextView adIncomeText, TextView beanOffsetText, TextView buyOffsetText, TextView buyPaidRatioField, EditText codeInput, SwitchCompat completeCheckBox, Button getCodeButton, TextView buyRatioResult, TextView buyTotalField, TextView incomePoolText, TextView coinReserveGap, TextView propReserveGap, TextView reserveGap, TextView useOffsetText, EditText userPercentInput, EditText buyPercentInput, EditText usePercentInput, TextView propPoolText, TextView useRatioField, TextView linkText, TextView reservePoolText, TextView useRatioResult, ScrollView scrollView, Button submitBtn, TextView useTotalField, TextView userLowLevelRatioResult, TextView userRatioField, TextView userTotalField) {
        this.root = root;
        this.incomeDescEdit = incomeDescEdit;
        this.incomeEdit = incomeEdit;
        this.userLowLevelPaidCount = userLowLevelPaidCount;
        this.buyAddedIncome = buyAddedIncome;
        this.useAddedIncome = useAddedIncome;
        this.adIncomeText = adIncomeText;
        this.beanOffsetText = beanOffsetText;
        this.buyOffsetText = buyOffsetText;
        this.buyPaidRatioField = buyPaidRatioField;
        this.codeInput = codeInput;
        this.completeCheckBox = completeCheckBox;
        this.getCodeButton = getCodeButton;
        this.buyRatioResult = buyRatioResult;
        this.buyTotalField = buyTotalField;
        this.incomePoolText = incomePoolText;
        this.coinReserveGap = coinReserveGap;
        this.propReserveGap = propReserveGap;
        this.reserveGap = reserveGap;
        this.useOffsetText = useOffsetText;
        this.userPercentInput = userPercentInput;
        this.buyPercentInput = buyPercentInput;
        this.usePercentInput = usePercentInput;
        this.propPoolText = propPoolText;
        this.useRatioField = useRatioField;
        this.linkText = linkText;
        this.reservePoolText = reservePoolText;
        this.useRatioResult = useRatioResult;
        this.scrollView = scrollView;
        this.submitBtn = submitBtn;
        this.useTotalField = useTotalField;
        this.userLowLevelRatioResult = userLowLevelRatioResult;
        this.userRatioField = userRatioField;
        this.userTotalField = userTotalField;
    }

    /**
     * Returns the same object as the public root field, for callers that use the usual ViewBinding
     * getRoot call.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
