/*
 * Holds the QR card screen's views, passed in already found, so the screen can fill the code
 * image, the avatar and the texts through fields.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the QR card screen (layout activity_user_qrcode, 2131427388). */
public final class ActivityUserQrcodeBinding {
    public final ImageView codeImage;
    public final ImageView userImage;
    public final TextView displayNameText;
    public final TextView tipText;
    public final TextView accountText;
    public final ConstraintLayout root;

    /**
     * The root comes last here rather than first, so a call written in root-first order will not
     * compile.
     */
    public ActivityUserQrcodeBinding(ImageView codeImage, ImageView userImage, TextView displayNameText, TextView tipText,
            TextView accountText, ConstraintLayout root) {
        this.codeImage = codeImage;
        this.userImage = userImage;
        this.displayNameText = displayNameText;
        this.tipText = tipText;
        this.accountText = accountText;
        this.root = root;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
