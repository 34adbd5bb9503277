/*
 * STAND-IN for a Material date-picker internal whose click action always throws (obfuscated m_2.i() in the recovered code; the member keeps that name); only what app.ui.actions.ActionClickListener uses.
 */
package datepicker;

/** A date-picker control whose action is not supported. */
public class DatePickerAction {
    public void i() {
        throw new UnsupportedOperationException();
    }
}
