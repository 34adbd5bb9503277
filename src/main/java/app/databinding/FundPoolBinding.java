package app.databinding;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * View binding of the fund pool screen (activity_fund_pool). The screen fills the fields after its
 * lookups: editAccountNumber is the "add" amount, editWechatNumber the "dec" amount, editAmount the
 * new total, inputVerifyCode the explanation and inputRechargeVerifyCode the management code. Its
 * Kotlin listeners read the views through the getters (addEdit, decEdit, ...).
 */
public final class FundPoolBinding {
    public ConstraintLayout root;
    public ConstraintLayout layoutFundPool;
    public EditText editAccountNumber;
    public EditText inputRechargeVerifyCode;
    public EditText editWechatNumber;
    public EditText inputVerifyCode;
    public TextView textFundPool;
    public Button buttonGetCode;
    public RecyclerView recyclerView;
    public Button buttonSetFund;
    public SwipeRefreshLayout swipeRefresh;
    public EditText editAmount;

    public FundPoolBinding(int unused) {
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    public EditText getAddEdit() {
        return editAccountNumber;
    }

    public EditText getCodeEdit() {
        return inputRechargeVerifyCode;
    }

    public EditText getDecEdit() {
        return editWechatNumber;
    }

    public EditText getExplainEdit() {
        return inputVerifyCode;
    }

    public EditText getFundEdit() {
        return editAmount;
    }

    public Button getCodeButton() {
        return buttonGetCode;
    }

    public Button getSubmitButton() {
        return buttonSetFund;
    }

    public SwipeRefreshLayout getRefreshLayout() {
        return swipeRefresh;
    }
}
