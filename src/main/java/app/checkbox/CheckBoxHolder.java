/*
 * Pairs a fixed Material check box with a reassignable CheckableItem, so one box can be rebound to
 * other items.
 */
package app.checkbox;

import app.checkable.CheckableItem;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class CheckBoxHolder {
    public final MaterialCheckBox checkBox;
    public CheckableItem checkableItem;

    public CheckBoxHolder(MaterialCheckBox materialCheckBox) {
        this.checkBox = materialCheckBox;
    }
}
