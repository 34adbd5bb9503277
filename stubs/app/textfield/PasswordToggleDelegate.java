/*
 * STAND-IN for Material's PasswordToggleEndIconDelegate (package-private in com.google.android.material.textfield); only what app.ui.actions.ActionClickListener uses.
 */
package textfield;

import android.widget.EditText;

/** The password-toggle end icon of a text field: a click shows or masks the password. */
public class PasswordToggleDelegate {
    public EditText editText;

    /** Updates the icon's checked state for the field's transformation. */
    public void refreshIconState() {
    }
}
