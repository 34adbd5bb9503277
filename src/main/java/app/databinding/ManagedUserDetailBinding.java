/*
 * Holds every view of the managed user screen in one object built by the caller. This covers the
 * header texts and avatar, the role options each paired with a check image, a reward amount with a
 * type spinner, a locked layout, and three sections, each a header layout paired with a panel. The
 * constructor only stores its 41 arguments and does no lookup or null check. All fields are final,
 * so the binding is built once after its views are found.
 */
package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the managed user screen (activity_managed_user_detail): the profile header, the level
 * section (first), the move-user form (second) and the message-with-attachment form (third).
 */
public final class ManagedUserDetailBinding {
    public final ConstraintLayout rootLayout;
    /**
     * headerLayout and contentLayout are distinct from rootLayout, which is the view getRoot
     * returns.
     */
    public final ConstraintLayout headerLayout;
    public final TextView followText;
    /**
     * rewardAmountInput is plain text and rewardTypeSpinner a separate selection; the binding does
     * no parsing and does not tie the two together, so callers read and convert each one
     * themselves.
     */
    public final EditText rewardAmountInput;
    public final Spinner rewardTypeSpinner;
    public final TextView detailText;
    public final TextView displayNameText;
    public final TextView levelText;
    public final TextView licenseText;
    /**
     * Each role option is a ConstraintLayout followed by its own check ImageView: junior, middle
     * and senior admin here, and normal and senior user further down, five pairs in all. No view
     * here links the checks, so keeping a single option marked is up to the caller.
     */
    public final ConstraintLayout juniorAdminOption;
    public final ImageView juniorAdminCheck;
    public final ConstraintLayout middleAdminOption;
    public final ImageView middleAdminCheck;
    public final ConstraintLayout seniorAdminOption;
    public final ImageView seniorAdminCheck;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout thirdSectionHeader;
    /**
     * The second form has a main input, an extra input, a code input with its code button, and a
     * submit button. The first form below has the same views except the extra input.
     */
    public final EditText secondFormCodeInput;
    public final EditText secondFormExtraInput;
    public final Button secondFormCodeButton;
    public final Button secondFormSubmitButton;
    public final EditText secondFormInput;
    /**
     * Each section's header and panel are separate views, here for the second section and likewise
     * for the first and third. Showing or hiding a panel from its header is done outside this
     * class.
     */
    public final ConstraintLayout secondSectionHeader;
    public final EditText firstFormCodeInput;
    public final Button firstFormCodeButton;
    public final Button firstFormSubmitButton;
    public final EditText firstFormInput;
    public final ConstraintLayout secondSectionPanel;
    public final TextView nameIdText;
    public final TextView promotionText;
    public final ScrollView scrollView;
    public final ConstraintLayout thirdSectionPanel;
    /**
     * lockedLayout is a single ConstraintLayout, and none of its children are bound here.
     */
    public final ConstraintLayout lockedLayout;
    public final ConstraintLayout normalUserOption;
    public final ImageView normalUserCheck;
    public final ConstraintLayout seniorUserOption;
    public final ImageView seniorUserCheck;
    public final ImageView avatarImage;
    public final ConstraintLayout firstSectionHeader;
    /**
     * vipLevelText is separate from levelText above, so the screen carries two level texts.
     */
    public final TextView vipLevelText;
    public final ConstraintLayout firstSectionPanel;

    /**
     * The forty-one arguments are positional, with long runs of the same types. Their order
     * follows neither the sections nor the screen: for example, thirdSectionHeader comes before
     * the second form's views, and firstSectionPanel is last. Swapping two ConstraintLayouts or
     * two EditTexts compiles, so match each argument to its parameter name when calling.
     */
    public ManagedUserDetailBinding(ConstraintLayout rootLayout, ConstraintLayout headerLayout, TextView followText, EditText rewardAmountInput, Spinner rewardTypeSpinner, TextView detailText, TextView displayNameText, TextView levelText, TextView licenseText, ConstraintLayout juniorAdminOption, ImageView juniorAdminCheck, ConstraintLayout middleAdminOption, ImageView middleAdminCheck, ConstraintLayout seniorAdminOption, ImageView seniorAdminCheck, ConstraintLayout contentLayout, ConstraintLayout thirdSectionHeader, EditText secondFormCodeInput, EditText secondFormExtraInput, Button secondFormCodeButton, Button secondFormSubmitButton, EditText secondFormInput, ConstraintLayout secondSectionHeader, EditText firstFormCodeInput, Button firstFormCodeButton, Button firstFormSubmitButton, EditText firstFormInput, ConstraintLayout secondSectionPanel, TextView nameIdText, TextView promotionText, ScrollView scrollView, ConstraintLayout thirdSectionPanel, ConstraintLayout lockedLayout, ConstraintLayout normalUserOption, ImageView normalUserCheck, ConstraintLayout seniorUserOption, ImageView seniorUserCheck, ImageView avatarImage, ConstraintLayout firstSectionHeader, TextView vipLevelText, ConstraintLayout firstSectionPanel) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.followText = followText;
        this.rewardAmountInput = rewardAmountInput;
        this.rewardTypeSpinner = rewardTypeSpinner;
        this.detailText = detailText;
        this.displayNameText = displayNameText;
        this.levelText = levelText;
        this.licenseText = licenseText;
        this.juniorAdminOption = juniorAdminOption;
        this.juniorAdminCheck = juniorAdminCheck;
        this.middleAdminOption = middleAdminOption;
        this.middleAdminCheck = middleAdminCheck;
        this.seniorAdminOption = seniorAdminOption;
        this.seniorAdminCheck = seniorAdminCheck;
        this.contentLayout = contentLayout;
        this.thirdSectionHeader = thirdSectionHeader;
        this.secondFormCodeInput = secondFormCodeInput;
        this.secondFormExtraInput = secondFormExtraInput;
        this.secondFormCodeButton = secondFormCodeButton;
        this.secondFormSubmitButton = secondFormSubmitButton;
        this.secondFormInput = secondFormInput;
        this.secondSectionHeader = secondSectionHeader;
        this.firstFormCodeInput = firstFormCodeInput;
        this.firstFormCodeButton = firstFormCodeButton;
        this.firstFormSubmitButton = firstFormSubmitButton;
        this.firstFormInput = firstFormInput;
        this.secondSectionPanel = secondSectionPanel;
        this.nameIdText = nameIdText;
        this.promotionText = promotionText;
        this.scrollView = scrollView;
        this.thirdSectionPanel = thirdSectionPanel;
        this.lockedLayout = lockedLayout;
        this.normalUserOption = normalUserOption;
        this.normalUserCheck = normalUserCheck;
        this.seniorUserOption = seniorUserOption;
        this.seniorUserCheck = seniorUserCheck;
        this.avatarImage = avatarImage;
        this.firstSectionHeader = firstSectionHeader;
        this.vipLevelText = vipLevelText;
        this.firstSectionPanel = firstSectionPanel;
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
