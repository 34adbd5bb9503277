package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the tax and VAT pool screen (activity_tax_pool): codeEdit is the management code,
 * decEdit the amount paid out, explainEdit the explanation.
 */
public final class TaxPoolBinding {
    public ConstraintLayout root;
    public ConstraintLayout infoLayout;
    public EditText codeEdit;
    public EditText decEdit;
    public EditText explainEdit;
    public Button codeButton;
    public RecyclerView recycler;
    public Button submitButton;
    public SwipeRefreshLayout refreshLayout;
    public TextView amountView;
    public TextView titleView;

    public ConstraintLayout getRoot() {
        return root;
    }
}
