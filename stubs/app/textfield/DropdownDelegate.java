/*
 * STAND-IN for Material's DropdownMenuEndIconDelegate (package-private in com.google.android.material.textfield); only what app.ui.actions.ActionClickListener uses.
 */
package textfield;

/** The dropdown end icon of a text field: a click opens or closes the menu. */
public class DropdownDelegate {
    public boolean popupShowing;

    public void onEndIconClick() {
        popupShowing = !popupShowing;
    }
}
