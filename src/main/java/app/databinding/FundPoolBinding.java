package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the fund pool screen (activity_fund_pool). The screen fills the fields after its
 * lookups: addEdit is the "add" amount, decEdit the "dec" amount, fundEdit the new
 * total, explainEdit the explanation and codeEdit the management code.
 */
public final class FundPoolBinding {
    public ConstraintLayout root;
    public ConstraintLayout layoutFundPool;
    public EditText addEdit;
    public EditText codeEdit;
    public EditText decEdit;
    public EditText explainEdit;
    public TextView textFundPool;
    public Button codeButton;
    public RecyclerView recyclerView;
    public Button submitButton;
    public SwipeRefreshLayout refreshLayout;
    public EditText fundEdit;

    public FundPoolBinding(int unused) {
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
