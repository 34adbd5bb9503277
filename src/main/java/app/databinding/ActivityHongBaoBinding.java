/*
 * Holds the red-packet screen's root and six of its views, passed in already found by the caller,
 * so the screen reads them as fields.
 */
package app.databinding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the red-packet screen (layout activity_hong_bao, 2131427367). */
public final class ActivityHongBaoBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout primaryOptionLayout;
    public final TextView amountText;
    public final TextView loggedInText;
    public final TextView linkText;
    public final ConstraintLayout loginPromptLayout;
    public final ConstraintLayout secondaryOptionLayout;

    /**
     * Arguments bind by position. There are four ConstraintLayout and three TextView parameters,
     * so a swapped pair compiles but points a field at the wrong view.
     */
    public ActivityHongBaoBinding(ConstraintLayout root, ConstraintLayout primaryOptionLayout, TextView amountText,
            TextView loggedInText, TextView linkText, ConstraintLayout loginPromptLayout, ConstraintLayout secondaryOptionLayout) {
        this.root = root;
        this.primaryOptionLayout = primaryOptionLayout;
        this.amountText = amountText;
        this.loggedInText = loggedInText;
        this.linkText = linkText;
        this.loginPromptLayout = loginPromptLayout;
        this.secondaryOptionLayout = secondaryOptionLayout;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
