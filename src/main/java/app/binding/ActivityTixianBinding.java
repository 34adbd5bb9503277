/*
 * Holds direct references to the views of the withdrawal screen, so callers reach them without
 * lookups. The constructor only stores each argument in the matching final field, and getRoot
 * hands back the top-level layout. Nothing here inflates or checks the views, so each reference is
 * exactly what the creator passed, null included.
 */
package app.binding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the withdraw screen (TixianActivity, layout activity_tixian, 2131427385). */
public final class ActivityTixianBinding {
    /**
     * The top-level layout; it is the same object that getRoot returns.
     */
    public final ConstraintLayout root;
    public final ImageView backButton;
    public final TextView accountText;
    public final ConstraintLayout alipayOption;
    public final ImageView alipayCheckIcon;
    /**
     * The only editable field in this binding, so any typed withdrawal amount comes from here.
     */
    public final EditText amountInput;
    public final ImageView currencyIcon;
    public final TextView availableLabel;
    public final TextView balanceText;
    public final TextView minAmountHint;
    public final TextView warningText;
    public final FrameLayout fragmentContainer;
    public final Button confirmButton;
    public final TextView titleText;
    public final ImageView drawWayIcon;
    public final ConstraintLayout drawWayPanel;
    public final ConstraintLayout drawWayRow;
    public final TextView drawWayText;
    public final ConstraintLayout wechatOption;
    public final ImageView chooseWechatIcon;

    /**
     * Arguments map to fields by position only, and many share a type (several ConstraintLayouts,
     * ImageViews and TextViews). Swapping two arguments of the same type still compiles but wires
     * the wrong view.
     */
    public ActivityTixianBinding(ConstraintLayout root, ImageView backButton, TextView accountText,
            ConstraintLayout alipayOption, ImageView alipayCheckIcon, EditText amountInput,
            ImageView currencyIcon, TextView availableLabel, TextView balanceText,
            TextView minAmountHint, TextView warningText, FrameLayout fragmentContainer,
            Button confirmButton, TextView titleText, ImageView drawWayIcon,
            ConstraintLayout drawWayPanel, ConstraintLayout drawWayRow, TextView drawWayText,
            ConstraintLayout wechatOption, ImageView chooseWechatIcon) {
        this.root = root;
        this.backButton = backButton;
        this.accountText = accountText;
        this.alipayOption = alipayOption;
        this.alipayCheckIcon = alipayCheckIcon;
        this.amountInput = amountInput;
        this.currencyIcon = currencyIcon;
        this.availableLabel = availableLabel;
        this.balanceText = balanceText;
        this.minAmountHint = minAmountHint;
        this.warningText = warningText;
        this.fragmentContainer = fragmentContainer;
        this.confirmButton = confirmButton;
        this.titleText = titleText;
        this.drawWayIcon = drawWayIcon;
        this.drawWayPanel = drawWayPanel;
        this.drawWayRow = drawWayRow;
        this.drawWayText = drawWayText;
        this.wechatOption = wechatOption;
        this.chooseWechatIcon = chooseWechatIcon;
    }

    /**
     * Returns the root field itself, for callers that use the getter form.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
