/*
 * STAND-IN for Material's ClearTextEndIconDelegate (package-private in com.google.android.material.textfield); only what app.ui.actions.ActionClickListener uses.
 */
package textfield;

import android.widget.EditText;

/** The clear-text end icon of a text field: clearing empties the field. */
public class ClearTextDelegate {
    public EditText editText;

    /** Shows or hides the icon for the field's current text. */
    public void refreshIconState() {
    }
}
