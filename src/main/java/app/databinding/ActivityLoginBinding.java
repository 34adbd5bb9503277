package app.databinding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the sign-in screen (layout activity_login), written as ViewBinding would generate it. The fields
 * keep the names its callers read: firstValue the login button, secondValue the SMS-code button, thirdValue its
 * label (the countdown), fourthValue the message text, fifthValue the phone field, sixthValue the code field.
 */
public final class ActivityLoginBinding {
    public final ConstraintLayout root;
    public final ImageView firstValue;
    public final ConstraintLayout secondValue;
    public final TextView thirdValue;
    public final TextView fourthValue;
    public final EditText fifthValue;
    public final EditText sixthValue;

    public ActivityLoginBinding(ConstraintLayout root, ImageView firstValue, ConstraintLayout secondValue, TextView thirdValue,
            TextView fourthValue, EditText fifthValue, EditText sixthValue) {
        this.root = root;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.fifthValue = fifthValue;
        this.sixthValue = sixthValue;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
