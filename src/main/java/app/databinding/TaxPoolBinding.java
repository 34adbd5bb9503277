package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the tax and VAT pool screen (activity_tax_pool): textEdit is the management code,
 * amountEdit the amount paid out, rateEdit the explanation. The screen fills the fields under these
 * names; its Kotlin listeners read the views through the getters (codeEdit, decEdit, ...).
 */
public final class TaxPoolBinding {
    public ConstraintLayout root;
    public ConstraintLayout infoLayout;
    public EditText textEdit;
    public EditText amountEdit;
    public EditText rateEdit;
    public Button gettingButton;
    public RecyclerView recycler;
    public Button settingButton;
    public SwipeRefreshLayout refresh;
    public TextView amountView;
    public TextView titleView;

    public ConstraintLayout getRoot() {
        return root;
    }

    public EditText getCodeEdit() {
        return textEdit;
    }

    public EditText getDecEdit() {
        return amountEdit;
    }

    public EditText getExplainEdit() {
        return rateEdit;
    }

    public Button getCodeButton() {
        return gettingButton;
    }

    public Button getSubmitButton() {
        return settingButton;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return refresh;
    }
}
