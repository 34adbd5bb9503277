package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the linked-account editor (layout fragment_accountset), as ViewBinding would generate it; the
 * fields keep the names AccountSetFragment reads: fourthValue the root (tap clears focus), accountEdit the account,
 * thirdValue its label, firstValue close, secondValue submit, sixthValue the holder's name.
 */
public final class FragmentAccountsetBinding {
    public final ConstraintLayout fourthValue;
    public final EditText accountEdit;
    public final TextView thirdValue;
    public final ImageView firstValue;
    public final ImageView secondValue;
    public final EditText sixthValue;

    public FragmentAccountsetBinding(ConstraintLayout fourthValue, EditText accountEdit, TextView thirdValue,
            ImageView firstValue, ImageView secondValue, EditText sixthValue) {
        this.fourthValue = fourthValue;
        this.accountEdit = accountEdit;
        this.thirdValue = thirdValue;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.sixthValue = sixthValue;
    }
}
